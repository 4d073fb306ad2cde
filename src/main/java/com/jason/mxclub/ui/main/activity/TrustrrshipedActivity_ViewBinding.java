/*
 * Wires the back icon and the button of TrustrrshipedActivity to its onViewClicked. It assigns no
 * activity fields and holds both views so that unbind can later detach their listeners.
 */
package com.jason.mxclub.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class TrustrrshipedActivity_ViewBinding implements Unbinder {
  private TrustrrshipedActivity target;

  /**
   * Neither view is stored on the activity, so these are the only references used to remove the
   * listeners.
   */
  private View imgBackView;

  private View btnView;

  @UiThread
  public TrustrrshipedActivity_ViewBinding(TrustrrshipedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrustrrshipedActivity_ViewBinding(final TrustrrshipedActivity target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the layout, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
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
    // Checks and clears the field directly rather than through a local. A second call still
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
