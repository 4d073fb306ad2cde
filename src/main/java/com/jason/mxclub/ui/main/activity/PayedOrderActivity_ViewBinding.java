/*
 * Binds PayedOrderActivity's money text by id and gives each of its three buttons a
 * repeat-filtering click listener that forwards to onViewClicked, which switches on the clicked
 * view's id. unbind nulls the text field, detaches and forgets all three listeners, and throws
 * once the binding has already been cleared.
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

public class PayedOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private PayedOrderActivity target;

    /**
     * The button views are kept only so unbind can detach the listeners installed on them.
     */
    private View imgBackView;
    private View orderDetailsView;
    private View backView;

    @UiThread
    public PayedOrderActivity_ViewBinding(PayedOrderActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayedOrderActivity_ViewBinding(final PayedOrderActivity activity, View source) {
        this.target = activity;

        // The description string names the field in the error raised when tv_money is missing or
        // is not a TextView.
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

        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
        PayedOrderActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvMoney = null;

            imgBackView.setOnClickListener(null);
            imgBackView = null;

            orderDetailsView.setOnClickListener(null);
            orderDetailsView = null;

            backView.setOnClickListener(null);
            backView = null;
        }
    }

}
