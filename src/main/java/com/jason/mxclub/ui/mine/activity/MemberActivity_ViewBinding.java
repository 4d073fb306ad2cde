/*
 * Connects a MemberActivity to its layout: each bound field gets its view after a type check, and
 * both the back image and the price button send clicks to onViewClicked. These two views are both
 * fields and click targets, so each is looked up once, cast, and kept here so unbind can detach
 * its listener. unbind clears every field and listener and may run only once.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jason.mxclub.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View imgBackView;

  private View vipBtnView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity activity) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming both the field and the method if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws when the view that was found is not an ImageView.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.memberMoney = Utils.findRequiredViewAsType(source, R.id.member_money, "field 'memberMoney'", TextView.class);
    target.memberSale = Utils.findRequiredViewAsType(source, R.id.member_sale, "field 'memberSale'", TextView.class);
    target.memberIntegration = Utils.findRequiredViewAsType(source, R.id.member_integration, "field 'memberIntegration'", TextView.class);
    target.memberBottomTitle = Utils.findRequiredViewAsType(source, R.id.member_bottom_title, "field 'memberBottomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_btn, "field 'vipBtn' and method 'onViewClicked'");
    target.vipBtn = Utils.castView(view, R.id.vip_btn, "field 'vipBtn'", Button.class);
    vipBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap on the price button sends one purchase request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // Calling unbind twice throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.layoutTitle = null;
    target.memberMoney = null;
    target.memberSale = null;
    target.memberIntegration = null;
    target.memberBottomTitle = null;
    target.vipBtn = null;
    target.banner = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;
  }
}
