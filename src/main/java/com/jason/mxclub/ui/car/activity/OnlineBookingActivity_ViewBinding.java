/*
 * Binds the booking screen's views into OnlineBookingActivity's fields and sends taps on its
 * clickable views to that activity's single onViewClicked handler. The constructor looks each id
 * up under one root view, stores the typed views in the activity and keeps its own references to
 * the ten clickable views. unbind later nulls those activity fields and detaches the listeners.
 * The calls must come in that order, once each: unbind throws if the activity reference has
 * already been cleared.
 */
package com.jason.mxclub.ui.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class OnlineBookingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity only between construction and unbind; null means the bindings are
   * already cleared.
   */
  private OnlineBookingActivity activity;

  /**
   * Clickable views are kept here so unbind can remove their listeners; coupons and address also
   * sit in activity fields, while gopay through layout_address exist only here.
   */
  private View couponsView;

  private View addressView;

  private View gopayView;

  private View imgBackView;

  private View typeView;

  private View starttimeView;

  private View endtimeView;

  private View layoutStarttimeView;

  private View layoutEndtimeView;

  private View layoutAddressView;

  @UiThread
  public OnlineBookingActivity_ViewBinding(OnlineBookingActivity activity) {
    // Uses the window's decor view as the search root, so any id in the whole window can be found;
    // the content view must already be set or every lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OnlineBookingActivity_ViewBinding(final OnlineBookingActivity target, View source) {
    this.activity = target;

    // Scratch variable reused for every view that also gets a click listener.
    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textModel = Utils.findRequiredViewAsType(source, R.id.text_model, "field 'textModel'", TextView.class);
    target.door = Utils.findRequiredViewAsType(source, R.id.door, "field 'door'", RelativeLayout.class);
    target.self = Utils.findRequiredViewAsType(source, R.id.self, "field 'self'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.colorGroup = Utils.findRequiredViewAsType(source, R.id.color_group, "field 'colorGroup'", RadioGroup.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.startHour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'startHour'", TextView.class);
    target.endHour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'endHour'", TextView.class);
    target.totleTime = Utils.findRequiredViewAsType(source, R.id.totle_time, "field 'totleTime'", TextView.class);
    target.totlePrice = Utils.findRequiredViewAsType(source, R.id.totle_price, "field 'totlePrice'", TextView.class);
    target.deposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'deposit'", TextView.class);
    target.vehicleForecastDeposit = Utils.findRequiredViewAsType(source, R.id.vehicle_forecast_deposit, "field 'vehicleForecastDeposit'", TextView.class);
    target.illegalBond = Utils.findRequiredViewAsType(source, R.id.illegal_bond, "field 'illegalBond'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.longtimeDiscount = Utils.findRequiredViewAsType(source, R.id.longtime_discount, "field 'longtimeDiscount'", TextView.class);
    // coupons is both a field and a click target, so it is found untyped, cast for the field, and
    // the same view is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.coupons, "field 'coupons' and method 'onViewClicked'");
    target.coupons = Utils.castView(view, R.id.coupons, "field 'coupons'", TextView.class);
    couponsView = view;
    // Every listener in this constructor forwards to the same onViewClicked, which has to tell the
    // source apart by the view's id; the debouncing base class ignores a repeat tap that lands
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", TextView.class);
    target.selectColor = Utils.findRequiredViewAsType(source, R.id.select_color, "field 'selectColor'", TextView.class);
    target.selectDays = Utils.findRequiredViewAsType(source, R.id.select_days, "field 'selectDays'", TextView.class);
    target.selectPrice = Utils.findRequiredViewAsType(source, R.id.select_price, "field 'selectPrice'", TextView.class);
    target.longDiscount = Utils.findRequiredViewAsType(source, R.id.long_discount, "field 'longDiscount'", TextView.class);
    // address follows the same pattern as coupons: field, click target and stored view in one
    // lookup.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRequest = Utils.findRequiredViewAsType(source, R.id.et_request, "field 'etRequest'", EditText.class);
    target.raMen = Utils.findRequiredViewAsType(source, R.id.ra_men, "field 'raMen'", RadioButton.class);
    target.raWomen = Utils.findRequiredViewAsType(source, R.id.ra_women, "field 'raWomen'", RadioButton.class);
    target.raSex = Utils.findRequiredViewAsType(source, R.id.ra_sex, "field 'raSex'", RadioGroup.class);
    target.layoutCoupons = Utils.findRequiredViewAsType(source, R.id.layout_coupons, "field 'layoutCoupons'", LinearLayout.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    // gopay and the views after it are click targets only; the activity has no field for them, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.gopay, "method 'onViewClicked'");
    gopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.starttime, "method 'onViewClicked'");
    starttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endtime, "method 'onViewClicked'");
    endtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout_starttime and layout_endtime rows route to the same handler as the starttime and
    // endtime views, so a tap on either view or its row arrives with a different id.
    view = Utils.findRequiredView(source, R.id.layout_starttime, "method 'onViewClicked'");
    layoutStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_endtime, "method 'onViewClicked'");
    layoutEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    layoutAddressView = view;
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
    // Reads and clears the activity reference before anything else, so a second call finds null
    // and throws instead of touching already nulled state.
    OnlineBookingActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every view field lets the activity outlive its view tree without keeping those views
    // reachable.
    target.textTitle = null;
    target.layoutTitle = null;
    target.imgPic = null;
    target.textName = null;
    target.textModel = null;
    target.door = null;
    target.self = null;
    target.recyclerView = null;
    target.colorGroup = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.startHour = null;
    target.endHour = null;
    target.totleTime = null;
    target.totlePrice = null;
    target.deposit = null;
    target.vehicleForecastDeposit = null;
    target.illegalBond = null;
    target.discount = null;
    target.longtimeDiscount = null;
    target.coupons = null;
    target.selectImg = null;
    target.selectName = null;
    target.selectColor = null;
    target.selectDays = null;
    target.selectPrice = null;
    target.longDiscount = null;
    target.address = null;
    target.etName = null;
    target.etPhone = null;
    target.etRequest = null;
    target.raMen = null;
    target.raWomen = null;
    target.raSex = null;
    target.layoutCoupons = null;
    target.address2 = null;

    // Removing each listener drops the anonymous listener, which captures the activity through
    // target; nulling the stored view then ends this object's own hold on the view.
    couponsView.setOnClickListener(null);
    couponsView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    gopayView.setOnClickListener(null);
    gopayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    starttimeView.setOnClickListener(null);
    starttimeView = null;
    endtimeView.setOnClickListener(null);
    endtimeView = null;
    layoutStarttimeView.setOnClickListener(null);
    layoutStarttimeView = null;
    layoutEndtimeView.setOnClickListener(null);
    layoutEndtimeView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
  }
}
