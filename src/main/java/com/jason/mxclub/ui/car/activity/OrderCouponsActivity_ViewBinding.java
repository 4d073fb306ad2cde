/*
 * Binds OrderCouponsActivity's list, scroll and refresh views into its fields and sends taps on
 * img_back and layout_coupons to its onViewClicked; unbind reverses this once and throws if called
 * again.
 */
package com.jason.mxclub.ui.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private OrderCouponsActivity activity;

  /**
   * The two click targets have no activity fields, so they are kept here for unbind to detach.
   */
  private View imgBackView;

  private View layoutCouponsView;

  @UiThread
  public OrderCouponsActivity_ViewBinding(OrderCouponsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderCouponsActivity_ViewBinding(final OrderCouponsActivity target, View source) {
    this.activity = target;

    // Missing ids or wrong view types throw here, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Both listeners call the same handler, which switches on the view id; repeat taps landing
    // before the previous one is handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupons, "method 'onViewClicked'");
    layoutCouponsView = view;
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
    OrderCouponsActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.ptrFrameLayout = null;

    // Detaching the listeners drops the anonymous objects that capture the activity through
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutCouponsView.setOnClickListener(null);
    layoutCouponsView = null;
  }
}
