/*
 * Lets the user enter a name, an id card number and driver licence details, then posts them
 * together with the stored token. Taps on img_back and btn_add_bank both land in
 * onViewClicked(View), which either closes the screen or calls submitUserInfo. On a true status it
 * posts an ApiCar event on the default EventBus and finishes. A "4000" code clears the token and
 * opens LoginActivity.
 */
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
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
        // Binding must follow setContentView, because onViewClicked and submitUserInfo read the
        // bound fields.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_add_bank})
    public void onViewClicked(View view) {
        // Dispatches on the id because both clickable views share one handler. Any other id
        // reaches default and is ignored.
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
        // Field text is sent exactly as typed, with no trimming or empty check here, so blank
        // fields reach the server as empty strings.
        PostRequest request = OkGo.post("https://api.rental.example/index.php?m=ajax&c=Interface&a=userinfo")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("truename", bankName.getText().toString())
                .params("id_card", bankNameNumber.getText().toString())
                .params("drivename", et_driver_name.getText().toString())
                .params("drive_no", etDriverLicense.getText().toString())
                .params("effiectime", etDlicenseTime.getText().toString());
        request.execute(new LoadingCallback(this) {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(body);
                    // The message is shown before status is checked, so the user sees the server's
                    // text whether the save worked or not. A missing "msg" key throws
                    // JSONException and skips everything below.
                    ToastUtils.show(UserInfoActivity.this, object.getString("msg"));
                    if (object.getBoolean("status")) {
                        //======修改信息成功通知更新
                        EventBus.getDefault().post(new ApiCar());
                        // Runs only when status is true. On failure the form stays open and keeps
                        // what was typed.
                        finish();
                    }
                    // Checked even when status was true. getString throws if "code" is absent,
                    // which sends control to the catch block.
                    if ("4000".equals(object.getString("code"))) {
                        //======未登录,token过期
                        SpUtils.put(UserInfoActivity.this, "token", "");
                        Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                        intent.putExtra("info", "4000");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Failures are only logged and no toast is shown, so a malformed body gives
                    // the user no feedback beyond any earlier message.
                    e.printStackTrace();
                }
            }
        });
    }
}
