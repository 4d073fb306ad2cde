/*
 * Connects OrderDetailActivity's annotated fields to views in its layout and routes clicks on the
 * back icon, pay button and code row to its onViewClicked. The constructor looks each view up by
 * id under a root view, checks its type and assigns it to the activity's package-visible field. It
 * also keeps the three clickable views so unbind can detach their listeners. unbind then clears
 * the target reference, every field and those listeners, and it may run only once.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jason.mxclub.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; the null value is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The clickable views are stored here separately because unbind still needs them after it has
   * nulled the target's fields.
   */
  private View imgBackView;

  private View gopayView;

  private View layoutCodeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the activity window's decor view as the root. The activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the field's type. The description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Clicks go through a debouncing listener, which drops rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are looked up and type-checked in one step, and none of them gets a listener.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.surplusTime = Utils.findRequiredViewAsType(source, R.id.surplus_time, "field 'surplusTime'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.tvGetCar = Utils.findRequiredViewAsType(source, R.id.tv_get_car, "field 'tvGetCar'", TextView.class);
    target.orderCarTxt = Utils.findRequiredViewAsType(source, R.id.order_car_txt, "field 'orderCarTxt'", TextView.class);
    target.packCarNoselect = Utils.findRequiredViewAsType(source, R.id.pack_car_noselect, "field 'packCarNoselect'", Button.class);
    target.packCarSelect = Utils.findRequiredViewAsType(source, R.id.pack_car_select, "field 'packCarSelect'", Button.class);
    target.pickDay = Utils.findRequiredViewAsType(source, R.id.pick_day, "field 'pickDay'", TextView.class);
    target.pickWeek = Utils.findRequiredViewAsType(source, R.id.pick_week, "field 'pickWeek'", TextView.class);
    target.pickTime = Utils.findRequiredViewAsType(source, R.id.pick_time, "field 'pickTime'", TextView.class);
    target.pickLocation = Utils.findRequiredViewAsType(source, R.id.pick_location, "field 'pickLocation'", TextView.class);
    target.packCarTime = Utils.findRequiredViewAsType(source, R.id.pack_car_time, "field 'packCarTime'", Button.class);
    target.pickTel = Utils.findRequiredViewAsType(source, R.id.pick_tel, "field 'pickTel'", TextView.class);
    target.pickDoing = Utils.findRequiredViewAsType(source, R.id.pick_doing, "field 'pickDoing'", TextView.class);
    target.returnCarNoselect = Utils.findRequiredViewAsType(source, R.id.return_car_noselect, "field 'returnCarNoselect'", Button.class);
    target.returnCarSelect = Utils.findRequiredViewAsType(source, R.id.return_car_select, "field 'returnCarSelect'", Button.class);
    target.returnDay = Utils.findRequiredViewAsType(source, R.id.return_day, "field 'returnDay'", TextView.class);
    target.returnWeek = Utils.findRequiredViewAsType(source, R.id.return_week, "field 'returnWeek'", TextView.class);
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.returnLocation = Utils.findRequiredViewAsType(source, R.id.return_location, "field 'returnLocation'", TextView.class);
    target.pickName = Utils.findRequiredViewAsType(source, R.id.pick_name, "field 'pickName'", TextView.class);
    target.pickSex = Utils.findRequiredViewAsType(source, R.id.pick_sex, "field 'pickSex'", TextView.class);
    target.pickPhone = Utils.findRequiredViewAsType(source, R.id.pick_phone, "field 'pickPhone'", TextView.class);
    target.pickRequire = Utils.findRequiredViewAsType(source, R.id.pick_require, "field 'pickRequire'", TextView.class);
    target.pickTotal = Utils.findRequiredViewAsType(source, R.id.pick_total, "field 'pickTotal'", TextView.class);
    target.pickPayment = Utils.findRequiredViewAsType(source, R.id.pick_payment, "field 'pickPayment'", TextView.class);
    target.pickCash = Utils.findRequiredViewAsType(source, R.id.pick_cash, "field 'pickCash'", TextView.class);
    target.pickMaigin = Utils.findRequiredViewAsType(source, R.id.pick_maigin, "field 'pickMaigin'", TextView.class);
    target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Uses the same pattern as the back icon. All three clickable views share one handler, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.gopay, "field 'gopay' and method 'onViewClicked'");
    target.gopay = Utils.castView(view, R.id.gopay, "field 'gopay'", Button.class);
    gopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'layoutCode' and method 'onViewClicked'");
    target.layoutCode = Utils.castView(view, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    layoutCodeView = view;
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
    // Reads and clears target first. A repeated call then finds null and throws
    // IllegalStateException instead of nulling the fields twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.imgBack = null;
    target.textTitle = null;
    target.layoutTitle = null;
    target.tvState = null;
    target.countdownView = null;
    target.surplusTime = null;
    target.imgCar = null;
    target.carName = null;
    target.tvGetCar = null;
    target.orderCarTxt = null;
    target.packCarNoselect = null;
    target.packCarSelect = null;
    target.pickDay = null;
    target.pickWeek = null;
    target.pickTime = null;
    target.pickLocation = null;
    target.packCarTime = null;
    target.pickTel = null;
    target.pickDoing = null;
    target.returnCarNoselect = null;
    target.returnCarSelect = null;
    target.returnDay = null;
    target.returnWeek = null;
    target.returnTime = null;
    target.returnLocation = null;
    target.pickName = null;
    target.pickSex = null;
    target.pickPhone = null;
    target.pickRequire = null;
    target.pickTotal = null;
    target.pickPayment = null;
    target.pickCash = null;
    target.pickMaigin = null;
    target.layout_time = null;
    target.scrollView = null;
    target.gopay = null;
    target.code = null;
    target.layoutCode = null;

    // Removes the listeners so the views no longer hold the anonymous listeners, each of which
    // references the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    gopayView.setOnClickListener(null);
    gopayView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;
  }
}
