/*
 * Wires PopularFragment's four views by id and makes the layout_car container call onViewClicked.
 * Required lookups fail at once when the layout lacks an id or has the wrong view type. unbind
 * nulls the fields, detaches the container's listener and can run only once.
 */
package com.jason.mxclub.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jason.mxclub.R;

public class PopularFragment_ViewBinding implements Unbinder {
  private PopularFragment target;

  private View layoutCarView;

  @UiThread
  public PopularFragment_ViewBinding(final PopularFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // layout_car is bound only for its click, so it is kept in layoutCarView for unbind rather
    // than assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onViewClicked'");
    layoutCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularFragment target = this.target;
    // target is nulled just below, so a second unbind throws here instead of failing on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.info = null;
    target.price = null;

    layoutCarView.setOnClickListener(null);
    layoutCarView = null;
  }
}
