/*
 * Checks the order list and order detail screens. Once destroyed, the list must stop listening to
 * EventBus. An unpaid order created by request must be findable in the list, payable from the
 * balance with the pay password, and afterwards show a pick-up countdown and code. The list reacts
 * to touches, so rows are tapped with touch events rather than clicks. Server data read with call
 * is compared with what the paid detail screen shows.
 */
package com.jason.mxclub.ui.mine.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.idle;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.rowOf;
import static com.jason.mxclub.StandIn.setPayPassword;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.car.activity.PayMethedActivity;
import com.jason.mxclub.ui.main.activity.PayedOrderActivity;

import cn.iwgang.countdownview.CountdownView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My orders: an unpaid order paid from its detail, then the countdown and the pick-up code. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Taps a row of the order list, which listens to touches rather than clicks. */
    private static void tap(View list, View row) {
        // Sends a down and then an up at the row's centre. getX and getY are relative to the row's
        // parent, so the point lands on the row only when the row sits directly inside list.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getX() + row.getWidth() / 2f,
                    row.getY() + row.getHeight() / 2f, 0));
        }
        idle();
    }

    @Test
    public void aClosedOrderListHearsNoMoreEvents() throws Exception {
        backend();
        login("13800000812");
        // setup followed by destroy runs the full lifecycle. After destroy the activity must no
        // longer be registered, so events posted later cannot reach it.
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        orders.destroy();
        assertFalse(EventBus.getDefault().isRegistered(orders.get()));
    }

    @Test
    public void paysAnUnpaidOrderFromItsDetailThenShowsTheCountdownAndCode() throws Exception {
        backend();
        String phone = "13800000811";
        String token = login(phone);
        // The pay password has to exist before the order is paid from the balance below.
        setPayPassword(phone, token, "246810");
        // The rental starts one day from now, in seconds, and lasts two days. For example, a now
        // of 1000 gives a start of 87400 and an end of 260200. The future start keeps the pick-up
        // countdown above zero.
        long start = System.currentTimeMillis() / 1000 + 86400;
        call("order", "token", token, "car_id", "11", "type", "1", "starttime", "" + start,
                "endtime", "" + (start + 2 * 86400), "truename", "张三", "mobile_phone", phone);

        OrderActivity orders = open(OrderActivity.class);
        TextView unpaid = waitForText(orders, "未付款");
        // The row holding the 未付款 status text is tapped, which opens its detail.
        tap(orders.findViewById(R.id.rl_order), rowOf(unpaid));
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders);
        waitFor(() -> detail.findViewById(R.id.gopay).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.gopay));
        PayMethedActivity pay = (PayMethedActivity) follow(detail);
        waitForText(pay, "支付宝支付");
        // Paying by balance opens a password dialog. Typing into ppet and clicking tvCancel
        // submits the password; the detail screen then closes and the pay screen goes on to
        // PayedOrderActivity.
        click(pay.findViewById(R.id.yue_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.ppet), "246810");
        click(dialog.findViewById(R.id.tvCancel));
        waitFor(detail::isFinishing);
        assertEquals(PayedOrderActivity.class, follow(pay).getClass());

        // The first order on page 1 is taken as the one just made. This holds because this user
        // has only that order.
        String id = call("myorder", "token", token, "page", "1").getJSONArray("data").getJSONObject(0).getString("id");
        JSONObject data = call("order_detail", "token", token, "order_id", id).getJSONObject("data");
        OrderDetailActivity paid = open(OrderDetailActivity.class, "order_id", id);
        waitForText(paid, "提车剩余时间");
        assertTrue(((CountdownView) paid.findViewById(R.id.countdownView)).getRemainTime() > 0);
        click(paid.findViewById(R.id.layout_code));
        // Tapping layout_code shows the take_code that the server holds for the order.
        assertEquals(data.getString("take_code"), ((TextView) paid.findViewById(R.id.code)).getText().toString());
    }
}
