/*
 * Binds RechargeActivity's back image, title layout, amount field and recharge button from views
 * found by id, and routes taps on the back image and the button to onViewClicked(View). The two
 * clickable views are found once and then cast to their field types, so the same view object
 * serves as both the field and the listener owner. unbind clears the four fields, removes both
 * listeners and nulls the target.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View imgBackView;

    private View btnRechargeView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // The root is the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws, naming the field, if the
        // type differs.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
        target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        btnRechargeView = view;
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
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.layoutTitle = null;
        target.rechargeMoney = null;
        target.btnRecharge = null;

        // Listeners are detached through the views stored here, because the target's fields were
        // just nulled above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
    }
}
