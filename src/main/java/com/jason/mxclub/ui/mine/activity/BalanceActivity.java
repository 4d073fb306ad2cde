/*
 * Shows the wallet balance and sends the user to the recharge, withdraw, record and bank-card
 * screens. loadBalance posts the stored token and writes user_money from the reply into the label;
 * it runs on create and again on each ApiCoupon event, which arrives because the activity
 * registers with EventBus in onCreate and unregisters in onDestroy. The bank-card entry first asks
 * the server for the bound card so it can tell AddBankActivity which mode to open in.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCoupon;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.model.UserInfo;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包: the balance, and the way to recharge, withdraw, the records and the bank card.
 */
public class BalanceActivity extends AppCompatActivity {

    @BindView(R.id.user_money)
    TextView userMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        // Must match the unregister in onDestroy; without it onMessageEvent never runs.
        EventBus.getDefault().register(this);
        loadBalance();
    }

    /** A recharge, a withdrawal or a bank card changed the wallet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiCoupon event) {
        loadBalance();
    }

    private void loadBalance() {
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=getinfomation")
                .params("token", SpUtils.get(this, "token", "").toString())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                            if (userInfo.isStatus()) {
                                // The balance is shown exactly as the server sends it, with no
                                // formatting.
                                userMoney.setText(userInfo.getData().getUser_money());
                            } else {
                                // On a failed status the label keeps its old text and the server's
                                // msg is shown.
                                ToastUtils.show(BalanceActivity.this, userInfo.getMsg());
                            }
                            // Checked apart from status: code "4000" wipes the saved token and
                            // opens LoginActivity with info "4000", leaving this screen behind it.
                            if ("4000".equals(userInfo.getCode())) {
                                SpUtils.put(BalanceActivity.this, "token", "");
                                startActivity(new Intent(BalanceActivity.this, LoginActivity.class).putExtra("info", "4000"));
                            }
                        } catch (Exception e) {
                            // A malformed reply or a missing data object is only logged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** The bound card is modified (type 1, its bank_id); with none, one is added (type 2). */
    private void openBankCard() {
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=bankinfo")
                .params("token", SpUtils.get(this, "token", "").toString())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Mine.BankInfo bankInfo = new Gson().fromJson(s, Mine.BankInfo.class);
                            Intent intent = new Intent(BalanceActivity.this, AddBankActivity.class);
                            // Modify mode needs both a true status and non-null data; a failed
                            // call or a reply without data falls into add mode.
                            if (bankInfo.isStatus() && bankInfo.getData() != null) {
                                intent.putExtra("type", 1);
                                intent.putExtra("bank_id", bankInfo.getData().getBank_id());
                            } else {
                                intent.putExtra("type", 2);
                            }
                            // The card screen opens whatever the status; only an exception while
                            // parsing keeps it closed.
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.btn_recharge, R.id.btn_deposit, R.id.tv_detail, R.id.tv_bank})
    public void onViewClicked(View view) {
        // One handler serves five ids and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.btn_deposit:
                startActivity(new Intent(this, DepositActivity.class));
                break;
            case R.id.tv_detail:
                startActivity(new Intent(this, TransactionDetailActivity.class));
                break;
            case R.id.tv_bank:
                // Unlike the other entries, this one waits for a network reply before any screen
                // opens.
                openBankCard();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Keeps EventBus from holding this activity and reloading into it after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
