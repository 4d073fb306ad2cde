/*
 * Covers binding and then modifying a bank card, withdrawing with the pay password, and the
 * transaction records with and without entries. The bank form is built directly with the same type
 * and bank_id extras the balance screen sends. Each flow's result is checked both on screen and
 * through bankinfo or getinfomation. A withdrawal must lower the balance by exactly the amount and
 * leave one record, which the records screen then lists.
 */
package com.jason.mxclub.ui.mine.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.setPayPassword;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static com.jason.mxclub.StandIn.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jason.mxclub.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: bind and modify the bank card, withdraw with the pay password, the records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Builds AddBankActivity with the type and bank_id extras: 2 to bind and 1 to modify, as the
     * balance screen sends them. setup takes the activity to resumed.
     */
    private static AddBankActivity bankCard(int type, String bankId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBankActivity.class)
                .putExtra("type", type).putExtra("bank_id", bankId);
        return Robolectric.buildActivity(AddBankActivity.class, intent).setup().get();
    }

    /**
     * Opens the bank list dialog, waits for the bank's name to load and clicks its row.
     */
    private static void chooseBank(AddBankActivity activity, String bank) {
        click(activity.findViewById(R.id.bank_card_name));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(dialog, bank) != null);
        clickRow(find(dialog, bank));
    }

    @Test
    public void bindsThenModifiesTheBankCard() throws Exception {
        backend();
        String token = login("13800000201");
        // The second bank in banklist is the one chosen, so the list must hold at least two banks.
        // Its back_name is the text the dialog shows.
        JSONObject bank = call("banklist").getJSONArray("data").getJSONObject(1);

        AddBankActivity bind = bankCard(2, "");
        // Saving before a bank is chosen only toasts 请选择银行类别.
        click(bind.findViewById(R.id.btn_add_bank));
        assertEquals("请选择银行类别", ShadowToast.getTextOfLatestToast());
        chooseBank(bind, bank.getString("back_name"));
        type(bind.findViewById(R.id.bank_card), "6222020000000001234");
        type(bind.findViewById(R.id.bank_name), "张三");
        type(bind.findViewById(R.id.bank_name_number), "11010519491231002X");
        type(bind.findViewById(R.id.bank_time), "2030-01-01");
        type(bind.findViewById(R.id.bank_name_phone), "13800000201");
        click(bind.findViewById(R.id.btn_add_bank));
        waitFor(bind::isFinishing);
        assertTrue(overTls("bind_bankcard"));
        // The bound card, read back by request, must carry the chosen bank's id.
        JSONObject card = call("bankinfo", "token", token).getJSONObject("data");
        assertEquals(bank.getString("id"), card.getString("bank_id"));

        AddBankActivity modify = bankCard(1, card.getString("bank_id"));
        TextView number = modify.findViewById(R.id.bank_card);
        // In modify mode the form fills from the saved card after setup, hence the wait on the
        // number.
        waitFor(() -> "6222020000000001234".contentEquals(number.getText()));
        assertEquals("13800000201", ((TextView) modify.findViewById(R.id.bank_name_phone)).getText().toString());
        type(number, "6222020000000005678");
        click(modify.findViewById(R.id.btn_add_bank));
        waitFor(modify::isFinishing);
        assertTrue(overTls("modiy_bankcard"));
        // The new number must reach the server through modiy_bankcard.
        assertEquals("6222020000000005678", call("bankinfo", "token", token).getJSONObject("data").getString("bank_no"));
    }

    @Test
    public void withdrawsWithThePayPasswordAndShowsTheRecord() throws Exception {
        backend();
        String phone = "13800000202";
        String token = login(phone);
        // The password and the bound card are set by request, so the withdrawal screen can submit.
        setPayPassword(phone, token, "246810");
        call("bind_bankcard", "token", token, "bank_no", "6222020000000001234", "bank_id", "1", "truename", "张三");
        String before = call("getinfomation", "token", token).getJSONObject("data").getString("user_money");

        DepositActivity deposit = open(DepositActivity.class);
        // The screen shows the balance prefixed with ¥.
        waitForText(deposit, "¥" + before);
        click(deposit.findViewById(R.id.btn_recharge));
        // An empty amount only toasts 请输入提现金额.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(deposit.findViewById(R.id.et_deposit_money), "100");
        click(deposit.findViewById(R.id.btn_recharge));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wrong password toasts 支付密码错误 and leaves both the screen and the dialog open, so the
        // same dialog takes the right password next.
        type(dialog.findViewById(R.id.ppet), "135791");
        click(dialog.findViewById(R.id.tvCancel));
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(deposit.isFinishing());
        type(dialog.findViewById(R.id.ppet), "246810");
        click(dialog.findViewById(R.id.tvCancel));
        waitFor(deposit::isFinishing);
        assertTrue(overTls("tixian"));
        String after = call("getinfomation", "token", token).getJSONObject("data").getString("user_money");
        // Amounts are compared as doubles within 0.001. For example, 500.00 before must give 400
        // after.
        assertEquals(Double.parseDouble(before) - 100, Double.parseDouble(after), 0.001);

        TransactionDetailActivity records = open(TransactionDetailActivity.class);
        waitForText(records, "提现");
        // The record lists the withdrawal as 提现 with a negative amount shown to two decimals.
        waitForText(records, "¥-100.00");
    }

    @Test
    public void noRecordsShowTheEmptyView() throws Exception {
        backend();
        login("13800000203");
        TransactionDetailActivity records = open(TransactionDetailActivity.class);
        // A new user with no records gets the no_content view and the 暂无记录 toast.
        waitFor(() -> records.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", ShadowToast.getTextOfLatestToast());
    }
}
