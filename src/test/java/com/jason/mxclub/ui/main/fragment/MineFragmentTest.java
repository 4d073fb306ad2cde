/*
 * Drives the 我的 tab of MainActivity. Logged out, the profile shows 未登录 and most links start
 * LoginMainActivity; logged in, the name and level come from getinfomation and each link starts
 * its own screen. Other tests pick an avatar and check that the uploaded file is served back byte
 * for byte, walk the credit check from empty to refused to accepted, share the link from the share
 * endpoint, and log out through SettingActivity. The last test checks that MineFragment leaves
 * EventBus when its activity is destroyed. Every other test opens the tab through openTheMineTab,
 * which fills activity for shownName and tap.
 */
package com.jason.mxclub.ui.main.fragment;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.nextStarted;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.ui.main.activity.LoginMainActivity;
import com.jason.mxclub.ui.main.activity.MainActivity;
import com.jason.mxclub.ui.mine.activity.AboutActivity;
import com.jason.mxclub.ui.mine.activity.BalanceActivity;
import com.jason.mxclub.ui.mine.activity.DiscountActivity;
import com.jason.mxclub.ui.mine.activity.IntegralActivity;
import com.jason.mxclub.ui.mine.activity.MemberActivity;
import com.jason.mxclub.ui.mine.activity.OrderActivity;
import com.jason.mxclub.ui.mine.activity.PartnerActivity;
import com.jason.mxclub.ui.mine.activity.ProblemActivity;
import com.jason.mxclub.ui.mine.activity.SettingActivity;
import com.jason.mxclub.ui.mine.activity.UserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The 我的 tab from MainActivity: the profile, its links, the avatar, the credit check and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by openTheMineTab and null until then, so shownName and tap need that call first.
     */
    private MainActivity activity;

    @Before
    public void startTheStandIn() {
        backend();
    }

    /**
     * Tapping tab_mine switches tabs on the same activity; the loop then empties the queue of
     * started intents, so tap and tapOpens see only the starts their own taps cause.
     */
    private void openTheMineTab() {
        activity = open(MainActivity.class);
        click(activity.findViewById(R.id.tab_mine));
        // the home page's request for the location permissions
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private String shownName() {
        return ((TextView) activity.findViewById(R.id.user_name)).getText().toString();
    }

    /** Taps the view and gives the screen it started. */
    private Intent tap(int id) {
        // nextStarted gives what the tap started, and tapOpens adds the check that its component
        // is the expected class.
        click(activity.findViewById(id));
        return nextStarted(activity);
    }

    private Intent tapOpens(int id, Class<? extends Activity> screen) {
        Intent intent = tap(id);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loggedOutItShowsNotLoggedInAndItsLinksAskForALogin() {
        openTheMineTab();
        assertEquals("未登录", shownName());
        // Without a login the level label is invisible rather than gone, so it still takes its
        // space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.user_vip).getVisibility());
        // Every account link needs a login, including the avatar and the settings arrow; help and
        // about do not, and about passes info aboutus.
        for (int id : new int[]{R.id.user_head, R.id.tv_user, R.id.tv_auth, R.id.tv_balance, R.id.layout_order,
                R.id.tv_integration, R.id.tv_coupons, R.id.layout_partner, R.id.img_right}) {
            tapOpens(id, LoginMainActivity.class);
        }
        tapOpens(R.id.layout_problem, ProblemActivity.class);
        assertEquals("aboutus", tapOpens(R.id.layout_about, AboutActivity.class).getStringExtra("info"));
        click(activity.findViewById(R.id.layout_share));
        // Share opens a popup even without a login, and the wait ends once the application records
        // one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    }

    @Test
    public void loggedInItShowsTheNameAndLevelAndEachLinkOpensItsScreen() throws Exception {
        // login returns the token, and the same getinfomation call the tab makes gives the
        // expected values.
        String token = login("13911110001");
        JSONObject user = call("getinfomation", "token", token).getJSONObject("data");
        openTheMineTab();
        // The name arrives after the tab's own request, so it is polled; the level label then
        // shows the user's name field and becomes visible.
        waitFor(() -> user.optString("username").equals(shownName()));
        assertTrue(overTls("getinfomation"));
        TextView vip = activity.findViewById(R.id.user_vip);
        assertEquals(user.getString("name"), vip.getText().toString());
        assertEquals(View.VISIBLE, vip.getVisibility());

        // The member screen receives the level name as info, and settings receives isbirthday as
        // the is extra.
        assertEquals(user.getString("name"), tapOpens(R.id.tv_user, MemberActivity.class).getStringExtra("info"));
        tapOpens(R.id.tv_balance, BalanceActivity.class);
        tapOpens(R.id.layout_order, OrderActivity.class);
        tapOpens(R.id.tv_integration, IntegralActivity.class);
        tapOpens(R.id.tv_coupons, DiscountActivity.class);
        tapOpens(R.id.layout_partner, PartnerActivity.class);
        tapOpens(R.id.layout_problem, ProblemActivity.class);
        tapOpens(R.id.layout_about, AboutActivity.class);
        assertEquals(user.getString("isbirthday"), tapOpens(R.id.img_right, SettingActivity.class).getStringExtra("is"));
    }

    @Test
    public void aNewAvatarIsUploadedAndServed() throws Exception {
        String token = login("13911110002");
        openTheMineTab();
        click(activity.findViewById(R.id.user_head));
        // The avatar tap starts a picker for result, and the test answers it itself with a file
        // URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // createTempFile has already made the file, so the copy needs REPLACE_EXISTING or
        // Files.copy would throw FileAlreadyExistsException.
        File image = File.createTempFile("avatar", ".png");
        try (InputStream art = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.mr_touxiang)) {
            Files.copy(art, image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The wait watches for the ico field to become a path containing /files/.
        waitFor(() -> ico(token).contains("/files/"));

        String ico = ico(token);
        // Exactly one picture_ file must be in the cache directory, and the served avatar must
        // equal it byte for byte, so what was uploaded is that cached copy.
        File[] copies = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("picture_"));
        assertEquals(1, copies.length);
        try (InputStream served = new URL(ico).openStream()) {
            assertArrayEquals(Files.readAllBytes(copies[0].toPath()), readAll(served));
        }
    }

    /**
     * Checked exceptions are wrapped in IllegalStateException so that ico can be called from
     * inside the waitFor lambda.
     */
    private static String ico(String token) {
        try {
            return call("getinfomation", "token", token).getJSONObject("data").getString("ico");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream and, with an 8192-byte buffer, never 0, so the
        // loop stops only at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void authRunsTheCreditCheck() throws Exception {
        String token = login("13911110003");
        openTheMineTab();
        // With no real-name info stored yet, auth opens the form straight away with an empty type.
        assertEquals("", tapOpens(R.id.tv_auth, UserInfoActivity.class).getStringExtra("type"));

        // Stores info with the ID number 123 directly through userinfo; the next tap then shows
        // CheckStatusDialog with the refusal text, and its button reopens the form with an empty
        // type.
        call("userinfo", "token", token, "truename", "张三", "id_card", "123", "drivename", "张三",
                "drive_no", "123", "effiectime", "2030-01-01");
        click(activity.findViewById(R.id.tv_auth));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MineFragment.CheckStatusDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("信息审核未通过", ((TextView) dialog.findViewById(R.id.check_msg1)).getText().toString());
        click(dialog.findViewById(R.id.check_btn));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("", form.getStringExtra("type"));

        // With the full ID number stored, the tap opens the form with type 2 instead of the
        // dialog.
        call("userinfo", "token", token, "truename", "张三", "id_card", "11010519491231002X", "drivename", "张三",
                "drive_no", "123", "effiectime", "2030-01-01");
        assertEquals("2", tapOpens(R.id.tv_auth, UserInfoActivity.class).getStringExtra("type"));
    }

    @Test
    public void sharingTheAppSendsTheStandInsLink() throws Exception {
        openTheMineTab();
        click(activity.findViewById(R.id.layout_share));
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // The WeChat item starts a chooser whose EXTRA_INTENT is an ACTION_SEND, and its text must
        // contain the share_url the share endpoint returns.
        click(popup[0].getContentView().findViewById(R.id.share_wechat));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = call("share").getJSONObject("data").getString("share_url");
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }

    @Test
    public void closingTheAppLeavesTheMineTabNoLongerListening() {
        // Built directly rather than through open(), so destroy() can be driven on the controller;
        // fragment 2 is the mine tab and must be on the default EventBus until then.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment mine = app.get().getSupportFragmentManager().getFragments().get(2);
        assertTrue(mine instanceof MineFragment && EventBus.getDefault().isRegistered(mine));
        app.destroy();
        assertFalse(EventBus.getDefault().isRegistered(mine));
    }

    @Test
    public void loggingOutInSettingsShowsNotLoggedInAgain() throws Exception {
        login("13911110004");
        openTheMineTab();
        // Waits for a loaded name, one that is neither the 未登录 label nor empty.
        waitFor(() -> !"未登录".equals(shownName()) && !shownName().isEmpty());
        click(activity.findViewById(R.id.img_right));
        // follow gives the activity the tap started, here SettingActivity; its exit button logs
        // out, and the tab must then return to 未登录.
        SettingActivity settings = (SettingActivity) follow(activity);
        click(settings.findViewById(R.id.exit));
        waitFor(() -> "未登录".equals(shownName()));
    }
}
