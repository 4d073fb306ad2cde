/*
 * Screen that sets either a six-digit pay password or a login password for the stored phone
 * number, confirmed by an SMS code. The mode comes from the "info" intent extra read in onCreate:
 * "pay" sets the label, hint and numeric masked input, and any other non-null value labels the
 * field for the login password. Clicks go through onViewClicked: the code link calls
 * requestVerificationCode, which starts a 60-second countdown on tvCode. Submit picks
 * submitPayPassword or modifyLoginPassword by the same info value. Both submits send the phone
 * shown in phoneNumber with the typed code and password, and only the pay path also sends the
 * saved token.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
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

public class ChangePayWordActivity extends AppCompatActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_payword)
    EditText etPayword;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    /**
     * Mode from the "info" extra; when it is null neither label is changed and submit does
     * nothing.
     */
    String info;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    /**
     * Kept so the network callbacks below can show toasts after the request returns.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pass);
        ButterKnife.bind(this);
        context=this;

        // The phone number is read from preferences rather than typed, so the code request and
        // both submits always use the saved number.
        phoneNumber.setText(SpUtils.get(context,"mobile_phone","").toString());
        info=getIntent().getStringExtra("info");
        if(info!=null){
            if(info.equals("pay")){
                tvPwd.setText("支付密码");
                etPayword.setHint("请输入6位数数字密码");
                // Combining the number class with the password variation gives a numeric keypad
                // and masks the digits.
                etPayword.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }else{
                tvPwd.setText("登录密码");
            }
        }
    }

    @OnClick({R.id.img_back, R.id.btn_submit, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                if (info != null) {
                    if (info.equals("pay")) {
                        // The two bounds together accept exactly six characters, e.g. 5 or 7 show
                        // the hint toast instead; keeping it to digits is left to the input type
                        // set in onCreate.
                        if ( etPayword.length() >= 6&&etPayword.length()<=6) {
                            submitPayPassword();
                        }else{
                            ToastUtils.show(this,"请输入6位数数字密码");
                        }
                    }else{
                                // The login path has no length check here and sends whatever was
                                // typed.
                                modifyLoginPassword();
                    }
                }
                break;
            case R.id.tv_code:
                requestVerificationCode();
                break;
        }
    }
    //修改登录密码
    private void modifyLoginPassword(){
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=modiypass")
                .params("mobile_phone", phoneNumber.getText().toString())
                .params("code", etCode.getText().toString())
                .params("password", etPayword.getText().toString())
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // On status true the screen closes, yet the msg toast below still runs
                            // because finish only schedules the close.
                            if(jsonObject.getBoolean("status")){
                                finish();
                            }
                           ToastUtils.show(context,jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 提交支付密码
     */
    private void submitPayPassword() {
        // Unlike the login path, this request carries the saved token, which a "4000" reply below
        // clears.
        OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=paypass")
                .params("token", SpUtils.get(context,"token","").toString())
                .params("mobile_phone", phoneNumber.getText().toString())
                .params("code", etCode.getText().toString())
                .params("password", etPayword.getText().toString())
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if(jsonObject.getBoolean("status")){
                                // "1" says a pay password is set, as getinfomation's paypass does;
                                // the password itself is not kept
                                SpUtils.put(ChangePayWordActivity.this,"paypass","1");
                                finish();
                            }
                            // optString gives an empty string when code is absent, so only an
                            // explicit "4000" clears the token and opens LoginActivity with info
                            // "4000"; this check runs whether or not status was true.
                            if("4000".equals(jsonObject.optString("code"))){
                                SpUtils.put(ChangePayWordActivity.this,"token","");
                                Intent intent=new Intent(ChangePayWordActivity.this,LoginActivity.class);
                                intent.putExtra("info","4000");
                                startActivity(intent);
                            }
                            ToastUtils.show(context,jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 请求验证码
     */
    private void requestVerificationCode(){
        // Asks the server to send a code to the displayed number; the user then types it into
        // etCode before submitting.
        OkGo.post("http://api.rental.example/index.php?m=ajax&c=Interface&a=sendNumber")
                .params("mobile_phone", phoneNumber.getText().toString())
                .execute(new LoadingCallback(this){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if(jsonObject.getBoolean("status")){
                                JSONObject obj=jsonObject.getJSONObject("data");
                                String vertfyCode=obj.getString("code");
                                // 60000 ms total at 1000 ms ticks gives a 60-second countdown on
                                // tvCode, started only after a reply with status true.
                                CodeCountDownTimer timer=new CodeCountDownTimer(tvCode,60000,1000);
                                timer.start();
                                ToastUtils.show(ChangePayWordActivity.this,jsonObject.getString("msg"));
                            }else{
                                ToastUtils.show(ChangePayWordActivity.this,jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
