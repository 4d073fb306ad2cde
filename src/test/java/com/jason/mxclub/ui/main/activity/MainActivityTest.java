/*
 * Checks that the manifest's launch intent resolves to MainActivity and that the bottom tabs start
 * on the home tab. It then checks that posting an ApiRequest on the default EventBus moves the
 * selection to the rent tab. The main looper is idled between the post and the asserts, so any
 * work queued for the main thread runs first.
 */
package com.jason.mxclub.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jason.mxclub.R;
import com.jason.mxclub.event.ApiRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromTheManifestAndApiRequestOpensTheRentTab() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jason.mxclub");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TextView home = activity.findViewById(R.id.tab_main);
        TextView rent = activity.findViewById(R.id.tab_go);
        assertEquals("首页", home.getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tab_mine)).getText().toString());
        assertTrue(home.isSelected());

        EventBus.getDefault().post(new ApiRequest());
        // Without this idle, work the post queued on the main thread may not have run, and the
        // selection could still be on home.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(rent.isSelected());
        assertFalse(home.isSelected());
    }
}
