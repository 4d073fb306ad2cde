/*
 * Exercises the membership screen, recharge and the wallet balance screen. Each test calls
 * backend(), logs in with a phone number of its own and passes the returned token to call
 * requests, so what a screen shows can be compared with what the server reports. Membership and
 * recharge both end on the pay screen, which is checked through its type extra, its price and its
 * hidden balance option. The balance screen is checked for the screen each button opens and for
 * showing a new amount after an ApiCoupon event.
 */
package com.jason.mxclub.ui.mine.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.idle;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.nextStarted;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.rowText;
import static com.jason.mxclub.StandIn.setPayPassword;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiCoupon;
import com.jason.mxclub.ui.car.activity.PayMethedActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Membership, recharge and the wallet screen. */
@RunWith(RobolectricTestRunner.class)
public class MemberWalletTest {

    /**
     * Clicks the view with the given id and returns the Intent that the activity started next, so
     * each click is paired with the screen it opened.
     */
    private static Intent nextIntent(Activity from, int clicked) {
        click(from.findViewById(clicked));
        return nextStarted(from);
    }

    @Test
    public void membershipPreselectsTheLevelAndBuyingOneReachesPayUnpaid() throws Exception {
        backend();
        String token = login("13800000821");
        // The member's current level name is used twice: to preselect the screen, and at the end
        // to show that leaving the pay screen did not change the level.
        String level = call("getinfomation", "token", token).getJSONObject("data").getString("name");
        JSONArray levels = call("memberlevellist").getJSONArray("data");
        // The loop starts from the first level and replaces it whenever a name matches. With no
        // match the first level is kept, and with duplicate names the last match wins.
        JSONObject current = levels.getJSONObject(0);
        for (int i = 0; i < levels.length(); i++) {
            current = level.equals(levels.getJSONObject(i).getString("name")) ? levels.getJSONObject(i) : current;
        }

        // The screen is opened with the current level name as the info extra. That level's price
        // and birthday text must appear, which shows the banner starts on it.
        MemberActivity member = open(MemberActivity.class, "info", level);
        waitForText(member, "¥" + current.getString("money"));
        waitForText(member, current.getString("birthday_info"));
        // Index 2 is the level bought, so the list must hold at least three levels. The banner is
        // moved to the same position, and the price shown must follow it.
        JSONObject gold = levels.getJSONObject(2);
        ((BGABanner) member.findViewById(R.id.banner)).setCurrentItem(2);
        idle();
        waitForText(member, "¥" + gold.getString("money"));
        click(member.findViewById(R.id.vip_btn));
        // Buying opens the pay screen with type 会员 and the shown level's money as the price, and
        // with yue_layout hidden, so no balance option is offered.
        PayMethedActivity pay = (PayMethedActivity) follow(member);
        assertEquals("会员", pay.getIntent().getStringExtra("type"));
        assertEquals(gold.getString("money"), ((TextView) pay.findViewById(R.id.price)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.yue_layout).getVisibility());

        // Choosing 支付宝支付 closes the pay screen. The level read afterwards must still equal the
        // starting one, so closing that screen does not by itself upgrade the member.
        clickRow(rowText(pay.findViewById(R.id.recyclerView), 0, "支付宝支付"));
        waitFor(pay::isFinishing);
        assertEquals(level, call("getinfomation", "token", token).getJSONObject("data").getString("name"));
    }

    @Test
    public void levelsWithNoBirthdayDiscountStillShow() throws Exception {
        // seed returns the level rows. Each put returns the previous birthdaydiscount, so
        // discounts keeps the old values in row order. The finally block puts them back even when
        // an assertion fails.
        List<Map<String, Object>> seeded = backend().seed("levels");
        List<Object> discounts = new ArrayList<>();
        for (Map<String, Object> level : seeded) {
            discounts.add(level.put("birthdaydiscount", ""));
        }
        try {
            login("13800000824");
            JSONArray levels = call("memberlevellist").getJSONArray("data");
            MemberActivity member = open(MemberActivity.class, "info", levels.getJSONObject(0).getString("name"));
            // With every discount blank, the birthday_info of both the first level and the level
            // the banner moves to must still be shown.
            waitForText(member, levels.getJSONObject(0).getString("birthday_info"));
            ((BGABanner) member.findViewById(R.id.banner)).setCurrentItem(1);
            idle();
            waitForText(member, levels.getJSONObject(1).getString("birthday_info"));
        } finally {
            for (int i = 0; i < seeded.size(); i++) {
                seeded.get(i).put("birthdaydiscount", discounts.get(i));
            }
        }
    }

    @Test
    public void rechargeRefusesAnEmptyAmountAndSendsAnAmountToPay() throws Exception {
        backend();
        login("13800000822");
        RechargeActivity recharge = open(RechargeActivity.class);
        // Tapping recharge with an empty amount only toasts. After 200 is typed, the pay screen
        // gets type 充值, price 200 and a hidden balance option.
        click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge.findViewById(R.id.recharge_money), "200");
        click(recharge.findViewById(R.id.btn_recharge));
        PayMethedActivity pay = (PayMethedActivity) follow(recharge);
        assertEquals("充值", pay.getIntent().getStringExtra("type"));
        assertEquals("200", ((TextView) pay.findViewById(R.id.price)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.yue_layout).getVisibility());
    }

    @Test
    public void balanceShowsTheMoneyAndOpensItsFourScreens() throws Exception {
        backend();
        String phone = "13800000823";
        String token = login(phone);
        BalanceActivity balance = open(BalanceActivity.class);
        // The balance text must match user_money as the server reports it.
        waitForText(balance, call("getinfomation", "token", token).getJSONObject("data").getString("user_money"));

        // The first three buttons each open a fixed screen. What tv_bank opens depends on whether
        // a card is bound.
        assertEquals(RechargeActivity.class.getName(), nextIntent(balance, R.id.btn_recharge).getComponent().getClassName());
        assertEquals(DepositActivity.class.getName(), nextIntent(balance, R.id.btn_deposit).getComponent().getClassName());
        assertEquals(TransactionDetailActivity.class.getName(), nextIntent(balance, R.id.tv_detail).getComponent().getClassName());
        Intent add = nextIntent(balance, R.id.tv_bank);
        assertEquals(AddBankActivity.class.getName(), add.getComponent().getClassName());
        // With no card yet, the bank screen opens with type 2. After bind_bankcard it opens with
        // type 1 and the bound card's bank_id, here 3.
        assertEquals(2, add.getIntExtra("type", 0));
        call("bind_bankcard", "token", token, "bank_no", "6222020000000001234", "bank_id", "3", "truename", "张三");
        Intent modify = nextIntent(balance, R.id.tv_bank);
        assertEquals(1, modify.getIntExtra("type", 0));
        assertEquals("3", modify.getStringExtra("bank_id"));

        // A withdrawal of 100 is made by request, outside the screen. Posting ApiCoupon must then
        // make the open balance screen show the new user_money, which is read again from the
        // server.
        setPayPassword(phone, token, "246810");
        call("tixian", "token", token, "money", "100", "paypass", "246810");
        EventBus.getDefault().post(new ApiCoupon());
        waitForText(balance, call("getinfomation", "token", token).getJSONObject("data").getString("user_money"));
    }
}
