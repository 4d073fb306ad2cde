/*
 * Lets the user enter a top-up amount, asks the server to create a recharge order for it, and on
 * success passes the amount and order number to PayMethedActivity. The back and recharge buttons
 * share one click handler that switches on the view id. A public static field holds the most
 * recently created instance of the screen.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.ui.car.activity.PayMethedActivity;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RechargeActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_title)
    FrameLayout layoutTitle;
    @BindView(R.id.recharge_money)
    EditText rechargeMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Reassigned in every onCreate; no code in this class sets it back to null.
     */
    public static RechargeActivity instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        instance = this;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_recharge:
                submitRecharge();
                break;
        }
    }

    private void submitRecharge() {
        // Only an empty or all-whitespace amount is refused locally; any other text, such as 0 or
        // abc, is sent as total_fee and left to the server to judge.
        if ("".equals(rechargeMoney.getText().toString().trim())) {
            ToastUtils.show(this, "请输入充值金额");
        } else {
            OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=pay")
                    .params("token", SpUtils.get(this, "token", "").toString())
                    .params("total_fee", rechargeMoney.getText().toString().trim())
                    .execute(new LoadingCallback(RechargeActivity.this) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getBoolean("status")) {
                                    Intent intent = new Intent(RechargeActivity.this, PayMethedActivity.class);
                                    intent.putExtra("type", "充值");
                                    // The amount is read from the field again when the reply
                                    // arrives, untrimmed, so it can differ from the trimmed
                                    // total_fee if the text changed in the meantime.
                                    intent.putExtra("info", rechargeMoney.getText().toString());
                                    // The reply's data value is passed on as the order number for
                                    // the payment screen.
                                    intent.putExtra("order_number", jsonObject.getString("data"));
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show(RechargeActivity.this, jsonObject.getString("msg"));
                                }
                                // Code 4000: clear the stored token and open the login screen
                                if ("4000".equals(jsonObject.getString("code"))) {
                                    SpUtils.put(RechargeActivity.this, "token", "");
                                    Intent intent = new Intent(RechargeActivity.this, LoginActivity.class);
                                    intent.putExtra("info", "4000");
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                // Parse failures or missing keys are only logged; no toast is
                                // shown and no screen opens.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
