/*
 * Binds BalanceActivity's balance label and five click targets, all routed to its single
 * onViewClicked, which branches on the view it receives. The one-argument constructor searches
 * from the window's decor view, and each click view is kept in its own field so unbind can remove
 * its listener. unbind nulls the label, detaches and forgets all five views, and throws on a
 * second call.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jason.mxclub.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View imgBackView;

  private View btnRechargeView;

  private View btnDepositView;

  private View tvDetailView;

  private View tvBankView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The decor view contains everything set by setContentView, so every bound id is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    // view is reused for each click target in turn; the per-target fields keep the references
    // unbind needs.
    View view;
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_money, "field 'userMoney'", TextView.class);
    // A required lookup throws when the id is absent from the layout, naming the method that
    // needed it, so a layout change is caught when binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so onViewClicked can tell the five targets apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit, "method 'onViewClicked'");
    btnDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // target is nulled just after, so this check makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userMoney = null;

    // Each listener is removed before the reference is dropped, so a stored view no longer calls
    // back into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnDepositView.setOnClickListener(null);
    btnDepositView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
  }
}
