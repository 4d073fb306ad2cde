/*
 * Stand-in for JDAddressSelector's AddressSelector (chihane.jdaddressselector, not served): the
 * picker view. It asks its AddressProvider for the provinces, then for the cities of the tapped
 * province, its counties, then streets, shows each level as a list of names under the path chosen
 * so far, and calls the listener when the tapped place's level has nothing below it.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelector {

    private final Context context;
    private final LinearLayout view;
    private final TextView path;
    private final LinearLayout rows;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private Province province;
    private City city;
    private County county;
    private int asked;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(context);
        path.setPadding(32, 32, 32, 32);
        view.addView(path);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        view.addView(scroll);
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        province = null;
        city = null;
        county = null;
        provider.provideProvinces(this.<Province>receiver());
    }

    /** A receiver that shows its answer unless a later level has been asked since. */
    private <T> AddressProvider.AddressReceiver<T> receiver() {
        final int request = ++asked;
        rows.removeAllViews();
        // The path is plain text here, while the library shows each chosen level as a tab that can
        // be tapped to pick that level again.
        path.setText((province == null ? "" : province.name + " ") + (city == null ? "" : city.name + " ")
                + (county == null ? "" : county.name + " ") + "请选择");
        return new AddressProvider.AddressReceiver<T>() {
            @Override
            public void send(List<T> data) {
                if (request != asked) {
                    return;
                }
                if (data == null || data.isEmpty()) {
                    if (province != null && listener != null) {
                        listener.onAddressSelected(province, city, county, null);
                    }
                    return;
                }
                for (T item : data) {
                    addRow(item);
                }
            }
        };
    }

    private void addRow(final Object item) {
        TextView row = new TextView(context);
        row.setPadding(32, 24, 32, 24);
        row.setText(item instanceof Province ? ((Province) item).name : item instanceof City ? ((City) item).name
                : item instanceof County ? ((County) item).name : ((Street) item).name);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item instanceof Province) {
                    province = (Province) item;
                    provider.provideCitiesWith(province.id, AddressSelector.this.<City>receiver());
                } else if (item instanceof City) {
                    city = (City) item;
                    provider.provideCountiesWith(city.id, AddressSelector.this.<County>receiver());
                } else if (item instanceof County) {
                    county = (County) item;
                    provider.provideStreetsWith(county.id, AddressSelector.this.<Street>receiver());
                } else if (listener != null) {
                    listener.onAddressSelected(province, city, county, (Street) item);
                }
            }
        });
        rows.addView(row);
    }
}
