/*
 * Signs a user in with phone and password and holds the shared login request that
 * LoginMainActivity reuses with a code instead. login checks the phone length and posts the phone
 * plus one credential pair. On a true status it stores the token and phone in preferences, posts
 * ApiCar on EventBus and finishes the calling activity. The server's msg is toasted in either
 * case.
 */
package com.jason.mxclub.ui.main.activity;

import android.app.Activity;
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
import com.jason.mxclub.ui.mine.activity.ForgetPassWordActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 密码登录; with info "4000" it says the login has expired.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Only an info extra of "4000" reveals tvInfo; any other value, or none, leaves the
        // layout's visibility unchanged.
        if ("4000".equals(getIntent().getStringExtra("info"))) {
            tvInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_back, R.id.btn_login, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_login:
                // This checks only that the password is not empty; login checks the phone.
                if (etPassword.length() == 0) {
                    ToastUtils.show(this, "请输入密码");
                } else {
                    // Passing "password" as the parameter name makes the request carry
                    // mobile_phone and password.
                    login(this, etPhone.getText().toString(), "password", etPassword.getText().toString());
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
        }
    }

    /**
     * Logs in with the phone and a code or a password; on success keeps the token and the phone,
     * tells the screens that show the user and closes the login screen.
     */
    static void login(final Activity activity, final String phone, String key, String value) {
        // This checks length only: 10 or 12 characters show a toast and send nothing, while any 11
        // characters go on to the request.
        if (phone.length() != 11) {
            ToastUtils.show(activity, "请输入正确的手机号");
            return;
        }
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=login")
                .params("mobile_phone", phone)
                .params(key, value)
                .execute(new LoadingCallback(activity) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getBoolean throws when status is missing or not a boolean; the catch
                            // below then swallows it and no toast is shown.
                            if (jsonObject.getBoolean("status")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                SpUtils.put(activity, "token", data.getString("token"));
                                SpUtils.put(activity, "mobile_phone", data.getString("mobile_phone"));
                                // ApiCar makes subscribers such as LoginMainActivity finish, so a
                                // password login opened from that screen closes both screens.
                                EventBus.getDefault().post(new ApiCar());
                                activity.finish();
                            }
                            // This runs after finish as well, so a successful login still toasts
                            // the server's msg.
                            ToastUtils.show(activity, jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
