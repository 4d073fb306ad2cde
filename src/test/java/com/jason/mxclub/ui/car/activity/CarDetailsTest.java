/*
 * Checks CarDetailsActivity against the data that call returns for the same "cardetail" request,
 * so every expected string comes from the backend and none is written into the test. One test
 * reads the title, price and parameters, then taps tabs 1 to 3 of the SegmentTabLayout and looks
 * for each tab's text inside the fragment the pager shows. The other test opens the share popup
 * and inspects the chooser intent it starts. backend() runs before each test, so call and the
 * activity both reach the backend it returns.
 */
package com.jason.mxclub.ui.car.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.flyco.tablayout.SegmentTabLayout;
import com.jason.mxclub.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A car's details, as the car list, the home page and the rent tab open them (extra id). */
@RunWith(RobolectricTestRunner.class)
public class CarDetailsTest {

    @Before
    public void startTheStandIn() {
        backend();
    }

    @Test
    public void showsTheParametersAndEachTextTab() throws Exception {
        // The expected car is fetched with the same id the activity gets as its "id" extra, so
        // both describe car 2.
        JSONObject car = call("cardetail", "id", "2").getJSONObject("data");
        CarDetailsActivity activity = open(CarDetailsActivity.class, "id", "2");
        // The title is name and car_model joined with no space between them. Waiting here also
        // makes sure the detail reply is bound before the other finds run.
        waitForText(activity, car.getString("name") + car.getString("car_model"));
        // The price line is built as "¥" + price + "/天", so for a price of 1500 the view must show
        // "¥1500/天".
        assertNotNull(find(activity, "¥" + car.getString("price") + "/天"));
        assertNotNull(find(activity, car.getJSONObject("parameter").getString("engine")));
        assertNotNull(find(activity, car.getJSONObject("parameter").getString("maximum_speed")));

        SegmentTabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        String[] texts = {car.getString("introduce"), car.getString("guarantee"),
                car.getString("preferential_description")};
        for (int tab = 1; tab <= 3; tab++) {
            // The tab strip's first child holds one view per tab. Tab 0 is never tapped here, and
            // tapping tab 1, 2 or 3 must move the pager to that same index.
            click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
            assertEquals(tab, pager.getCurrentItem());
            ViewGroup page = (ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            // texts is zero-based while tabs start at 1, so tab 1 is checked against introduce,
            // tab 2 against guarantee and tab 3 against preferential_description.
            assertNotNull(find(page, texts[tab - 1]));
        }
    }

    @Test
    public void sharingSendsTheTitleAndLink() throws Exception {
        JSONObject share = call("share").getJSONObject("data");
        CarDetailsActivity activity = open(CarDetailsActivity.class, "id", "1");
        click(activity.findViewById(R.id.img_share));
        // The popup opens only after the tap is handled, so the test polls until the application's
        // latest popup exists.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.share_wxcircle));

        // The wxcircle entry starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent,
        // and that intent is pinned to a single package.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals(share.getString("share_title"), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link only has to appear somewhere in EXTRA_TEXT, so extra wording around share_url
        // does not fail the test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(share.getString("share_url")));
    }
}
