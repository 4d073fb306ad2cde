/*
 * Resets a password using a code sent by SMS. tv_code asks the server to send a code to the phone
 * number in etPhone and starts a 60-second countdown on tvCode. btn_submit then sends the phone,
 * the code and the new password together with the saved token. All three clicks share one handler
 * that switches on the view id. No input is checked before either request, and the server's msg is
 * shown as a toast.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.CodeCountDownTimer;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ForgetPassWordActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_payword)
    EditText etPayword;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_submit ,R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                submitPassword();
                break;
            case R.id.tv_code:
                sendVerifyCode();
                break;
        }
    }

    private void submitPassword() {
        // All fields are sent untrimmed, and empty fields go out as empty strings.
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=modiypass").params("token", SpUtils.get(this, "token", "").toString()).params("mobile_phone", etPhone.getText().toString())
                .params("code", etCode.getText().toString()).params("password", etPayword.getText().toString()).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    // On success the activity finishes, but the code check and the toast below
                    // still run, so the message is shown after finish has been called.
                    if (object.getBoolean("status")) {
                        finish();
                    }
                    // Code 4000: the token was rejected, so clear it and ask for a new login
                    if ("4000".equals(object.getString("code"))) {
                        SpUtils.put(ForgetPassWordActivity.this, "token", "");
                        Intent intent = new Intent(ForgetPassWordActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                    // Runs after both branches, so it is shown for every reply that parses,
                    // whether it succeeded or failed.
                    ToastUtils.show(ForgetPassWordActivity.this, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendVerifyCode() {
        // Sends only the phone number, without a token.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=sendNumber").params("mobile_phone", etPhone.getText().toString()).execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getBoolean("status")) {
                        JSONObject data = object.getJSONObject("data");
                        String code = data.getString("code");
                        // A total of 60 * 1000 ms with a 1000 ms tick gives 60 ticks on tvCode.
                        // The timer starts only on success, and a reply without data.code throws
                        // on the line above, so no countdown starts in that case.
                        new CodeCountDownTimer(tvCode, 60 * 1000, 1000).start();
                        ToastUtils.show(ForgetPassWordActivity.this, object.getString("msg"));
                    } else {
                        ToastUtils.show(ForgetPassWordActivity.this, object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
