/*
 * Connects CarDetailsFragment2's tv field to the TextView with id tv in the inflated view and
 * clears it again on unbind. A missing or wrongly typed view makes binding throw, and a second
 * unbind throws.
 */
package com.jason.mxclub.ui.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class CarDetailsFragment2_ViewBinding implements Unbinder {
  private CarDetailsFragment2 target;

  @UiThread
  public CarDetailsFragment2_ViewBinding(CarDetailsFragment2 target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
