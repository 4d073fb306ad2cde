/*
 * Wires a PartnerActivity's title text, title layout and web view fields to views found by id
 * under a root view, and routes taps on the back image and the enter text to the activity's
 * onViewClicked(View). The binding keeps the target and both clickable views so that unbind can
 * later null the fields and detach the two listeners. Each binding is meant to be built once per
 * layout and unbound at most once.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class PartnerActivity_ViewBinding implements Unbinder {
    private PartnerActivity target;

    private View imgBackView;

    private View tvEnterView;

    @UiThread
    public PartnerActivity_ViewBinding(PartnerActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // The listener forwards the tapped view itself, so onViewClicked has to tell back and
        // enter apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
        tvEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.layoutTitle = null;
        target.webview = null;

        // Listeners are removed through the stored views, so the views stop holding a reference to
        // the activity once the binding is released.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvEnterView.setOnClickListener(null);
        tvEnterView = null;
    }
}
