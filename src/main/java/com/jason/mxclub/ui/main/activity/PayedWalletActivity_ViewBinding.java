/*
 * Binds PayedWalletActivity's money text by id and gives img_back and btn_order_details
 * repeat-filtering click listeners that forward to onViewClicked. unbind nulls the field and
 * detaches both listeners, and it throws if the binding was already cleared.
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

public class PayedWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which relies on null here to refuse a second call.
     */
    private PayedWalletActivity target;

    private View imgBackView;
    /**
     * The button views are kept only so unbind can take their listeners off.
     */
    private View orderDetailsView;

    @UiThread
    public PayedWalletActivity_ViewBinding(PayedWalletActivity target) {
        // The lookup starts from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayedWalletActivity_ViewBinding(final PayedWalletActivity activity, View source) {
        this.target = activity;

        // The description string names tvMoney in the error raised when tv_money is missing or is
        // not a TextView.
        activity.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);

        imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        orderDetailsView = Utils.findRequiredView(source, R.id.btn_order_details, "method 'onViewClicked'");
        orderDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayedWalletActivity target = this.target;
        // A repeated unbind throws here instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvMoney = null;

            imgBackView.setOnClickListener(null);
            imgBackView = null;

            orderDetailsView.setOnClickListener(null);
            orderDetailsView = null;
        }
    }

}
