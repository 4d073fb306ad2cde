/*
 * Exercises the account screens against backend(): the phone change, the pay and login passwords,
 * the real-name review, the nickname, the expired-token path, the partner application and the
 * addresses the web pages load. The @Before method logs in a random phone and keeps its token, and
 * user() reads the server's copy of that account through getinfomation. Each test acts on a screen
 * and then checks the server state, SpUtils or overTls for the request it sent. Screens that need
 * a code first tap tv_code through sendCode, then type what backend().code gives for that phone.
 */
package com.jason.mxclub.ui.mine.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.nextStarted;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.main.activity.LoginActivity;
import com.jason.mxclub.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Token of the account logged in before each test; user() queries with it.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        backend();
        // The phone is 1370000 plus a random number from 0 to 9999 padded to four digits: 0.0421 ×
        // 10000 gives 421, so 13700000421.
        token = login("1370000" + String.format("%04d", (int) (Math.random() * 10000)));
    }

    private JSONObject user() throws Exception {
        return call("getinfomation", "token", token).getJSONObject("data");
    }

    private static void sendCode(Activity activity) {
        // The tap sends the code request, and the button turning disabled is taken as the sign it
        // was handled, so the code is read only after that.
        click(activity.findViewById(R.id.tv_code));
        waitFor(() -> !activity.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void changesThePhone() throws Exception {
        String phone = "1360000" + String.format("%04d", (int) (Math.random() * 10000));
        ChangePhoneActivity activity = open(ChangePhoneActivity.class);
        type(activity.findViewById(R.id.et_phone), phone);
        sendCode(activity);
        // backend().code(phone) yields the code for that phone, which the form needs before
        // submit.
        type(activity.findViewById(R.id.et_code), backend().code(phone));
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        // The change must reach both the server and the mobile_phone value kept in SpUtils.
        assertEquals(phone, user().getString("mobile_phone"));
        assertEquals(phone, SpUtils.get(activity, "mobile_phone", ""));
    }

    @Test
    public void setsThePayPasswordOfSixDigitsAndTheLoginPassword() throws Exception {
        String phone = user().getString("mobile_phone");
        ChangePayWordActivity pay = open(ChangePayWordActivity.class, "info", "pay");
        // Five digits are refused at once with a toast and no wait, so no code is needed yet.
        type(pay.findViewById(R.id.et_payword), "12345");
        click(pay.findViewById(R.id.btn_submit));
        assertEquals("请输入6位数数字密码", ShadowToast.getTextOfLatestToast());
        sendCode(pay);
        type(pay.findViewById(R.id.et_code), backend().code(phone));
        type(pay.findViewById(R.id.et_payword), "123456");
        click(pay.findViewById(R.id.btn_submit));
        waitFor(pay::isFinishing);
        assertEquals("1", user().getString("paypass"));
        // the app keeps only that a pay password is set, and sent it over https
        assertEquals("1", SpUtils.get(pay, "paypass", ""));
        assertTrue(overTls("paypass"));

        // The same screen with info login and string update changes the login password, and
        // logging in with the new one proves it.
        ChangePayWordActivity loginPassword = open(ChangePayWordActivity.class, "info", "login", "string", "update");
        sendCode(loginPassword);
        type(loginPassword.findViewById(R.id.et_code), backend().code(phone));
        type(loginPassword.findViewById(R.id.et_payword), "newpass1");
        click(loginPassword.findViewById(R.id.btn_submit));
        waitFor(loginPassword::isFinishing);
        assertTrue(overTls("modiypass"));
        assertEquals(true, call("login", "mobile_phone", phone, "password", "newpass1").getBoolean("status"));
    }

    @Test
    public void realNameInfoIsReviewed() throws Exception {
        // A full form with name, ID number, driver name, licence number and expiry date yields
        // creditinfo type 2 and is sent over TLS; the second form, with only the name and another
        // ID number, yields type 1.
        UserInfoActivity activity = open(UserInfoActivity.class);
        type(activity.findViewById(R.id.bank_name), "张三");
        type(activity.findViewById(R.id.bank_name_number), "11010519491231002X");
        type(activity.findViewById(R.id.et_driver_name), "张三");
        type(activity.findViewById(R.id.et_driver_license), "110105194912310021");
        type(activity.findViewById(R.id.et_dlicense_time), "2030-01-01");
        click(activity.findViewById(R.id.btn_add_bank));
        waitFor(activity::isFinishing);
        assertEquals("2", user().getJSONObject("creditinfo").getString("type"));
        assertTrue(overTls("userinfo"));

        UserInfoActivity invalid = open(UserInfoActivity.class);
        type(invalid.findViewById(R.id.bank_name), "张三");
        type(invalid.findViewById(R.id.bank_name_number), "110105194912310021");
        click(invalid.findViewById(R.id.btn_add_bank));
        waitFor(invalid::isFinishing);
        assertEquals("1", user().getJSONObject("creditinfo").getString("type"));
    }

    @Test
    public void changesTheNickname() throws Exception {
        ChangeNameActivity activity = open(ChangeNameActivity.class);
        // An empty name only toasts and leaves the screen open; with a name typed the screen
        // finishes and the server shows the new username.
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.et_name), "小明");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        assertEquals("小明", user().getString("username"));
    }

    @Test
    public void anExpiredTokenLeadsToTheLogin() {
        // Stores a token the backend rejects; the submit then starts LoginActivity with info 4000,
        // stores an empty token and toasts.
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        ChangeNameActivity activity = open(ChangeNameActivity.class);
        type(activity.findViewById(R.id.et_name), "小明");
        click(activity.findViewById(R.id.btn_submit));
        Intent intent = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4000", intent.getStringExtra("info"));
        // With x as the fallback, this check passes only if an empty token is stored.
        assertEquals("", SpUtils.get(activity, "token", "x"));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appliesAsAPartnerOnceTheAgreementIsTicked() {
        PartnerActivity partner = open(PartnerActivity.class);
        // The partner page is loaded first, and tv_enter starts PartnerEnterActivity, which is
        // built here from that intent.
        assertEquals("https://api.carclub.example/index.php?m=ajax&c=Interface&a=parnter",
                shadowOf((WebView) partner.findViewById(R.id.webview)).getLastLoadedUrl());
        click(partner.findViewById(R.id.tv_enter));
        Intent intent = shadowOf(partner).getNextStartedActivity();
        PartnerEnterActivity activity = Robolectric.buildActivity(PartnerEnterActivity.class, intent).setup().get();
        type(activity.findViewById(R.id.edit_username), "张三");
        type(activity.findViewById(R.id.edit_phone), "13700001111");
        click(activity.findViewById(R.id.btn_enter));
        // Without cb_agree ticked, enter only toasts and the screen stays open; once ticked, it
        // submits over TLS, finishes and toasts.
        assertEquals("请勾选我已阅读示例公司《APP相关协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        click(activity.findViewById(R.id.btn_enter));
        waitFor(activity::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(overTls("mypartner"));

        // The agreement link starts a page with info xieyi.
        click(activity.findViewById(R.id.xieyi));
        assertEquals("xieyi", shadowOf(activity).getNextStartedActivity().getStringExtra("info"));
    }

    @Test
    public void pagesLoadTheUrlTheirExtrasAskFor() {
        // AboutActivity turns info party and id 3 into the homeparty_detail action with id 3, and
        // WebViewActivity turns url 32 into the questions action with id 32.
        AboutActivity about = open(AboutActivity.class, "info", "party", "id", "3");
        WebView page = about.findViewById(R.id.webview);
        assertEquals("https://api.service.example/index.php?m=ajax&c=Interface&a=homeparty_detail&id=3",
                shadowOf(page).getLastLoadedUrl());
        // no local files and no plain-http parts for the page's scripts
        assertFalse(page.getSettings().getAllowFileAccess());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        WebViewActivity question = open(WebViewActivity.class, "title", "如何租车", "url", "32");
        assertEquals("https://api.rental.example/index.php?m=ajax&c=Interface&a=questions&id=32",
                shadowOf((WebView) question.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
