/*
 * Fills in the car consignment form after a login, drives its area picker dialog and photo grid,
 * and submits. It then checks both the success page and the record the backend stored. The photo
 * grid always ends in an add cell: addPhoto taps it, answers the picker with a generated PNG and
 * waits for the grid to grow by one, while tapping any other cell asks to delete that photo. The
 * stored record is read back through backend().consignments(), and the width of the uploaded image
 * shows which photo was kept.
 */
package com.jason.mxclub.ui.main.activity;

import static com.jason.mxclub.StandIn.backend;
import static com.jason.mxclub.StandIn.click;
import static com.jason.mxclub.StandIn.find;
import static com.jason.mxclub.StandIn.follow;
import static com.jason.mxclub.StandIn.login;
import static com.jason.mxclub.StandIn.open;
import static com.jason.mxclub.StandIn.overTls;
import static com.jason.mxclub.StandIn.type;
import static com.jason.mxclub.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jason.mxclub.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Consigning a car from the home page: the form, the area picker, photos, and the success page. */
@RunWith(RobolectricTestRunner.class)
public class TrusteeshipTest {

    @Before
    public void startTheStandIn() {
        backend();
    }

    /** Taps the grid's add cell and picks, in the system's picker, an image of that width. */
    private static void addPhoto(TrusteeshipActivity activity, int width) throws Exception {
        GridView grid = activity.findViewById(R.id.gridView);
        // The add cell is the last cell, so its position is count - 1.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(null, add, add);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = File.createTempFile("picked", ".png");
        // Only the width differs between generated pictures, so reading the width back later shows
        // which upload survived.
        Bitmap bitmap = Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file goes back as the result of the picker request, as if the user had chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // With n photos the grid holds n + 1 cells, so reaching add + 2 cells means one photo was
        // added. For an empty grid, add is 0 and the wait ends at 2 cells.
        waitFor(() -> grid.getAdapter().getCount() == add + 2);
    }

    /** Picks a row by its text in one of the area picker's lists. */
    private static void pick(ListView list, String name) {
        // Every row equal to name is clicked, and the items are compared as strings.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // The checked row must now hold the name, so a name missing from the list cannot pass.
        assertEquals(name, list.getItemAtPosition(list.getCheckedItemPosition()));
    }

    /**
     * Collects every ListView under view depth first, so the picker's province, city and district
     * lists come out in layout order.
     */
    private static void lists(View view, List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void consignACarWithItsAreaAndPhotos() throws Exception {
        login("13800000023");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.text_trusteeship));
        TrusteeshipActivity activity = (TrusteeshipActivity) follow(main);
        type(activity.findViewById(R.id.et_name), "李四");
        // radiobutton2 is the choice that the record checked at the end stores as "女".
        activity.findViewById(R.id.radiobutton2).performClick();
        type(activity.findViewById(R.id.et_phone), "13800000023");
        type(activity.findViewById(R.id.car_number), "鲁A12345");
        type(activity.findViewById(R.id.car_brand), "奔驰");
        type(activity.findViewById(R.id.car_type), "S450");
        type(activity.findViewById(R.id.car_year), "2018");
        type(activity.findViewById(R.id.et_price), "800");
        click(activity.findViewById(R.id.use_beuss));

        // the area picker starts at 山东省 济南市 历下区; the lists follow the province and city
        click(activity.findViewById(R.id.car_area));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> lists = new ArrayList<>();
        lists(picker, lists);
        // The district list is at index 2, and before any pick its checked row is 历下区.
        assertEquals("历下区", lists.get(2).getItemAtPosition(lists.get(2).getCheckedItemPosition()));
        // Province is picked first, then city, then district, following the order in which each
        // list depends on the one before it.
        pick(lists.get(0), "浙江省");
        pick(lists.get(1), "杭州市");
        pick(lists.get(2), "西湖区");
        click(find(picker, "确定"));
        assertEquals("浙江省-杭州市-西湖区", ((TextView) activity.findViewById(R.id.car_area)).getText().toString());

        // two photos, the first deleted again through the confirm dialog
        addPhoto(activity, 40);
        addPhoto(activity, 20);
        GridView grid = activity.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        // Tapping photo 0 opens a confirm dialog, and confirming removes the photo, so three cells
        // (two photos and add) become two.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
        assertEquals(2, grid.getAdapter().getCount());

        click(activity.findViewById(R.id.submit));
        waitFor(activity::isFinishing);
        assertTrue(follow(activity) instanceof TrustrrshipedActivity);
        // overTls must report true for the "cartrusteeship" request that carried the form.
        assertTrue(overTls("cartrusteeship"));
        List<Map<String, Object>> consignments = backend().consignments();
        // The newest consignment is the last in the list, which is the one this test submitted.
        Map<String, Object> held = consignments.get(consignments.size() - 1);
        assertEquals("李四", held.get("truename"));
        assertEquals("女", held.get("sex"));
        assertEquals("浙江省", held.get("province"));
        assertEquals("西湖区", held.get("district"));
        assertEquals("自驾用车,商务用车", held.get("use_range"));
        // The width-40 photo was deleted, so the uploaded car_img must be the width-20 one.
        assertEquals(20, ImageIO.read(new URL(held.get("car_img").toString())).getWidth());
    }

    @Test
    public void theLastCellAddsEvenWhenTheGridScrolls() throws Exception {
        login("13800000024");
        TrusteeshipActivity activity = open(TrusteeshipActivity.class);
        // Eight photos plus the add cell make nine cells.
        for (int i = 0; i < 8; i++) {
            addPhoto(activity, 10 + i);
        }
        GridView grid = activity.findViewById(R.id.gridView);
        // Fewer child views than items proves that part of the grid is scrolled out of view.
        assertTrue(grid.getChildCount() < grid.getCount());
        // Position 7 is the eighth photo, not the add cell, so the tap must ask to delete it.
        grid.performItemClick(null, 7, 7);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "要删除这张图片吗?") != null);
        // The add cell is still reached by its position, count - 1 = 8, while the grid is
        // scrolled.
        addPhoto(activity, 30);
    }
}
