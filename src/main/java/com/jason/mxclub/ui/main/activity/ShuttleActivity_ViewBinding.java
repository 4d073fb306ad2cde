/*
 * Binds ShuttleActivity's list, pull-to-refresh frame, title text and scroll view from its layout
 * into the activity's fields, and routes back-icon clicks to the activity's onViewClicked. Every
 * lookup is required, so the content view must already hold all these ids when the constructor
 * runs. unbind reverses each assignment and may be called only once.
 */
package com.jason.mxclub.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShuttleActivity_ViewBinding implements Unbinder {
  private ShuttleActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor installs.
   */
  private View imgBackView;

  @UiThread
  public ShuttleActivity_ViewBinding(ShuttleActivity target) {
    // Uses the window's decor view as the search root, so every view of the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleActivity_ViewBinding(final ShuttleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    ShuttleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.textTitle = null;
    target.scrollView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
