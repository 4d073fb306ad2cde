/*
 * Drives the booking and payment screens from end to end against the in-process server. booking
 * and submit walk from a car's details to the booking form and then to the pay screen, and each
 * waits for the server's reply to show before returning. The tests compare the screens' texts with
 * what call reads back from the server. Each test logs in with its own number because the server
 * and its accounts are shared across tests.
 */
package com.jason.mxclub.ui.car.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.first;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.rowText;
import static com.jason.mxclub.StandIn.setPayPassword;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.main.activity.PayedOrderActivity;
import com.jason.mxclub.ui.mine.activity.AddressActivity;
import com.jason.mxclub.ui.mine.activity.OrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Booking a car from its details, then paying the order from the balance or by Alipay. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** The booking form as the car's details open it, once the price of the default times shows. */
    static OnlineBookingActivity booking(String carId) {
        CarDetailsActivity details = open(CarDetailsActivity.class, "id", carId);
        TextView name = details.findViewById(R.id.car_name);
        // An empty name means the details reply has not arrived yet.
        waitFor(() -> name.getText().length() > 0);
        click(details.findViewById(R.id.btn_booking));
        OnlineBookingActivity booking = (OnlineBookingActivity) follow(details);
        TextView total = booking.findViewById(R.id.totle_price);
        waitFor(() -> total.getText().toString().startsWith("¥"));
        return booking;
    }

    /** Picks the car up at the store, fills the driver and submits: the pay screen the booking opens. */
    static PayMethedActivity submit(OnlineBookingActivity booking) {
        click(booking.findViewById(R.id.type));
        type(booking.findViewById(R.id.et_name), "张三");
        type(booking.findViewById(R.id.et_phone), "13800000000");
        click(booking.findViewById(R.id.gopay));
        // The form closes itself once the order is made, and then opens the pay screen.
        waitFor(booking::isFinishing);
        PayMethedActivity pay = (PayMethedActivity) follow(booking);
        // Waits until the list of pay methods has loaded.
        waitForText(pay, "支付宝支付");
        return pay;
    }

    /** Picks a time in the TimeSelector that the row opens. */
    private static void pickTime(View row, Calendar time) {
        click(row);
        // click idles the looper, so the dialog that the row opened is already the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // Calendar.MONTH and updateDate are both zero-based, so the month passes through
        // unchanged.
        first(content, DatePicker.class).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        first(content, TimePicker.class).setHour(time.get(Calendar.HOUR_OF_DAY));
        first(content, TimePicker.class).setMinute(time.get(Calendar.MINUTE));
        // Only the positive button applies the picked date and time.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static double balance(String token) throws Exception {
        // The balance is read from the server directly, outside the app's screens.
        return call("getinfomation", "token", token).getJSONObject("data").getDouble("user_money");
    }

    /** Pays from the balance with the pay password in the dialog. */
    static void payFromBalance(PayMethedActivity pay, String password) {
        click(pay.findViewById(R.id.yue_layout));
        // This is the password dialog that the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.ppet), password);
        click(dialog.findViewById(R.id.tvCancel));
    }

    @Test
    public void booksWithTimesColourDeliveryAddressAndCoupon() throws Exception {
        backend();
        String token = login("13800000801");
        // The setup happens directly on the server: a saved address and coupon 1 exchanged into
        // the account, so both lists have a row to pick.
        call("addaddress", "token", token, "province", "北京市", "city", "北京市", "district", "朝阳区", "address", "建国路88号");
        call("exchange_ticket", "token", token, "couponsid", "1");
        // The car's price, deposit and colours as the server holds them, for comparison with the
        // screens.
        JSONObject car = call("order_down", "token", token, "car_id", "1").getJSONObject("data").getJSONObject("cardetail");
        double price = car.getDouble("price");
        JSONObject defaults = call("getdefaulttime");

        OnlineBookingActivity booking = booking("1");
        assertEquals(defaults.getString("days") + "天", text(booking, R.id.totle_time));
        // The total is compared as Java prints a double, so a price of 300.0 over 2 days reads
        // "¥600.0".
        assertEquals("¥" + price * defaults.getInt("days"), text(booking, R.id.totle_price));

        Calendar end = Calendar.getInstance();
        // The end time is taken from the form's own start time, moved five days later.
        end.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(booking.startTimeFull));
        end.add(Calendar.DAY_OF_MONTH, 5);
        pickTime(booking.findViewById(R.id.layout_endtime), end);
        waitFor(() -> "5天".equals(text(booking, R.id.totle_time)));
        assertEquals("¥" + price * 5, text(booking, R.id.totle_price));
        assertTrue(overTls("calcorder"));

        // Each colour entry is a colour code followed by its name in brackets. The part before the
        // bracket is the swatch colour, and the part inside is the label.
        String colour = car.getJSONArray("color").getString(1);
        RecyclerView colours = booking.findViewById(R.id.recyclerView);
        // each swatch shows its own colour
        for (int i = 0; i < 2; i++) {
            String swatch = car.getJSONArray("color").getString(i);
            // This assumes the first two rows are laid out.
            assertEquals(Color.parseColor(swatch.substring(0, swatch.indexOf('('))), ((GradientDrawable) colours.getChildAt(i)
                    .findViewById(R.id.iv_color).getBackground()).getColor().getDefaultColor());
        }
        clickRow(colours.getChildAt(1));
        // The selected label is the bracketed name of the tapped swatch.
        assertEquals(colour.substring(colour.indexOf('(') + 1, colour.length() - 1), text(booking, R.id.select_color));

        click(booking.findViewById(R.id.layout_address));
        AddressActivity addresses = (AddressActivity) follow(booking);
        // Row 0 holds the address added above.
        clickRow(rowText(addresses.findViewById(R.id.recyclerView), 0, "建国路88号"));
        // Province, city and district are joined without spaces, and the street goes on the second
        // line.
        assertEquals("北京市北京市朝阳区", text(booking, R.id.address));
        assertEquals("建国路88号", text(booking, R.id.address2));

        click(booking.findViewById(R.id.coupons));
        OrderCouponsActivity coupons = (OrderCouponsActivity) follow(booking);
        clickRow(rowText(coupons.findViewById(R.id.recyclerView), 0, "50元租车券"));
        assertEquals("-¥50", text(booking, R.id.coupons));

        // Unlike submit, this test leaves the type row untouched, and the server later records
        // type 2.
        type(booking.findViewById(R.id.et_name), "张三");
        type(booking.findViewById(R.id.et_phone), "13800000801");
        click(booking.findViewById(R.id.gopay));
        waitFor(booking::isFinishing);
        PayMethedActivity pay = (PayMethedActivity) follow(booking);
        assertTrue(overTls("order"));
        // The pay screen is told it was opened for a new order and shows the deposit, not the
        // rental total.
        assertEquals("提交订单", pay.getIntent().getStringExtra("type"));
        assertEquals(car.getString("deposit"), text(pay, R.id.price));
        // The account is new to this test, so its first order is the one just made.
        JSONObject order = call("myorder", "token", token, "page", "1").getJSONArray("data").getJSONObject(0);
        JSONObject detail = call("order_detail", "token", token, "order_id", order.getString("id")).getJSONObject("data");
        assertEquals(pay.getIntent().getStringExtra("order_number"), detail.getString("trade_no"));
        assertEquals("5", detail.getString("days"));
        assertEquals("2", detail.getString("type"));
        // The stored address keeps both parts, separated by four spaces.
        assertEquals("北京市北京市朝阳区    建国路88号", detail.getString("address"));
    }

    @Test
    public void closedBookingAndPayScreensHearNoMoreEvents() throws Exception {
        backend();
        login("13800000804");
        // The form is built without going through the details screen; the id extra is enough to
        // start it.
        ActivityController<OnlineBookingActivity> booking = Robolectric.buildActivity(OnlineBookingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineBookingActivity.class).putExtra("id", "1")).setup();
        ActivityController<PayMethedActivity> pay = Robolectric.buildActivity(PayMethedActivity.class).setup();
        // Destroying the screens must unregister both from the default EventBus; otherwise later
        // events would reach screens that are gone.
        booking.destroy();
        pay.destroy();
        assertFalse(EventBus.getDefault().isRegistered(booking.get()));
        assertFalse(EventBus.getDefault().isRegistered(pay.get()));
    }

    @Test
    public void paysFromTheBalanceOnlyWithTheRightPayPassword() throws Exception {
        backend();
        String phone = "13800000802";
        String token = login(phone);
        // The pay password is set before the order, so the balance dialog has a password to check
        // against.
        setPayPassword(phone, token, "246810");
        double before = balance(token);
        PayMethedActivity pay = submit(booking("11"));

        payFromBalance(pay, "135791");
        // A wrong password shows the toast and leaves the pay screen open.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        payFromBalance(pay, "246810");
        waitFor(pay::isFinishing);
        // The balance drops by exactly the price shown, within 0.001 to allow for floating-point
        // error.
        assertEquals(before - Double.parseDouble(text(pay, R.id.price)), balance(token), 0.001);

        // A paid order leads to the paid screen, whose details button opens the order as not yet
        // picked up.
        PayedOrderActivity paid = (PayedOrderActivity) follow(pay);
        click(paid.findViewById(R.id.btn_order_details));
        waitForText(follow(paid), "未提车");
    }

    @Test
    public void alipayAnswersUnpaidAndLeadsToTheUnpaidOrder() throws Exception {
        backend();
        login("13800000803");
        PayMethedActivity pay = submit(booking("11"));
        // Tapping the 支付宝支付 row ends on the order list, where the order still counts as unpaid.
        clickRow(rowText(pay.findViewById(R.id.recyclerView), 0, "支付宝支付"));
        Activity orders = follow(pay);
        assertEquals(OrderActivity.class, orders.getClass());
        waitForText(orders, "未付款");
    }
}
