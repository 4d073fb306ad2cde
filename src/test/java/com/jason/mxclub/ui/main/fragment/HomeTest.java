/*
 * Drives the home page of MainActivity under Robolectric against backend(). It checks that the
 * carousel, banner, videos and article list match what call() returns for the same endpoints, and
 * that a pull-to-refresh replaces them. It also checks that the city label fills only after
 * allow(), that the links start their screens, and that apply and consign lead to a login or to
 * the credit form and its refusal dialog. No screen is launched for real: each test reads the
 * intents the activity queued, through started() or by building the target activity from the
 * captured intent.
 */
package com.jason.mxclub.ui.main.fragment;

import static com.jason.mxclub.StandIn.allow;
import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.idle;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.rowText;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.mxclub.R;
import com.jason.mxclub.ui.car.activity.CarDetailsActivity;
import com.jason.mxclub.ui.main.activity.ExerciseActivity;
import com.jason.mxclub.ui.main.activity.LoginMainActivity;
import com.jason.mxclub.ui.main.activity.MainActivity;
import com.jason.mxclub.ui.main.activity.PartyActivity;
import com.jason.mxclub.ui.main.activity.SearchActivity;
import com.jason.mxclub.ui.main.activity.VideoActivity;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.ui.mine.activity.UserInfoActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The home page, from MainActivity: its content, the city, the credit check and its links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Every test starts with backend(); the other static helpers used here are called only after
     * it.
     */
    @Before
    public void startTheStandIn() {
        backend();
    }

    /** The screen's last start of that activity, passing over the others it started. */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        // Pops queued starts one at a time, dropping each one that names another class so a later
        // call cannot see it. An intent with no component is skipped rather than matched, and null
        // comes back once the queue empties with no match.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void showsHotCarsBannerAdVideosAndArticlesAndARefreshReloadsThem() throws Exception {
        // Fetches the same data the page will show, so the expectations follow whatever the
        // backend returns; index 1 is used for the car and the article because the carousel is
        // turned to page 1 and article row 1 is tapped below.
        login("13800000022");
        JSONObject car = call("hotcar", "page", "1").getJSONArray("data").getJSONObject(1);
        int cars = call("hotcar", "page", "1").getJSONArray("data").length();
        int banners = call("adv").getJSONArray("data").length();
        JSONObject video = call("indexvideo").getJSONArray("data").getJSONObject(0);
        JSONObject article = call("article", "page", "1").getJSONArray("data").getJSONObject(1);
        MainActivity activity = open(MainActivity.class);
        MainFragment home = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ViewPager carousel = home.getView().findViewById(R.id.viewPager);
        BGABanner banner = activity.findViewById(R.id.banner);
        TextView videoName = activity.findViewById(R.id.video1_name);
        RecyclerView articles = activity.findViewById(R.id.recyclerView);
        // The ad image and the three video thumbnails; all four need a drawable before the page
        // counts as loaded.
        int[] images = {R.id.ad, R.id.video1, R.id.video2, R.id.video3};
        // Polls until every part has arrived: carousel pages equal the hotcar count, banner items
        // equal the adv count, the first video name is set and every image in images is drawn.
        waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == cars
                && banner.getItemCount() == banners && videoName.length() > 0
                && Arrays.stream(images).allMatch(id -> ((ImageView) activity.findViewById(id)).getDrawable() != null));
        assertEquals(video.getString("text"), videoName.getText().toString());
        // The view count is the hits value followed by the 人浏览 suffix, so hits 12 would read
        // 12人浏览.
        assertEquals(video.getString("hits") + "人浏览",
                ((TextView) activity.findViewById(R.id.video1_account)).getText().toString());

        // Page 1 lays out the second car, whose label is its name and car_model joined by one
        // space; the tap goes to the label's parent view.
        carousel.setCurrentItem(1);
        click((View) waitForText(activity, car.getString("name") + " " + car.getString("car_model")).getParent());
        // The car's id must reach CarDetailsActivity as the id extra.
        assertEquals(car.getString("id"), started(activity, CarDetailsActivity.class).getStringExtra("id"));
        clickRow(rowText(articles, 1, article.getString("title")));
        // Articles open in AboutActivity with info set to exercise and the article's own id.
        Intent page = started(activity, AboutActivity.class);
        assertEquals("exercise", page.getStringExtra("info"));
        assertEquals(article.getString("id"), page.getStringExtra("id"));

        // The current adapter and article list are kept by reference and the video name is
        // blanked, so the wait below succeeds only once the refresh has put new ones in place;
        // equal counts alone would pass without any reload.
        PagerAdapter before = carousel.getAdapter();
        Object rows = ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData();
        videoName.setText("");
        home.onRefreshBegin((PtrFrameLayout) activity.findViewById(R.id.ptrFrameLayout));
        // until the reload comes, the carousel keeps its cars (emptied, the next layout throws)
        assertEquals(cars, carousel.getAdapter().getCount());
        waitFor(() -> carousel.getAdapter() != before && carousel.getAdapter().getCount() == cars
                && videoName.length() > 0
                && ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData() != rows);
    }

    @Test
    public void theCityComesFromTheLocationOnceAllowed() {
        // The city is set under this property key before the activity opens and cleared in
        // finally, so no later test in the same JVM sees it, even when an assertion fails.
        System.setProperty("baidu.location.city", "杭州市");
        try {
            MainActivity activity = open(MainActivity.class);
            TextView city = activity.findViewById(R.id.text_city);
            // Lets pending work run first, so the empty label shows that nothing arrives before
            // allow().
            idle();
            assertEquals("", city.getText().toString());
            // Once allow(activity) grants the request the city comes asynchronously, hence the
            // wait.
            allow(activity);
            waitFor(() -> "杭州市".contentEquals(city.getText()));
        } finally {
            System.clearProperty("baidu.location.city");
        }
    }

    @Test
    public void linksOpenTheirScreens() {
        MainActivity activity = open(MainActivity.class);
        // Each row pairs a view id with the screen its tap must start; both video entries lead to
        // VideoActivity.
        Object[][] links = {{R.id.img_find, SearchActivity.class}, {R.id.text_party, PartyActivity.class},
                {R.id.layout_video, VideoActivity.class}, {R.id.text_video_more, VideoActivity.class},
                {R.id.text_content_more, ExerciseActivity.class}};
        for (Object[] link : links) {
            click(activity.findViewById((Integer) link[0]));
            // The table holds Object, so the class is cast back; its simple name becomes the
            // failure message naming the link that broke.
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) link[1];
            assertNotNull(type.getSimpleName(), started(activity, type));
        }
    }

    @Test
    public void loggedOutApplyAndConsignAskForALogin() {
        // No login() here, so apply and consign must both route to LoginMainActivity instead of
        // their forms.
        MainActivity activity = open(MainActivity.class);
        click(activity.findViewById(R.id.shenqing));
        assertNotNull(started(activity, LoginMainActivity.class));
        click(activity.findViewById(R.id.text_trusteeship));
        assertNotNull(started(activity, LoginMainActivity.class));
    }

    @Test
    public void applyOpensTheFormThenSaysARefusedSubmissionFailed() throws Exception {
        login("13800000021");
        MainActivity activity = open(MainActivity.class);
        // A logged-in first tap on apply fetches the user through getinfomation, which must go
        // over TLS, and opens UserInfoActivity with an empty type.
        click(activity.findViewById(R.id.shenqing));
        // A one-slot array lets the lambda store the intent it found, since a lambda can only read
        // effectively final locals.
        Intent[] apply = new Intent[1];
        waitFor(() -> (apply[0] = started(activity, UserInfoActivity.class)) != null);
        assertEquals("", apply[0].getStringExtra("type"));
        assertTrue(overTls("getinfomation"));
        // The form is built from the captured intent because Robolectric does not start it; the ID
        // number 123 is typed so that the review refuses it.
        UserInfoActivity form = Robolectric.buildActivity(UserInfoActivity.class, apply[0]).setup().get();
        type(form.findViewById(R.id.bank_name), "张三");
        type(form.findViewById(R.id.bank_name_number), "123");
        click(form.findViewById(R.id.btn_add_bank));
        // Submitting only finishes the form; the refusal shows on the next tap of apply.
        waitFor(form::isFinishing);

        click(activity.findViewById(R.id.shenqing));
        // The refusal is a dialog whose view tree holds the 信息审核未通过 text, and its check_btn leads
        // back to the same form with an empty type.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "信息审核未通过") != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.check_btn));
        assertEquals("", started(activity, UserInfoActivity.class).getStringExtra("type"));
    }
}
