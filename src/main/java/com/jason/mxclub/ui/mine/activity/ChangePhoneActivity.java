/*
 * Screen that binds a new phone number to the account: the user types the number, requests an SMS
 * code for it, types the code and submits. requestVerificationCode and submitBindPhone both read
 * etPhone at the moment they are called, so editing the number after requesting a code sends the
 * edited value on submit. On success the new number replaces "mobile_phone" in preferences, the
 * same key ChangePayWordActivity displays.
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

/**
 * 绑定手机号
 */
public class ChangePhoneActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_submit, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                submitBindPhone();
                break;
            case R.id.tv_code:
                requestVerificationCode();
                break;
        }
    }
    /**
     * 请求验证码
     */
    private void requestVerificationCode(){
        // No format check happens here; the typed text goes out as-is, and the server's msg is
        // shown whether status is true or false.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=sendNumber")
                .params("mobile_phone", etPhone.getText().toString())
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if(jsonObject.getBoolean("status")){
                                JSONObject obj=jsonObject.getJSONObject("data");
                                String vertfyCode=obj.getString("code");
                                // A countdown of 60000 ms in 1000 ms steps on tvCode, started only
                                // when status is true; a rejected number only shows msg.
                                CodeCountDownTimer timer=new CodeCountDownTimer(tvCode,60000,1000);
                                timer.start();
                                ToastUtils.show(ChangePhoneActivity.this,jsonObject.getString("msg"));
                            }else{
                                ToastUtils.show(ChangePhoneActivity.this,jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //提交更换手机号
    private void submitBindPhone(){
        // Sends the saved token with the number and code; a "4000" reply below clears that token.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=bindphone")
                .params("token", SpUtils.get(this,"token","").toString())
                .params("mobile_phone", etPhone.getText().toString())
                .params("code", etCode.getText().toString())
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if(jsonObject.getBoolean("status")){
                                // Preferences take the field's text only after the server accepts,
                                // and success closes the screen without a toast.
                                SpUtils.put(ChangePhoneActivity.this,"mobile_phone",etPhone.getText().toString());
                                finish();
                            }else{
                                ToastUtils.show(ChangePhoneActivity.this,jsonObject.getString("msg"));
                            }
                            // getString needs a code key: when the reply lacks one, the exception
                            // goes to the catch below after the status branch has already run. A
                            // "4000" value clears the token and opens LoginActivity with info
                            // "4000".
                            if("4000".equals(jsonObject.getString("code"))){
                                SpUtils.put(ChangePhoneActivity.this,"token","");
                                Intent intent=new Intent(ChangePhoneActivity.this,LoginActivity.class);
                                intent.putExtra("info","4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
