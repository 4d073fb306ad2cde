/*
 * Binds PayedVipActivity's five text views by id and gives img_back and btn_bcak repeat-filtering
 * click listeners that forward to onViewClicked. unbind nulls the five fields and detaches both
 * listeners, and it throws if called again after the first clear.
 */
package com.jason.mxclub.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class PayedVipActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind, which uses null here to detect a second call.
     */
    private PayedVipActivity target;

    /**
     * Both button views are held only so unbind can remove their listeners.
     */
    private View imgBackView;
    private View backView;

    @UiThread
    public PayedVipActivity_ViewBinding(PayedVipActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayedVipActivity_ViewBinding(final PayedVipActivity activity, View source) {
        this.target = activity;

        // Each description string names its field in the error raised when the id is absent or its
        // view is not a TextView.
        activity.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        activity.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        activity.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        activity.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        activity.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);

        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        // The click is forwarded with the clicked view, so onViewClicked's switch can tell the two
        // buttons apart by id.
        backView = Utils.findRequiredView(source, R.id.btn_bcak, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayedVipActivity target = this.target;
        // Throws on a second call instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvVip = null;
            target.tvMoney = null;
            target.tvValue = null;
            target.tvBirthday = null;
            target.tvIntegral = null;

            imgBackView.setOnClickListener(null);
            imgBackView = null;

            backView.setOnClickListener(null);
            backView = null;
        }
    }

}
