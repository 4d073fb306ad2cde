/*
 * Tests the settings screen, its links and logout, the birthday dialog, and the address list and
 * form behind it. Before each test a fresh random user logs in, and this instance subscribes to
 * EventBus, collecting InfoMessage and ApiCar events in posted so tests can check what a screen
 * announced. Addresses are made either through the form and its three-level region picker or
 * directly by request. The list, the adapter rows and the server copy are then compared.
 */
package com.jason.mxclub.ui.mine.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.call;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.clickRow;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.first;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.rowText;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiCar;
import com.jason.mxclub.event.InfoMessage;
import com.jason.mxclub.model.Mine;
import com.jason.mxclub.ui.mine.adapter.AddressAdapter;
import com.jason.mxclub.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The settings screen as MineFragment opens it, and the addresses behind it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The token of the user logged in before each test; every call in the test acts as that user.
     */
    private String token;
    /**
     * Holds the events caught by the subscribers below, in posting order. EventBus's default mode
     * delivers on the posting thread, so a click's event is present as soon as the click returns.
     */
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        backend();
        // Each test gets a random phone number: 1350000 plus four digits padded by %04d, so 42
        // gives 13500000042. Each test therefore usually starts with no addresses and no birthday.
        token = login("1350000" + String.format("%04d", (int) (Math.random() * 10000)));
        // Registered here and unregistered after each test, so a finished test stops receiving
        // events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onInfo(InfoMessage message) {
        posted.add(message);
    }

    @Subscribe
    public void onCar(ApiCar event) {
        posted.add(event);
    }

    /** Started as MineFragment starts it: extra is = getinfomation's isbirthday. */
    private SettingActivity settings() throws Exception {
        // isbirthday is read afresh on each call, so a second call reflects a birthday set in
        // between.
        return open(SettingActivity.class, "is",
                call("getinfomation", "token", token).getJSONObject("data").getString("isbirthday"));
    }

    private JSONArray addresses() throws Exception {
        return call("myaddress", "token", token).getJSONArray("data");
    }

    /** Picks the first province, its first city and that city's first district; gives "p c d". */
    private static String pickArea(CreateAddressActivity activity) throws Exception {
        // Walks the region dialog through three levels. getsheng gives the provinces, and getcity
        // with a chosen area_id gives the next level, so the picks are province, then city, then
        // district.
        click(activity.findViewById(R.id.tv_area));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.getWindow().getDecorView();
        JSONObject level = call("getsheng");
        List<String> names = new ArrayList<>();
        for (int depth = 0; depth < 3; depth++) {
            JSONObject first = level.getJSONArray("data").getJSONObject(0);
            String place = first.getString("area_name");
            // The names appear only once the picker has loaded them, hence the wait before each
            // click.
            waitFor(() -> find(picker, place) != null);
            click(find(picker, place));
            names.add(place);
            // On the last pass this fetches the level under the district, which goes unused.
            level = call("getcity", "area_id", first.getString("area_id"));
        }
        // The dialog closes itself after the third pick.
        assertFalse(dialog.isShowing());
        return String.join(" ", names);
    }

    private static AddressAdapter list(AddressActivity activity) {
        return (AddressAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void addsAnAddressThroughTheRegionPickerThenEditsIt() throws Exception {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.tv_address));
        AddressActivity addresses = (AddressActivity) follow(settings);
        click(addresses.findViewById(R.id.btn_add));
        CreateAddressActivity add = (CreateAddressActivity) follow(addresses);
        // Saving with no region toasts 请选择地区. Saving with a region but no detail toasts 请填写详细地址.
        click(add.findViewById(R.id.btn_add_bank));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        String area = pickArea(add);
        assertEquals(area, ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        click(add.findViewById(R.id.btn_add_bank));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        type(add.findViewById(R.id.et_address), "文三路1号");
        click(add.findViewById(R.id.btn_add_bank));
        waitFor(add::isFinishing);
        assertTrue(overTls("addaddress"));
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        // The list shows the region with two spaces between the parts, so "p c d" becomes "p  c
        // d".
        assertEquals(area.replace(" ", "  "), rowText(rows, 0, area.replace(" ", "  ")).getText().toString());

        // Outside order mode, tapping a row opens the same form titled 修改地址.
        clickRow(rowText(rows, 0, "文三路1号"));
        CreateAddressActivity edit = (CreateAddressActivity) follow(addresses);
        assertEquals("修改地址", ((TextView) edit.findViewById(R.id.text_title)).getText().toString());
        type(edit.findViewById(R.id.et_address), "文二路2号");
        click(edit.findViewById(R.id.btn_add_bank));
        waitFor(edit::isFinishing);
        assertTrue(overTls("modiyaddress"));
        rowText(rows, 0, "文二路2号");
        JSONObject saved = addresses().getJSONObject(0);
        // Editing only the detail must keep the region on the server and update the one address
        // rather than add a second.
        assertEquals(area, saved.getString("province") + " " + saved.getString("city") + " " + saved.getString("district"));
        assertEquals(1, addresses().length());
    }

    @Test
    public void aSecondAddressMadeDefaultIsTheOnlyDefault() throws Exception {
        call("addaddress", "token", token, "province", "浙江省", "city", "杭州市", "district", "西湖区",
                "address", "文三路1号", "default", "1");
        call("addaddress", "token", token, "province", "浙江省", "city", "宁波市", "district", "海曙区",
                "address", "中山路2号", "default", "0");
        AddressActivity activity = open(AddressActivity.class);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Clicks the check box in the second row, the address that is not yet default.
        click(rowOfCheck(rowText(rows, 1, "中山路2号")));
        // Waits until the reloaded list holds both rows and the second is default. The first row
        // must then be cleared.
        waitFor(() -> list(activity).getData().size() == 2 && "1".equals(byAddress(activity, "中山路2号").getDefaultX()));
        assertEquals("0", byAddress(activity, "文三路1号").getDefaultX());
        JSONArray saved = addresses();
        String flags = "";
        // Builds address=flag pairs in server order, each followed by a space. The expected string
        // requires exactly one address flagged 1.
        for (int i = 0; i < saved.length(); i++) {
            flags += saved.getJSONObject(i).getString("address") + "=" + saved.getJSONObject(i).getString("default") + " ";
        }
        assertEquals("文三路1号=0 中山路2号=1 ", flags);
    }

    private static View rowOfCheck(TextView inRow) {
        // The check box is looked up in the text's direct parent, so the text and the check box
        // must share that parent.
        return ((ViewGroup) inRow.getParent()).findViewById(R.id.is_check);
    }

    /**
     * Returns the adapter row with that address, or null when none matches.
     */
    private static Mine.AddressList.DataBean byAddress(AddressActivity activity, String address) {
        for (Mine.AddressList.DataBean row : list(activity).getData()) {
            if (address.equals(row.getAddress())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void inOrderModeATappedAddressGoesToTheBooking() throws Exception {
        call("addaddress", "token", token, "province", "浙江省", "city", "杭州市", "district", "西湖区",
                "address", "文三路1号", "default", "1");
        // With info set to order, tapping an address posts one InfoMessage and finishes the screen
        // instead of opening the editor.
        AddressActivity activity = open(AddressActivity.class, "info", "order");
        clickRow(rowText(activity.findViewById(R.id.recyclerView), 0, "文三路1号"));
        assertEquals(1, posted.size());
        String info = ((InfoMessage) posted.get(0)).info;
        // what OnlineBookingActivity shows from it
        assertEquals("浙江省杭州市西湖区", info.split(" ")[0]);
        // The region parts come joined with no space, before the first space, and the address
        // follows the first run of four spaces.
        assertEquals("文三路1号", info.split("    ")[1]);
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void setsTheBirthdayOnce() throws Exception {
        click(settings().findViewById(R.id.tv_birthday));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = first(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so 4 means May.
        picker.updateDate(1990, 4, 17);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "生日设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the recorded dialogs so that the assertNull below sees only what the second tap
        // opens.
        ShadowAlertDialog.reset();
        click(settings().findViewById(R.id.tv_birthday));
        // With isbirthday now set, the tap only toasts 您已设置了生日.
        assertEquals("您已设置了生日", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void linksOpenTheirScreensAndExitLogsOut() throws Exception {
        SettingActivity settings = settings();
        int[] links = {R.id.tv_info, R.id.tv_details, R.id.tv_phone, R.id.tv_address, R.id.tv_payword, R.id.tv_password};
        Class<?>[] screens = {ChangeNameActivity.class, UserInfoActivity.class, ChangePhoneActivity.class,
                AddressActivity.class, ChangePayWordActivity.class, ChangePayWordActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(settings.findViewById(links[i]));
            // Each click's intent is taken off Robolectric's queue in turn, so every link is
            // checked against the screen it opened.
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The pay-word link and the password link both open ChangePayWordActivity and are told
            // apart by info, pay or login. The other links carry no info.
            assertEquals(i == 4 ? "pay" : i == 5 ? "login" : null, intent.getStringExtra("info"));
        }
        click(settings.findViewById(R.id.exit));
        // exit must leave the token stored as an empty string, post ApiCar as the first event and
        // finish the screen.
        assertEquals("", SpUtils.get(settings, "token", "x"));
        assertEquals(ApiCar.class, posted.get(0).getClass());
        assertEquals(true, settings.isFinishing());
    }
}
