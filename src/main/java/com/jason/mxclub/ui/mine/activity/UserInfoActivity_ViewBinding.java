/*
 * Assigns UserInfoActivity's nine annotated view fields from a root view and hooks both
 * btn_add_bank and img_back to its onViewClicked(View), which tells them apart by id. unbind()
 * nulls those fields and both listener references, and it throws if called twice.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View addBankView;

  private View backView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The root is the decor view, so this only works once the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // For example, if bank_name were a plain TextView in the layout, binding would fail here.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankNameNumber = Utils.findRequiredViewAsType(source, R.id.bank_name_number, "field 'bankNameNumber'", EditText.class);
    target.bankTime = Utils.findRequiredViewAsType(source, R.id.bank_time, "field 'bankTime'", EditText.class);
    target.et_driver_name = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'et_driver_name'", EditText.class);
    target.etDriverLicense = Utils.findRequiredViewAsType(source, R.id.et_driver_license, "field 'etDriverLicense'", EditText.class);
    target.etDlicenseTime = Utils.findRequiredViewAsType(source, R.id.et_dlicense_time, "field 'etDlicenseTime'", EditText.class);
    target.bankProtocol = Utils.findRequiredViewAsType(source, R.id.bank_protocol, "field 'bankProtocol'", TextView.class);
    // The button is both a field and a click source, so it is found once and then cast. The same
    // View is kept in addBankView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    addBankView = view;
    // The clicked view is forwarded so the handler's switch on getId() can choose between
    // submitting and finishing. Debouncing helps keep a quick double tap from sending two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back has no field in the activity, so only its listener is set and remembered.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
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
    // The local copy lets the fields be cleared after this.target has become null.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.bankName = null;
    target.bankNameNumber = null;
    target.bankTime = null;
    target.et_driver_name = null;
    target.etDriverLicense = null;
    target.etDlicenseTime = null;
    target.bankProtocol = null;
    target.btnAddBank = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    addBankView.setOnClickListener(null);
    addBankView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
