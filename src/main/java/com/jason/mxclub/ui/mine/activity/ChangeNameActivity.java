/*
 * Lets the user submit a new nickname, refusing blank input before any request is made. submitName
 * posts the stored token with the trimmed text and shows the server's msg either way. On success
 * it posts an ApiCar event and closes; a "4000" code clears the token and opens LoginActivity.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public class ChangeNameActivity extends AppCompatActivity {

    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming makes input of only spaces count as empty, e.g. "   " has length 0
                // after trim, so the prompt shows and no request is sent.
                if (etName.getText().toString().trim().length() == 0) {
                    ToastUtils.show(this, "请输入昵称");
                } else {
                    submitName();
                }
                break;
        }
    }

    private void submitName() {
        // The same trimmed text is sent, so leading and trailing spaces never reach the server.
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=modiyname")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("username", etName.getText().toString().trim())
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // msg is shown before status is checked, so the user sees it on
                            // success and failure alike.
                            ToastUtils.show(ChangeNameActivity.this, object.getString("msg"));
                            if (object.getBoolean("status")) {
                                // The ApiCar event goes to any EventBus subscribers before the
                                // screen closes; on failure the screen stays open for another try.
                                EventBus.getDefault().post(new ApiCar());
                                finish();
                            }
                            // getString throws when the reply has no "code", and the catch
                            // swallows it after the toast and any success steps already ran.
                            if ("4000".equals(object.getString("code"))) {
                                SpUtils.put(ChangeNameActivity.this, "token", "");
                                Intent intent = new Intent(ChangeNameActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON or lacks msg or status is only logged, and
                            // no toast appears.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
