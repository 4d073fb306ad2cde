/*
 * Drives the rent tab of MainActivity: the brand strip, the price, daily price and more-filter
 * drop-downs, the keyword box, paging and opening a car. Each check compares what is on screen
 * with the car lists that call returns for the same query. The fragment's content is a
 * RecyclerView with a GoAdapter whose row 0 is a nested brand list backed by a GoHeaderAdapter and
 * whose row 1 is a nested list of cars. row, content, brands and brand reach into these, and shown
 * reads the car names from row 1. expected pages through "carlist" up to each reply's total, and
 * showsExactly waits until the screen matches it.
 */
package com.jason.mxclub.ui.main.fragment;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.offline;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.model.BrandBeanSelect;
import com.jason.mxclub.ui.car.activity.CarDetailsActivity;
import com.jason.mxclub.ui.main.activity.MainActivity;
import com.jason.mxclub.ui.main.adapter.GoAdapter;
import com.jason.mxclub.ui.main.adapter.GoHeaderAdapter;
import com.jason.mxclub.utils.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The 租车 tab from MainActivity: brands, the drop-down filters, a keyword, paging and a car. */
@RunWith(RobolectricTestRunner.class)
public class GoFragmentTest {

    /**
     * Set by openTheRentTab before each test, and used to start activities and to find the bottom
     * tabs and pager.
     */
    private MainActivity activity;
    /**
     * The GoFragment's root view, which stays null if no GoFragment is attached after the tab tap.
     */
    private View tab;

    @Before
    public void openTheRentTab() {
        backend();
        activity = open(MainActivity.class);
        click(activity.findViewById(R.id.tab_go));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoFragment) {
                tab = fragment.getView();
            }
        }
    }

    /** "name+model" of every car the stand-in lists for these params, page after page. */
    private static List<String> expected(String... params) throws Exception {
        List<String> cars = new ArrayList<>();
        // pages starts at 1 and is replaced by each reply's "total", so with a total of 2 the loop
        // asks for page 1, then page 2, then stops.
        for (int page = 1, pages = 1; page <= pages; page++) {
            // The caller's params are copied and "page" plus the page number is appended, so
            // ("brand", "3") becomes ("brand", "3", "page", "1").
            String[] paged = new String[params.length + 2];
            System.arraycopy(params, 0, paged, 0, params.length);
            paged[params.length] = "page";
            paged[params.length + 1] = String.valueOf(page);
            JSONObject reply = call("carlist", paged);
            pages = reply.getInt("total");
            JSONArray data = reply.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                cars.add(data.getJSONObject(i).getString("name") + data.getJSONObject(i).getString("car_model"));
            }
        }
        return cars;
    }

    private RecyclerView row(int position) {
        // A one-element array lets the lambda hand the found list back to this method.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = content(tab);
            // The content list is looked up again on every poll, so the wait also covers it being
            // rebuilt, until it has a view holder at position.
            return list[0] != null && list[0].findViewHolderForAdapterPosition(position) != null;
        });
        // The item view at position is itself a RecyclerView: position 0 is the brand strip and
        // position 1 is the car list.
        return (RecyclerView) list[0].findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView content(View view) {
        // Only a RecyclerView backed by a GoAdapter counts, and the outer list is reached before
        // its nested lists, so it is the one returned.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof GoAdapter) {
            return (RecyclerView) view;
        }
        // The loop condition stops at once for a view that is not a ViewGroup, which then yields
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = content(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The cars on screen, in order. */
    private List<String> shown() {
        RecyclerView cars = row(1);
        List<String> names = new ArrayList<>();
        // Only the child views attached to the car list are read, not every adapter item.
        for (int i = 0; i < cars.getChildCount(); i++) {
            names.add(((TextView) cars.getChildAt(i).findViewById(R.id.car_name)).getText().toString());
        }
        return names;
    }

    private void showsExactly(List<String> cars) {
        // Polls until the names on screen equal the expected list in order, so a wrong order or a
        // missing page keeps it waiting.
        waitFor(() -> shown().equals(cars));
    }

    private List<BrandBeanSelect> brands() {
        // The brand data comes straight from the GoHeaderAdapter of row 0, including the "全部"
        // entry at index 0.
        return ((GoHeaderAdapter) row(0).getAdapter()).getData();
    }

    private View brand(int position) {
        waitFor(() -> row(0).findViewHolderForAdapterPosition(position) != null);
        return row(0).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The menu is found by the label it shows now, and that label becomes the chosen option after
     * a pick. A second pick on the same menu therefore passes the earlier option as the menu name.
     */
    private void pick(String menu, String option) {
        click(find(tab, menu));
        waitFor(() -> find(tab, option) != null);
        clickRow(find(tab, option));
    }

    @Test
    public void listsEveryCarUnderTheBrandsPageByPageAndOpensOne() throws Exception {
        List<String> all = expected();
        // At least two pages must exist, or this test would not cover paging.
        assertTrue(call("carlist", "page", "1").getInt("total") > 1);
        showsExactly(all);
        int brandCount = call("getbrandlist").getJSONArray("data").length();
        // The strip holds one entry per backend brand plus a leading "全部", which starts selected.
        waitFor(() -> brands().size() == brandCount + 1);
        assertEquals("全部", brands().get(0).getType());
        assertTrue(brands().get(0).isFlag());

        // The first car of page 2 is opened, so the tapped row must come from the second page.
        JSONObject car = call("carlist", "page", "2").getJSONArray("data").getJSONObject(0);
        clickRow(find(row(1), car.getString("name") + car.getString("car_model")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(car.getString("id"), intent.getStringExtra("id"));
    }

    @Test
    public void aBrandNarrowsTheListAndAllWidensItAgain() throws Exception {
        List<String> all = expected();
        showsExactly(all);
        String brand = call("getbrandlist").getJSONArray("data").getJSONObject(0).getString("id");
        // Position 1 is the first backend brand, since position 0 is "全部".
        click(brand(1));
        List<String> narrowed = expected("brand", brand);
        // The brand must match some cars but not all, so the narrowing can be seen.
        assertTrue(narrowed.size() > 0 && narrowed.size() < all.size());
        showsExactly(narrowed);
        assertTrue(brands().get(1).isFlag());

        click(brand(0));
        showsExactly(all);
    }

    @Test
    public void aFailedLoadTakesItsLoadingDialogDown() throws Exception {
        showsExactly(expected());
        // offline is turned off again in finally, so it is reset even when an assert fails.
        offline(true);
        try {
            pick("价格", "价格最高");
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog);
            // The loading dialog shown for the failed request must close after the failure.
            waitFor(() -> !loading.isShowing());
        } finally {
            offline(false);
        }
    }

    @Test
    public void pricesSortHighAndLow() throws Exception {
        pick("价格", "价格最高");
        List<String> high = expected("sort", "2");
        showsExactly(high);
        // The first drop-down's label is the first child of the menu's first child, and it must
        // now read the chosen option.
        TextView menu = (TextView) ((ViewGroup) ((ViewGroup) tab.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(0);
        assertEquals("价格最高", menu.getText().toString());

        pick("价格最高", "价格最低");
        List<String> low = expected("sort", "3");
        // The two orders must differ, or switching sorts would prove nothing.
        assertTrue(!low.equals(high));
        showsExactly(low);
    }

    @Test
    public void aDailyPriceBandNarrowsTheListAndNoLimitWidensIt() throws Exception {
        pick("日租金", "2000-4000元");
        // The "2000-4000元" option maps to price "2", and the loop below checks on page 1 that both
        // bounds are inclusive.
        List<String> band = expected("price", "2");
        JSONArray data = call("carlist", "price", "2", "page", "1").getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            int price = data.getJSONObject(i).getInt("price");
            assertTrue(price >= 2000 && price <= 4000);
        }
        showsExactly(band);

        pick("2000-4000元", "不限");
        showsExactly(expected());
    }

    @Test
    public void moreFiltersTakeTypeSeatsAndRoofAndResetClearsThem() throws Exception {
        click(find(tab, "更多筛选"));
        // The panel is two levels above the reset button, and the same panel view is used again
        // after the menu reopens.
        View panel = (View) find(tab, "重置").getParent().getParent();
        // the stand-in's car types are there without another tap
        waitFor(() -> find(panel, "SUV") != null);
        clickRow(find(panel, "SUV"));
        clickRow(find(panel, "5座"));
        clickRow(find(panel, "硬顶"));
        click(find(panel, "确定"));
        // SUV, 5座 and 硬顶 map to type 2, seat 5 and platfond 1.
        List<String> chosen = expected("type", "2", "seat", "5", "platfond", "1");
        assertTrue(chosen.size() > 0 && chosen.size() < expected().size());
        showsExactly(chosen);

        click(find(tab, "更多筛选"));
        // Resetting and then confirming must drop all three filters and bring back the full list.
        click(find(panel, "重置"));
        click(find(panel, "确定"));
        showsExactly(expected());
    }

    @Test
    public void aKeywordSearchesEveryBrand() throws Exception {
        click(brand(1));
        // A brand is selected first, so the keyword search can be seen to clear it.
        showsExactly(expected("brand", call("getbrandlist").getJSONArray("data").getJSONObject(0).getString("id")));

        type(tab.findViewById(R.id.et), "宝马");
        click(tab.findViewById(R.id.text_find));
        List<String> found = expected("keyword", "宝马");
        assertTrue(found.size() > 0);
        showsExactly(found);
        // After the keyword search the selection returns to "全部", and the brand picked before is
        // cleared.
        assertTrue(brands().get(0).isFlag());
        assertTrue(!brands().get(1).isFlag());
    }

    @Test
    public void shuttleOnTheHomePageOpensTheRentTab() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        click(activity.findViewById(R.id.tab_main));
        // The home tab is page 0 of the main ViewPager and the rent tab is page 1.
        assertEquals(0, pager.getCurrentItem());
        // text_shuttle on the home page switches the pager to page 1 and selects tab_go.
        click(activity.findViewById(R.id.text_shuttle));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tab_go).isSelected());
    }
}
