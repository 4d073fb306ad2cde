package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

/**
 * Wires AddBankActivity's twelve bound fields to views found under a root, and routes clicks on
 * four of them to the single onViewClicked(View), which switches on the view id. Each clickable
 * view is kept in its own field so unbind can remove its listener later. The activity constructor
 * uses the window's decor view as root. Lookups are required: a missing id or a view of the wrong
 * class throws, naming the field in the message. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View imgBackView;

  private View bankCardNameView;

  private View bankProtocolView;

  private View btnAddBankView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once, cast to the field type, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_card_name, "field 'bankCardName' and method 'onViewClicked'");
    target.bankCardName = Utils.castView(view, R.id.bank_card_name, "field 'bankCardName'", TextView.class);
    bankCardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankNameNumber = Utils.findRequiredViewAsType(source, R.id.bank_name_number, "field 'bankNameNumber'", EditText.class);
    target.bankTime = Utils.findRequiredViewAsType(source, R.id.bank_time, "field 'bankTime'", EditText.class);
    target.bankNamePhone = Utils.findRequiredViewAsType(source, R.id.bank_name_phone, "field 'bankNamePhone'", EditText.class);
    // bank_protocol gets a listener like the other three, so its taps also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.bank_protocol, "field 'bankProtocol' and method 'onViewClicked'");
    target.bankProtocol = Utils.castView(view, R.id.bank_protocol, "field 'bankProtocol'", TextView.class);
    bankProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    btnAddBankView = view;
    // Every listener passes the clicked view on, which lets onViewClicked tell the four views
    // apart by getId.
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
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so that the bound fields no longer point into
    // the old layout.
    target.imgBack = null;
    target.textTitle = null;
    target.tv_title = null;
    target.layoutTitle = null;
    target.bankCard = null;
    target.bankCardName = null;
    target.bankName = null;
    target.bankNameNumber = null;
    target.bankTime = null;
    target.bankNamePhone = null;
    target.bankProtocol = null;
    target.btnAddBank = null;

    // Removing each listener matters because the anonymous listeners capture the activity, so a
    // view outliving it would otherwise keep it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    bankCardNameView.setOnClickListener(null);
    bankCardNameView = null;
    bankProtocolView.setOnClickListener(null);
    bankProtocolView = null;
    btnAddBankView.setOnClickListener(null);
    btnAddBankView = null;
  }
}
