/*
 * Settings menu that sends the user to screens for name, details, phone, address and passwords,
 * lets them set a birthday once, and logs them out. Every tap reaches onViewClicked, which
 * switches on the view id. The birthday branch opens a date picker, and updateBirthday posts the
 * picked date to the server. Whether the birthday can still be set comes from the is extra read in
 * onCreate. Logout clears the stored token and posts an ApiCar event on the default EventBus
 * before the screen closes.
 */
package com.jason.mxclub.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.mxclub.R;
import com.jason.mxclub.callback.LoadingCallback;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;
import com.jason.mxclub.utils.ToastUtils;
import com.lzy.okgo.OkGo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {

    /**
     * Used only to format the picker's upper bound; it has the same pattern as toUnixTime but uses
     * the default locale.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Read from the is extra: null disables the birthday row with no message, 2 shows the
     * already-set toast, and any other value opens the picker.
     */
    String birthdayState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        birthdayState = getIntent().getStringExtra("is");
    }

    /**
     * Parses a yyyy-MM-dd HH:mm string in Locale.CHINA and keeps the first ten digits of the
     * millisecond time; a 13-digit value such as 1700000000123 gives 1700000000, whole seconds.
     * Returns null when parsing fails, and nothing in this class calls it.
     */
    public static String toUnixTime(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String unix = null;
        try {
            unix = String.valueOf(simpleDateFormat.parse(dateTime).getTime()).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unix;
    }

    @OnClick({R.id.tv_info, R.id.img_back, R.id.tv_details, R.id.tv_password, R.id.tv_phone, R.id.tv_payword, R.id.tv_address, R.id.exit, R.id.tv_birthday})
    public void onViewClicked(View view) {
        // One ChangePayWordActivity intent is built up front and shared by the pay and login
        // password branches, which differ only in their extras.
        Intent intent = new Intent(SettingActivity.this, ChangePayWordActivity.class);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_info:
                startActivity(new Intent(SettingActivity.this, ChangeNameActivity.class));
                break;
            case R.id.tv_birthday:
                if(birthdayState!=null)
                {
                    if("2".equals(birthdayState))
                    {
                        ToastUtils.show(SettingActivity.this,"您已设置了生日");
                        break;
                    }
                    Date date = new Date(System.currentTimeMillis());
                    // Today's time, formatted to minutes, becomes the picker's upper bound, so no
                    // future date can be chosen.
                    final String todayTime=dateFormat.format(date);
                    TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            String newTime = "";
                            // Keeps only the part before the first space; the length check matters
                            // only for an all-space string, where split returns no parts and
                            // newTime stays empty.
                            if(time.split(" ").length!=0){
                                newTime = time.split(" ")[0].trim();
                            }
                            updateBirthday(newTime);
                        }
                    },"1950-01-01 00:00:00",todayTime);
                    selector.setIsLoop(true);
                    selector.setMode(TimeSelector.MODE.YMD);
                    selector.show();
                }
                break;
            case R.id.tv_details:
                startActivity(new Intent(SettingActivity.this, UserInfoActivity.class));
                break;
            case R.id.tv_phone:
                startActivity(new Intent(SettingActivity.this, ChangePhoneActivity.class));
                break;
            case R.id.tv_address:
                startActivity(new Intent(SettingActivity.this, AddressActivity.class));
                break;
            case R.id.tv_payword:
                intent.putExtra("info", "pay");
                startActivity(intent);
                break;
            case R.id.tv_password:
                intent.putExtra("info", "login");
                // The login branch also sets string to update, which the pay branch leaves unset.
                intent.putExtra("string","update");
                startActivity(intent);
                break;
            case R.id.exit:
                exit();
                break;
        }
    }

    private void updateBirthday(String birthday){
        OkGo.post("http://api.service.example/index.php?m=ajax&c=Interface&a=setbirthday")
                .params("token", SpUtils.get(this, "token", "").toString())
                .params("birthday",birthday==null?"":birthday)
                .execute(new LoadingCallback(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // The server's msg is shown for success and failure alike; status is
                            // not checked, and birthdayState keeps its old value, so another tap
                            // can open the picker again.
                            ToastUtils.show(SettingActivity.this,jsonObject.getString("msg"));
                            // Code 4000: clear the stored token and open the login screen
                            if ("4000".equals(jsonObject.getString("code"))) {
                                SpUtils.put(SettingActivity.this, "token", "");
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                intent.putExtra("info", "4000");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void exit() {
        // The token is cleared before the event is posted, so ApiCar subscribers that read the
        // stored token find it empty.
        SpUtils.put(SettingActivity.this, "token", "");
        EventBus.getDefault().post(new ApiCar());
        finish();
    }
}
