/*
 * Binds the car-details screen's views to fields of a CarDetailsActivity and routes taps on the
 * back, share and booking views to its single onViewClicked method, using ButterKnife. The
 * constructor must run after the activity's layout is set, because it looks up every view by id.
 * unbind reverses the work once, clearing the activity's view fields and detaching the click
 * listeners.
 */
package com.jason.mxclub.ui.car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SegmentTabLayout;
import com.jason.mxclub.R;
import com.jason.mxclub.utils.ScrollByViewPager;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  private CarDetailsActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener attached to it.
   */
  private View viewImgBack;

  private View viewImgShare;

  private View viewBtnBooking;

  @UiThread
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception whose message names the
    // field being bound.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollByViewPager.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.carDescription = Utils.findRequiredViewAsType(source, R.id.car_description, "field 'carDescription'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    // All three clickable ids call the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // The debouncing listener suppresses a second click arriving in quick succession, such as a
    // double tap on booking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_booking, "method 'onViewClicked'");
    viewBtnBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailsActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.banner = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.carName = null;
    target.carPrice = null;
    target.carDescription = null;
    target.layoutTitle = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewBtnBooking.setOnClickListener(null);
    viewBtnBooking = null;
  }
}
