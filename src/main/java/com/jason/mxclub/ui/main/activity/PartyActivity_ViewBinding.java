/*
 * Connects a PartyActivity to its layout. The constructor looks up each view by id, stores it in
 * the matching activity field after a type check, and wires the back image to onViewClicked
 * through a listener that filters rapid repeat clicks. unbind reverses this by nulling the fields
 * and removing the listener. It throws if the bindings were already cleared, so it may run only
 * once per binding.
 */
package com.jason.mxclub.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;
import com.jason.mxclub.utils.PtrClassicRefreshLayout;
import com.jason.mxclub.utils.scrollview.MonitorScrollView;

import me.relex.circleindicator.CircleIndicator;

public class PartyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also uses null here as its already-cleared marker.
     */
    private PartyActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View imgBackView;

    @UiThread
    public PartyActivity_ViewBinding(PartyActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyActivity_ViewBinding(final PartyActivity activity, View source) {
        this.target = activity;

        // Each description string names the field in the error raised when the id is missing from
        // the layout or its view has a different type.
        activity.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MonitorScrollView.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        activity.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
        activity.layoutTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_title2, "field 'layoutTitle2'", LinearLayout.class);
        activity.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
        activity.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicRefreshLayout.class);

        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // reset through it.
        PartyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.text_title = null;
            target.scrollView = null;
            target.viewPager = null;
            target.indicator = null;
            target.recyclerView = null;
            target.layoutTop = null;
            target.layoutTitle2 = null;
            target.layoutTitle = null;
            target.ptrFrameLayout = null;

            // The listener holds the activity, so removing it drops the view's reference back to
            // that activity.
            imgBackView.setOnClickListener(null);
            imgBackView = null;
        }
    }

}
