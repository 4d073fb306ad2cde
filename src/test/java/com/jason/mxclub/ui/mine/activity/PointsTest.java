/*
 * Checks the points screen end to end for one user. The shown balance must match mypoints, an
 * unaffordable coupon must be refused, and an affordable one must be bought, lowering the balance
 * by its integral. The exchange must then appear in the records list nested inside the screen,
 * under the right filter, and the bought coupon must appear in my coupons. Expected numbers come
 * from server figures read with call, so the test depends on this user's starting points and on
 * the order of the coupon list.
 */
package com.jason.mxclub.ui.mine.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.rowOf;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Points: the balance, the records filter, exchanging points for a coupon, and my coupons. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Waits for the row showing the coupon name, then returns that row's exchange button.
     */
    private static View exchangeButton(IntegralActivity activity, String couponName) {
        return rowOf(waitForText(activity, couponName)).findViewById(R.id.btn_exchange);
    }

    @Test
    public void pointsBuyACouponThatMyCouponsShowsAndTheRecordsFilter() throws Exception {
        backend();
        String token = login("13800000101");
        JSONObject points = call("mypoints", "token", token, "type", "").getJSONObject("data");
        int start = points.getInt("points");
        JSONArray kinds = points.getJSONArray("couponlist");
        // couponlist is taken as ordered by price. The first coupon must be affordable and the
        // last must cost more than the balance, or the toast check below fails.
        JSONObject cheapest = kinds.getJSONObject(0);
        JSONObject dearest = kinds.getJSONObject(kinds.length() - 1);
        // This is the expected balance after one exchange. For example, 500 points and a 100-point
        // coupon leave 400.
        int left = start - cheapest.getInt("integral");

        IntegralActivity activity = open(IntegralActivity.class);
        TextView balance = activity.findViewById(R.id.tv_integral);
        waitFor(() -> String.valueOf(start).equals(balance.getText().toString()));

        // With too few points the exchange only toasts 积分不足, and the balance is left unchanged, so
        // the next exchange starts from start.
        click(exchangeButton(activity, dearest.getString("name")));
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        click(exchangeButton(activity, cheapest.getString("name")));
        waitFor(() -> String.valueOf(left).equals(balance.getText().toString()));
        assertTrue(overTls("exchange_ticket"));

        RecyclerView outer = activity.findViewById(R.id.recyclerView);
        // The records list is the item at position 1 of the outer list. The scroll sits inside the
        // wait so it repeats until that holder is bound.
        waitFor(() -> {
            outer.scrollToPosition(1);
            return outer.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView records = outer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        // After the one exchange there is exactly one record. btn_rent filters it out and
        // btn_convert shows it again, so the exchange is filed under convert.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        click(activity.findViewById(R.id.btn_rent));
        waitFor(() -> records.getAdapter().getItemCount() == 0);
        click(activity.findViewById(R.id.btn_convert));
        waitFor(() -> records.getAdapter().getItemCount() == 1);

        // My coupons must list exactly the coupon bought and hide layout_nouse.
        DiscountActivity coupons = open(DiscountActivity.class);
        RecyclerView unused = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> unused.getAdapter().getItemCount() == 1);
        assertNotNull(find(unused, cheapest.getString("name")));
        assertEquals(View.GONE, coupons.findViewById(R.id.layout_nouse).getVisibility());
    }
}
