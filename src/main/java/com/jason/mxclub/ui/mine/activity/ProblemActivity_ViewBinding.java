/*
 * Assigns ProblemActivity's list and refresh-layout fields from views found by id, and sends taps
 * on the back image to its no-argument onViewClicked(), which needs no view because only one view
 * is bound to it. unbind clears both fields, detaches the back listener and nulls the target, so a
 * second call throws.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ProblemActivity_ViewBinding implements Unbinder {
    private ProblemActivity target;

    private View imgBackView;

    @UiThread
    public ProblemActivity_ViewBinding(ProblemActivity target) {
        // Views are looked up under the decor view, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The refresh layout must be a PtrClassicFrameLayout in the layout, or this typed lookup
        // throws.
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ptrFrameLayout = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
