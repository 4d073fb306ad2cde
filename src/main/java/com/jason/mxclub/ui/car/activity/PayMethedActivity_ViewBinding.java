/*
 * Connects PayMethedActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each required view by id and stores it in the activity, throwing if a view
 * is missing or has the wrong type. It also attaches debounced click listeners to the balance row
 * and the back button. unbind reverses this by nulling the fields and listeners, and it may run
 * only once.
 */
package com.jason.mxclub.ui.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PayMethedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayMethedActivity target;

  private View yueLayoutView;
  private View backView;

  @UiThread
  public PayMethedActivity_ViewBinding(PayMethedActivity activity) {
    // Looks views up from the window's decor view, so the whole content set by setContentView is
    // searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayMethedActivity_ViewBinding(final PayMethedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.yueImg = Utils.findRequiredViewAsType(source, R.id.yue_img, "field 'yueImg'", ImageView.class);
    target.yueName = Utils.findRequiredViewAsType(source, R.id.yue_name, "field 'yueName'", TextView.class);
    target.yueInfo = Utils.findRequiredViewAsType(source, R.id.yue_info, "field 'yueInfo'", TextView.class);
    target.layoutYue = Utils.findRequiredViewAsType(source, R.id.layout_yue, "field 'layoutYue'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.yue_layout, "field 'yueLayout' and method 'onViewClicked'");
    target.yueLayout = Utils.castView(view, R.id.yue_layout, "field 'yueLayout'", LinearLayout.class);
    yueLayoutView = view;
    // The debounced listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityExercise = Utils.findRequiredViewAsType(source, R.id.activity_exercise, "field 'activityExercise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked' and method 'onViewClicked'");
    backView = view;
    // A back click calls onViewClicked(View) first, which finishes the activity, then the empty
    // onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethedActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.ptrFrameLayout = null;
    target.price = null;
    target.yueImg = null;
    target.yueName = null;
    target.yueInfo = null;
    target.layoutYue = null;
    target.yueLayout = null;
    target.activityExercise = null;

    // Removing the listeners stops the views from keeping references to the activity through them.
    yueLayoutView.setOnClickListener(null);
    yueLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
