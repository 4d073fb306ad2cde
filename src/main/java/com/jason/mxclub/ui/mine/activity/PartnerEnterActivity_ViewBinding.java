/*
 * Looks up the five form views of PartnerEnterActivity by id and assigns them to its fields, then
 * points the back, submit and agreement-link views at the activity's single onViewClicked(View)
 * handler. The three clickable views are kept here only so that unbind can detach their listeners.
 * unbind also clears the form fields and the target, which makes the binding single-use.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class PartnerEnterActivity_ViewBinding implements Unbinder {
    private PartnerEnterActivity target;

    private View imgBackView;

    private View btnEnterView;

    private View xieyiView;

    @UiThread
    public PartnerEnterActivity_ViewBinding(PartnerEnterActivity target) {
        // Delegates with the decor view as the root, so setContentView has to run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerEnterActivity_ViewBinding(final PartnerEnterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type, so the layout and the field types must match.
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'editIdcard'", EditText.class);
        target.etReson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'etReson'", EditText.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // All three listeners forward the tapped view itself; onViewClicked relies on its id to
        // tell back, submit and agreement apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClicked'");
        btnEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
        xieyiView = view;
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
        PartnerEnterActivity target = this.target;
        // A repeated unbind throws here, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editUsername = null;
        target.editPhone = null;
        target.editIdcard = null;
        target.etReson = null;
        target.cbAgree = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnEnterView.setOnClickListener(null);
        btnEnterView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
    }
}
