/*
 * Exercises the login flows end to end: requesting and entering an SMS code on LoginMainActivity,
 * the checks made before any request, the forgotten-password path through LoginActivity and
 * ForgetPassWordActivity, and the expired-login notice. The token saved through SpUtils shows
 * whether a login succeeded. Each successful flow then proves that token against the backend with
 * a "getinfomation" call. requestCode must run before a code is typed, because the code is read
 * from backend() only after it has been sent.
 */
package com.jason.mxclub.ui.main.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.mine.activity.ForgetPassWordActivity;
import com.jason.mxclub.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startTheStandIn() {
        backend();
    }

    /**
     * An empty string, the default passed to SpUtils, means no token has been stored.
     */
    private static String token() {
        return SpUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
    }

    private static void requestCode(Activity activity, String phone) {
        type(activity.findViewById(R.id.et_phone), phone);
        click(activity.findViewById(R.id.tv_code));
        // The wait ends only when the backend has issued a code for this phone and the code button
        // is disabled, so both the request and the screen's reaction must have happened.
        waitFor(() -> backend().code(phone) != null && !activity.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void aNewNumberLogsInWithACodeAndGetsAnAccount() throws Exception {
        String phone = "13900000001";
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        requestCode(activity, phone);

        // A code that cannot match is derived from the real one: if the backend issued "000000"
        // the test types "111111", and otherwise it types "000000".
        type(activity.findViewById(R.id.et_code), "000000".equals(backend().code(phone)) ? "111111" : "000000");
        click(activity.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave no token behind.
        assertEquals("", token());

        type(activity.findViewById(R.id.et_code), backend().code(phone));
        click(activity.findViewById(R.id.btn_login));
        waitFor(activity::isFinishing);
        assertEquals(phone, SpUtils.get(activity, "mobile_phone", ""));
        // The saved token must be accepted by the backend and must belong to this phone number.
        assertEquals(phone, call("getinfomation", "token", token()).getJSONObject("data").getString("mobile_phone"));
    }

    @Test
    public void wrongInputIsRefusedBeforeAnyRequest() {
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_login));
        // With both fields empty, the code is checked first, so its message is the one shown.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.et_phone), "1390000");
        type(activity.findViewById(R.id.et_code), "123456");
        click(activity.findViewById(R.id.btn_login));
        // A seven-digit phone number is refused even with a code present, and the activity stays
        // open.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThenLogsInWithThePasswordLink() throws Exception {
        String phone = "13900000002";
        // The account is created first through the backend by sending and entering a code, so the
        // reset below works on an existing number.
        call("sendNumber", "mobile_phone", phone);
        call("login", "mobile_phone", phone, "code", backend().code(phone));

        LoginMainActivity main = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_password_login));
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        // LoginActivity is built from the intent the password link started, so it keeps the extras
        // the app passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        click(login.findViewById(R.id.tv_forget));
        Intent toForget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPassWordActivity.class.getName(), toForget.getComponent().getClassName());

        ForgetPassWordActivity forget = Robolectric.buildActivity(ForgetPassWordActivity.class, toForget).setup().get();
        requestCode(forget, phone);
        type(forget.findViewById(R.id.et_code), backend().code(phone));
        type(forget.findViewById(R.id.et_payword), "secret88");
        click(forget.findViewById(R.id.btn_submit));
        waitFor(forget::isFinishing);
        // overTls must report true for the "modiypass" request that carried the new password.
        assertTrue(overTls("modiypass"));

        type(login.findViewById(R.id.et_phone), phone);
        type(login.findViewById(R.id.et_password), "secret99");
        click(login.findViewById(R.id.btn_login));
        // A password other than the reset one must be refused before the right one is tried.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login.findViewById(R.id.et_password), "secret88");
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        // A successful password login finishes LoginMainActivity as well as LoginActivity.
        assertTrue(main.isFinishing());
        assertTrue(call("getinfomation", "token", token()).getBoolean("status"));
    }

    @Test
    public void anExpiredLoginSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("info", "4000");
        LoginActivity expired = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // An "info" extra of "4000" makes tv_info visible, and without that extra tv_info is GONE.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_info).getVisibility());
        LoginActivity plain = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.tv_info).getVisibility());
    }
}
