/*
 * Drives the FAQ, article, video and party screens against the lists that call returns for the
 * same requests. It checks how many rows arrive after paging, and which activity and extras a
 * tapped row starts. Paging goes through readToTheEnd, which keeps scrolling a RecyclerView to its
 * last row until the adapter holds the rows of page 1 plus page 2. The party test also covers the
 * carousel of upcoming parties and its touch flag, then a refresh after the seeded parties are
 * changed through backend().
 */
package com.jason.mxclub.ui.main.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.rowText;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.ui.mine.activity.ProblemActivity;
import com.jason.mxclub.ui.mine.activity.WebViewActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** FAQ, articles, videos and parties: lists from the stand-in, their paging, and opening a row. */
@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    @Before
    public void startTheStandIn() {
        backend();
    }

    /**
     * A list with no adapter yet counts as empty, so polls that start before the first reply
     * arrives read 0 instead of failing.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Scrolls the list to its end, as a user reading on does, until it holds all the rows. */
    private static void readToTheEnd(RecyclerView list, int rows) {
        // Each poll scrolls again, because each scroll to the end can load one more page. For
        // example, with pages of 10 and 5 rows the wait ends only when the adapter holds 15, and
        // it keeps polling while the count differs.
        waitFor(() -> {
            list.scrollToPosition(count(list) - 1);
            return count(list) == rows;
        });
    }

    @Test
    public void faqOpensAQuestion() throws Exception {
        // The second question is used, so a row other than the first must map to its own title and
        // id.
        JSONObject question = call("question").getJSONArray("data").getJSONObject(1);
        ProblemActivity activity = open(ProblemActivity.class);
        clickRow(waitForText(activity, question.getString("title")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(question.getString("title"), intent.getStringExtra("title"));
        // The row passes the question's id, not a web address, as the "url" extra.
        assertEquals(question.getString("id"), intent.getStringExtra("url"));
    }

    @Test
    public void articlesPageOnAndOpen() throws Exception {
        ExerciseActivity activity = open(ExerciseActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The total covers exactly two pages, so the article list is expected to stop growing
        // after page 2.
        int total = call("article", "page", "1").getJSONArray("data").length()
                + call("article", "page", "2").getJSONArray("data").length();
        readToTheEnd(list, total);

        // Page 1 is requested again only to learn which article sits in row 0.
        JSONObject article = call("article", "page", "1").getJSONArray("data").getJSONObject(0);
        clickRow(rowText(list, 0, article.getString("title")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // AboutActivity serves several lists, and the "info" extra tells it what the id is:
        // "exercise" here, while the party rows send "party".
        assertEquals("exercise", intent.getStringExtra("info"));
        assertEquals(article.getString("id"), intent.getStringExtra("id"));
    }

    @Test
    public void videosListEveryPage() throws Exception {
        VideoActivity activity = open(VideoActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int total = call("videozone", "page", "1").getJSONArray("data").length()
                + call("videozone", "page", "2").getJSONArray("data").length();
        readToTheEnd(list, total);
    }

    @Test
    public void partiesShowTheUpcomingCarouselAndThePastListAndOpen() throws Exception {
        JSONObject reply = call("homeparty", "page", "1");
        JSONObject upcoming = reply.getJSONObject("data").getJSONArray("livelist").getJSONObject(0);
        JSONObject listed = reply.getJSONObject("data").getJSONArray("list").getJSONObject(1);
        int upcomingCount = reply.getJSONObject("data").getJSONArray("livelist").length();
        PartyActivity activity = open(PartyActivity.class);
        ViewPager carousel = activity.findViewById(R.id.viewPager);
        // The carousel is ready once its adapter has one page for each entry in livelist.
        waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == upcomingCount);
        // a finger on the carousel holds the page still until it lifts
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The down event must set activity.flag, and the up event that follows must clear it.
            carousel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
            assertEquals(action == MotionEvent.ACTION_DOWN, activity.flag);
        }

        // The image is looked up from the root of the view showing the upcoming party's title, so
        // the tap lands on the carousel page for that party.
        click(waitForText(activity, upcoming.getString("title")).getRootView().findViewById(R.id.img));
        AboutActivity page = (AboutActivity) follow(activity);
        assertEquals("party", page.getIntent().getStringExtra("info"));
        assertEquals(upcoming.getString("id"), page.getIntent().getStringExtra("id"));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 1 of the past list is matched by its content text, not by its title.
        clickRow(rowText(list, 1, listed.getString("content")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("party", intent.getStringExtra("info"));
        assertEquals(listed.getString("id"), intent.getStringExtra("id"));

        // reading on reaches the last page; a refresh starts again from the first, then reading on
        // reaches every page again
        int total = reply.getJSONObject("data").getJSONArray("list").length()
                + call("homeparty", "page", "2").getJSONObject("data").getJSONArray("list").length();
        readToTheEnd(list, total);
        // The upcoming party is renamed in the backend's seeded "parties", so a reload can be told
        // apart from the first load by its title.
        for (Map<String, Object> party : backend().seed("parties")) {
            if (upcoming.getString("id").equals(party.get("id"))) {
                party.put("title", "新年聚会");
            }
        }
        // onRefreshBegin is called directly with the activity's PtrFrameLayout, the same handler a
        // pull on that layout reaches.
        activity.onRefreshBegin((PtrFrameLayout) activity.findViewById(R.id.ptrFrameLayout));
        waitFor(() -> count(list) == 6);
        // the carousel shows the refreshed parties, not its first pages again
        waitForText(activity, "新年聚会");
        // After the refresh the list must page through both pages again, which shows that paging
        // went back to the first page.
        readToTheEnd(list, total);
    }
}
