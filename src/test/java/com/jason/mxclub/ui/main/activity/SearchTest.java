/*
 * Checks keyword search through search, which opens SearchActivity, types the keyword, taps search
 * and returns the CarListActivity that the search screen started. One test compares the list with
 * the first page that call returns for the same keyword, then checks the car id a tapped row
 * passes to CarDetailsActivity. The other test checks that a keyword with no match shows the empty
 * view and hides the list.
 */
package com.jason.mxclub.ui.main.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.car.activity.CarDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching cars by keyword from SearchActivity, as the home page opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void startTheStandIn() {
        backend();
    }

    private static CarListActivity search(String keyword) {
        SearchActivity search = open(SearchActivity.class);
        type(search.findViewById(R.id.et_keyword), keyword);
        click(search.findViewById(R.id.btn_search));
        // The cast fails the test if the search screen started anything other than
        // CarListActivity.
        return (CarListActivity) follow(search);
    }

    @Test
    public void aKeywordListsItsCarsAndOpensOne() throws Exception {
        // Only page 1 is fetched, so the list must hold exactly that page's cars.
        JSONArray cars = call("carlist", "keyword", "法拉利", "page", "1").getJSONArray("data");
        JSONObject car = cars.getJSONObject(0);
        CarListActivity activity = search("法拉利");
        // Waiting for the first car's name and model proves the reply is bound before the item
        // count is read.
        View row = waitForText(activity, car.getString("name") + car.getString("car_model"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(cars.length(), list.getAdapter().getItemCount());

        clickRow(row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(car.getString("id"), intent.getStringExtra("id"));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        CarListActivity activity = search("没有这种车");
        waitFor(() -> activity.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        // When no_content is VISIBLE, the ptrFrameLayout holding the list must be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.ptrFrameLayout).getVisibility());
    }
}
