/*
 * Signs a user in with phone and SMS code. tv_code asks the server to send a code and starts a
 * countdown on that label, and btn_login reuses LoginActivity.login with "code" as the field name.
 * The screen stays registered on EventBus from onCreate to onDestroy and finishes on ApiCar, which
 * login posts after any success, including one made in a LoginActivity opened from here.
 */
package com.jason.mxclub.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.utils.CodeCountDownTimer;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 验证码登录: a number without an account gets one; 密码登录 opens LoginActivity.
 */
public class LoginMainActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        ButterKnife.bind(this);
        // Registering after binding means an ApiCar can only arrive once the views exist.
        // onDestroy must unregister, or the bus keeps a reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //======登录成功(含密码登录)后关闭
    @Subscribe
    public void onMessageEvent(ApiCar event) {
        finish();
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.btn_login, R.id.tv_password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_code:
                sendVerifyCode();
                break;
            case R.id.btn_login:
                // This checks only that the code is not empty; the phone's 11-character check
                // happens inside login.
                if (etCode.length() == 0) {
                    ToastUtils.show(this, "请输入验证码");
                } else {
                    LoginActivity.login(this, etPhone.getText().toString(), "code", etCode.getText().toString());
                }
                break;
            case R.id.tv_password_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    private void sendVerifyCode() {
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=sendNumber")
                .params("mobile_phone", etPhone.getText().toString())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getBoolean("status")) {
                                // The timer runs 60000 ms in all at 1000 ms intervals, which is 60
                                // one-second ticks. It starts only when status is true, and a new
                                // timer starts on each successful send.
                                new CodeCountDownTimer(tvCode, 60 * 1000, 1000).start();
                            }
                            // The server's msg is toasted whether or not the send succeeded.
                            ToastUtils.show(LoginMainActivity.this, object.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
