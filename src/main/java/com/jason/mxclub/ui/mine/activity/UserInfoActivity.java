package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b.a.b_2;
import com.b.a.j.h;
import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoActivity extends AppCompatActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.bank_name_number)
    EditText bankNameNumber;
    @BindView(R.id.bank_time)
    EditText bankTime;
    @BindView(R.id.et_driver_name)
    EditText et_driver_name;
    @BindView(R.id.et_driver_license)
    EditText etDriverLicense;
    @BindView(R.id.et_dlicense_time)
    EditText etDlicenseTime;
    @BindView(R.id.bank_protocol)
    TextView bankProtocol;
    @BindView(R.id.btn_add_bank)
    Button btnAddBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add_bank:
                submitUserInfo();
                break;
            default:
                break;
        }
    }

    private void submitUserInfo() {
        h request = (h) b_2.bm("http://api.rental.example/index.php?m=ajax&c=Interface&a=userinfo")
                .b("token", SpUtils.get(this, "token", "").toString())
                .b("truename", bankName.getText().toString())
                .b("id_card", bankNameNumber.getText().toString())
                .b("drivename", et_driver_name.getText().toString())
                .b("drive_no", etDriverLicense.getText().toString())
                .b("effiectime", etDlicenseTime.getText().toString());
        request.a(new LoadingCallback(this) {
            @Override
            public void a(String body, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(body);
                    ToastUtils.show(UserInfoActivity.this, object.getString("msg"));
                    if (object.getBoolean("status")) {
                        //======修改信息成功通知更新
                        EventBus.getDefault().post(new ApiCar());
                        finish();
                    }
                    if ("4000".equals(object.getString("code"))) {
                        //======未登录,token过期
                        SpUtils.put(UserInfoActivity.this, "token", "");
                        Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
