/*
 * Stand-in for CityPicker (com.lljjcoder.citypickerview.widget, not served): the Builder's setters
 * the app calls, show() and the listener. A dialog with three linked lists (province, city,
 * district) over its own small regions file, regions.txt ("province city district code" a line),
 * starting at the Builder's province, city and district; 确定 hands the four to the listener. The
 * lists do not wrap around, so the cyclic settings change nothing.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    private static Map<String, Map<String, Map<String, String>>> regions;

    private final Builder options;
    private final Dialog dialog;
    private final ListView provinces;
    private final ListView cities;
    private final ListView districts;
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#0000FF";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    /**
     * Lists in a plain dialog take the place of the library's scrolling wheels, so a row counts as
     * chosen when it is tapped, not when it comes to rest in the centre.
     */
    private CityPicker(Builder options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(options.titleBackgroundColor));
        TextView cancel = barText("取消", options.cancelTextColor);
        TextView title = barText(options.title, "#000000");
        TextView confirm = barText("确定", options.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        content.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        int row = (int) (Math.max(48, options.textSize * 1.5f + 2 * options.itemPadding) * density);
        content.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                row * options.visibleItemsCount));
        provinces = column(lists);
        cities = column(lists);
        districts = column(lists);
        districts.setVisibility(options.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        dialog.setContentView(content);

        provinces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCities("", "");
            }
        });
        cities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDistricts("");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String province = picked(provinces), city = picked(cities);
                String district = options.onlyShowProvinceAndCity ? "" : picked(districts);
                String code = options.onlyShowProvinceAndCity ? "" : regions().get(province).get(city).get(district);
                if (listener != null) {
                    listener.onSelected(province, city, district, code);
                }
            }
        });
        fill(provinces, new ArrayList<>(regions().keySet()), options.province);
        showCities(options.city, options.district);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void showCities(String city, String district) {
        fill(cities, new ArrayList<>(regions().get(picked(provinces)).keySet()), city);
        showDistricts(district);
    }

    private void showDistricts(String district) {
        fill(districts, new ArrayList<>(regions().get(picked(provinces)).get(picked(cities)).keySet()), district);
    }

    private TextView barText(String text, String color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    private ListView column(LinearLayout lists) {
        ListView list = new ListView(options.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lists.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private void fill(ListView list, List<String> names, String selected) {
        list.setAdapter(new ArrayAdapter<String>(options.context, android.R.layout.simple_list_item_single_choice, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(options.textSize);
                view.setTextColor(options.textColor);
                view.setPadding(options.itemPadding, options.itemPadding, options.itemPadding, options.itemPadding);
                return view;
            }
        });
        int at = Math.max(0, names.indexOf(selected.trim()));
        list.setItemChecked(at, true);
        list.setSelection(at);
    }

    private static String picked(ListView list) {
        return (String) list.getItemAtPosition(list.getCheckedItemPosition());
    }

    private static synchronized Map<String, Map<String, Map<String, String>>> regions() {
        if (regions == null) {
            regions = new LinkedHashMap<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    CityPicker.class.getResourceAsStream("regions.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.trim().split("\\s+");
                    if (!regions.containsKey(f[0])) {
                        regions.put(f[0], new LinkedHashMap<String, Map<String, String>>());
                    }
                    if (!regions.get(f[0]).containsKey(f[1])) {
                        regions.get(f[0]).put(f[1], new LinkedHashMap<String, String>());
                    }
                    regions.get(f[0]).get(f[1]).put(f[2], f[3]);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read regions.txt", e);
            }
        }
        return regions;
    }
}
