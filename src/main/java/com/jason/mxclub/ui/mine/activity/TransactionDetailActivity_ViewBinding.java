/*
 * Binds TransactionDetailActivity's annotated fields to views under a given root and routes taps
 * on img_back to its no-argument onViewClicked(). The constructor assigns every target field.
 * unbind() nulls them again and removes the back listener, and a second call throws.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

//======交易明细
public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  private View backView;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // The search root is the decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the imgBack field and the click handler. castView then checks that
    // the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The handler takes no argument, so v is not passed on. The debouncing base class drops repeat
    // taps that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
    // shows up at bind time instead of later as a null field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.activityShuttle = Utils.findRequiredViewAsType(source, R.id.activity_shuttle, "field 'activityShuttle'", LinearLayout.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    TransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null.
    target.imgBack = null;
    target.textTitle = null;
    target.layoutTitle = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.ptrFrameLayout = null;
    target.activityShuttle = null;
    target.noContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
