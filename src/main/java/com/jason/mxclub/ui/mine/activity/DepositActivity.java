/*
 * Shows the user's balance and submits a withdrawal. onCreate binds the views and fetches account
 * info to fill tvDepositMoney. The recharge button checks that an amount was typed and opens
 * PayPwdDialog, whose tvCancel listener passes a password of at least six characters to
 * submitWithdraw. The dialog reads etDepositMoney for its price label, and submitWithdraw reads it
 * again for the money parameter, so both use whatever the field holds at that moment. Every
 * response with code "4000" clears the saved token and opens LoginActivity with info "4000".
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCoupon;
import com.jason.mxclub.model.UserInfo;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.BaseDialog;
import com.jason.mxclub.utils.PayPwdEditText;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DepositActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.et_deposit_money)
    EditText etDepositMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        // ButterKnife.bind must run before initView, because the loadUserInfo callback writes to
        // tvDepositMoney, which stays null until bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Posts the saved token, with LoadingCallback given this activity as its context.
        // SpUtils.get falls back to an empty string when no token is stored, so the request is
        // still sent and the server decides what to do with it.
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=getinfomation").params("token", SpUtils.get(this, "token", "").toString()).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(s, UserInfo.class);
                    // The balance is filled only when status is true; a user_money of 12.5, for
                    // example, shows as ¥12.5. Otherwise the server's msg is shown and the balance
                    // keeps its layout text.
                    if (userInfo.isStatus()) {
                        UserInfo.DataBean data = userInfo.getData();
                        tvDepositMoney.setText("¥" + data.getUser_money());
                    } else {
                        ToastUtils.show(DepositActivity.this, userInfo.getMsg());
                    }
                    // Code 4000: the token was rejected, so clear it and ask for a new login
                    if ("4000".equals(userInfo.getCode())) {
                        SpUtils.put(DepositActivity.this, "token", "");
                        Intent intent = new Intent(DepositActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any parse or null failure, such as a body that is not UserInfo JSON or a
                    // missing data object, is only logged, and the token check above it is skipped
                    // if it was not yet reached.
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_recharge:
                // Input that is only whitespace counts as empty, so a prompt toast appears and the
                // dialog is not opened; the amount is not otherwise checked here.
                if ("".equals(etDepositMoney.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入提现金额");
                    break;
                }
                // A new dialog is built on every passing click and stored in the field, replacing
                // any earlier one; submitWithdraw later dismisses whichever instance the field
                // holds at that time.
                dialog = new PayPwdDialog(this);
                dialog.setCancelable(true);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Stays null until the recharge button passes the empty-amount check, and holds the most
     * recently opened dialog after that.
     */
    private PayPwdDialog dialog;

    private void submitWithdraw(String payPassword) {
        // Sends the token, the untrimmed amount text and the password, with a null password sent
        // as an empty string.
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=tixian").params("token", SpUtils.get(this, "token", "").toString()).params("money", etDepositMoney.getText().toString())
                .params("paypass", payPassword == null ? "" : payPassword).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    ToastUtils.show(DepositActivity.this, object.getString("msg"));
                    // The msg toast has already been shown for every parsed reply. Only on success
                    // does it post ApiCoupon on the default EventBus so subscribers can react,
                    // dismiss the dialog and finish the activity.
                    if (object.getBoolean("status")) {
                        EventBus.getDefault().post(new ApiCoupon());
                        dialog.dismiss();
                        finish();
                    }
                    // Code 4000: the token was rejected, so clear it and ask for a new login
                    if ("4000".equals(object.getString("code"))) {
                        SpUtils.put(DepositActivity.this, "token", "");
                        Intent intent = new Intent(DepositActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // A missing status, code or msg key throws JSONException, which is only
                    // logged. Steps that follow the failed read are skipped, but a missing code
                    // key still leaves the success steps already done.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An inner class rather than a static one: it reads etDepositMoney and calls submitWithdraw on
     * the enclosing activity, so it needs a live DepositActivity.
     */
    public class PayPwdDialog extends BaseDialog {

        private PayPwdEditText payPwdEditText;

        public PayPwdDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.popupwindow_pay_pwd);
            TextView tvPrice = (TextView) findViewById(R.id.prcie);
            // Shows the amount exactly as typed, without the ¥ prefix used for the balance.
            tvPrice.setText(etDepositMoney.getText().toString());
            TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A trimmed length under 6 only shows a toast and sends nothing; at 6 or more,
                    // the untrimmed text goes to submitWithdraw.
                    if (payPwdEditText.getPwdText().toString().trim().length() < 6) {
                        Toast.makeText(context, "请输入6位数支付密码", Toast.LENGTH_SHORT).show();
                    } else {
                        submitWithdraw(payPwdEditText.getPwdText().toString());
                    }
                }
            });
            // Assigned after the listener is attached. This works because the listener reads
            // payPwdEditText only when tapped, which happens after onCreate has returned.
            payPwdEditText = (PayPwdEditText) findViewById(R.id.ppet);
            payPwdEditText.setStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.colorAccent, R.color.colorAccent, 20);
            // Defers the keyboard request by 100 ms through a Handler on the current thread's
            // looper, so it runs after onCreate returns.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    payPwdEditText.showKeyboard();
                }
            }, 100);
        }
    }

}
