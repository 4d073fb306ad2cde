/*
 * Screen where a signed-in user applies to become a partner: they fill in name, phone, ID card and
 * reason, must tick an agreement box, and the form is then posted together with the stored token.
 * Taps on back, the agreement link and submit all reach one handler that switches on the view id.
 * Only submit reaches the network, and only when the box is checked. The server's JSON reply
 * decides whether the screen closes, which message is shown and whether the stored session is
 * reset.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PartnerEnterActivity extends AppCompatActivity {

    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_idcard)
    EditText editIdcard;
    @BindView(R.id.et_reson)
    EditText etReson;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_enter);
        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout; before this call they are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.xieyi, R.id.btn_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.xieyi:
                Intent intent = new Intent(PartnerEnterActivity.this, AboutActivity.class);
                intent.putExtra("info", "xieyi");
                startActivity(intent);
                break;
            case R.id.btn_enter:
                if (cbAgree.isChecked()) {
                    // An unchecked box never reaches the server; a toast asks the user to accept
                    // the agreement instead.
                    applyForPartner();
                } else {
                    ToastUtils.show(this, "请勾选我已阅读示例公司《APP相关协议》");
                }
                break;
        }
    }

    private void applyForPartner() {
        OkGo.post("https://api.service.example/index.php?m=ajax&c=Interface&a=mypartner")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("username", editUsername.getText().toString().trim())
                .params("mobile_phone", editPhone.getText().toString().trim())
                .params("id_card", editIdcard.getText().toString().trim())
                .params("reason", etReson.getText().toString().trim())
                .execute(new LoadingCallback(PartnerEnterActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("status")) {
                                // A true status closes the form, but the msg toast below still
                                // shows for both outcomes, with the finishing activity as its
                                // context.
                                finish();
                            }
                            ToastUtils.show(PartnerEnterActivity.this, jsonObject.getString("msg"));
                            // Code 4000: clear the stored token and open the login screen
                            if ("4000".equals(jsonObject.getString("code"))) {
                                SpUtils.put(PartnerEnterActivity.this, "token", "");
                                Intent intent = new Intent(PartnerEnterActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing status, msg or code key lands here and
                            // is only logged, so the user gets no feedback.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
