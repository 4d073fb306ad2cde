/*
 * Wires an IntegralActivity to its layout: the constructor looks up the title text and list views
 * into the activity's fields, and sends clicks on the back image and on the integral text to the
 * activity's single onViewClicked handler, which tells them apart by view id. unbind undoes all of
 * this and may run only once.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value is what marks the bindings as already cleared.
   */
  private IntegralActivity target;

  private View imgBackView;

  private View textIntegralView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity activity) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // the error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_integral, "method 'onViewClicked'");
    textIntegralView = view;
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
    IntegralActivity target = this.target;
    // A second unbind fails fast instead of clearing listeners on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textIntegralView.setOnClickListener(null);
    textIntegralView = null;
  }
}
