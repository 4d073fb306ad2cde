/*
 * Binds eight MineFragment fields from its inflated view; two of them, userHead and userName, are
 * also click sources. One shared listener is attached to thirteen views, so every click reaches
 * onViewClicked with the view that was clicked. Each clickable view is kept in its own field so
 * unbind can detach the listener and drop its hold on the fragment. unbind must run exactly once,
 * because a second call throws.
 */
package com.jason.mxclub.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;
import com.jason.mxclub.utils.scrollview.MonitorScrollView;

/**
 * Wires MineFragment's fields and the thirteen views of its @OnClick from the inflated layout; their
 * R.id values are pinned in res/values/public.xml.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewUserHead;

  private View viewUserName;

  private View viewTvUser;

  private View viewTvAuth;

  private View viewTvBalance;

  private View viewLayoutOrder;

  private View viewTvIntegration;

  private View viewTvCoupons;

  private View viewLayoutPartner;

  private View viewLayoutProblem;

  private View viewLayoutAbout;

  private View viewLayoutShare;

  private View viewImgRight;

  /**
   * source must be the fragment's inflated root, since every id below is looked up only beneath
   * it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One instance serves all thirteen views, and onViewClicked tells them apart by the clicked
    // view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    // The view is looked up once and used twice, as a field and as a click source; the message
    // names both roles so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", ImageView.class);
    viewUserHead = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    viewUserName = view;
    view.setOnClickListener(listener);
    // These are display-only fields: they are found and type-checked but get no listener.
    target.userVip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", TextView.class);
    target.userAccount = Utils.findRequiredViewAsType(source, R.id.user_account, "field 'userAccount'", TextView.class);
    // The id layout_title111 differs from the field name layoutTitle, and the binding goes by the
    // id as written.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title111, "field 'layoutTitle'", FrameLayout.class);
    // The field is typed as MonitorScrollView, so the layout must use that class at scrollView or
    // the type check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MonitorScrollView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutF = Utils.findRequiredViewAsType(source, R.id.layout_f, "field 'layoutF'", LinearLayout.class);
    // From here on the views are click-only: they are kept only in this binding's fields for
    // unbind and are never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    viewTvUser = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_auth, "method 'onViewClicked'");
    viewTvAuth = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_balance, "method 'onViewClicked'");
    viewTvBalance = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
    viewLayoutOrder = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_integration, "method 'onViewClicked'");
    viewTvIntegration = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_coupons, "method 'onViewClicked'");
    viewTvCoupons = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.layout_partner, "method 'onViewClicked'");
    viewLayoutPartner = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.layout_problem, "method 'onViewClicked'");
    viewLayoutProblem = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
    viewLayoutAbout = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    viewLayoutShare = view;
    view.setOnClickListener(listener);
    // img_right is the last of the thirteen click sources and shares the same listener as the
    // others.
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    viewImgRight = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields read as null, so code running after unbind must
    // not touch them.
    target.userHead = null;
    target.userName = null;
    target.userVip = null;
    target.userAccount = null;
    target.layoutTitle = null;
    target.scrollView = null;
    target.layoutTop = null;
    target.layoutF = null;

    // Removing the shared listener breaks each view's link back to the fragment; this must cover
    // all thirteen views or one would still hold it.
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewTvAuth.setOnClickListener(null);
    viewTvAuth = null;
    viewTvBalance.setOnClickListener(null);
    viewTvBalance = null;
    viewLayoutOrder.setOnClickListener(null);
    viewLayoutOrder = null;
    viewTvIntegration.setOnClickListener(null);
    viewTvIntegration = null;
    viewTvCoupons.setOnClickListener(null);
    viewTvCoupons = null;
    viewLayoutPartner.setOnClickListener(null);
    viewLayoutPartner = null;
    viewLayoutProblem.setOnClickListener(null);
    viewLayoutProblem = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
