/*
 * Connects an OrderActivity to its layout: the title, list, scroll, pull-to-refresh and
 * empty-state views go into the activity's fields, and clicks on the back image and on the go_car
 * view both go to onViewClicked. Only the two click views are kept here, so that unbind can take
 * their listeners off. unbind also nulls the fields and may run only once.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View imgBackView;

  private View goCarView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity activity) {
    // Searches from the window's decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'recyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Throws if the view with this id is missing or is not a PtrClassicFrameLayout, so a layout
    // mismatch shows up at bind time.
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", RelativeLayout.class);
    // img_back and go_car have no fields; these views are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_car, "method 'onViewClicked'");
    goCarView = view;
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
    OrderActivity target = this.target;
    // A second call throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.layoutTitle = null;
    target.recyclerview = null;
    target.scrollView = null;
    target.ptrFrameLayout = null;
    target.noContent = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    goCarView.setOnClickListener(null);
    goCarView = null;
  }
}
