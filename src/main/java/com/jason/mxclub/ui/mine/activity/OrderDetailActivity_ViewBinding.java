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
import butterknife.a.a_2;
import butterknife.a.e;

import cn.iwgang.countdownview.CountdownView;

import com.jason.mxclub.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View imgBackView;

  private View gopayView;

  private View layoutCodeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = e.a(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = e.c(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void c(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = e.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = e.b(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.tvState = e.b(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.countdownView = e.b(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.surplusTime = e.b(source, R.id.surplus_time, "field 'surplusTime'", TextView.class);
    target.imgCar = e.b(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.carName = e.b(source, R.id.car_name, "field 'carName'", TextView.class);
    target.tvGetCar = e.b(source, R.id.tv_get_car, "field 'tvGetCar'", TextView.class);
    target.orderCarTxt = e.b(source, R.id.order_car_txt, "field 'orderCarTxt'", TextView.class);
    target.packCarNoselect = e.b(source, R.id.pack_car_noselect, "field 'packCarNoselect'", Button.class);
    target.packCarSelect = e.b(source, R.id.pack_car_select, "field 'packCarSelect'", Button.class);
    target.pickDay = e.b(source, R.id.pick_day, "field 'pickDay'", TextView.class);
    target.pickWeek = e.b(source, R.id.pick_week, "field 'pickWeek'", TextView.class);
    target.pickTime = e.b(source, R.id.pick_time, "field 'pickTime'", TextView.class);
    target.pickLocation = e.b(source, R.id.pick_location, "field 'pickLocation'", TextView.class);
    target.packCarTime = e.b(source, R.id.pack_car_time, "field 'packCarTime'", Button.class);
    target.pickTel = e.b(source, R.id.pick_tel, "field 'pickTel'", TextView.class);
    target.pickDoing = e.b(source, R.id.pick_doing, "field 'pickDoing'", TextView.class);
    target.returnCarNoselect = e.b(source, R.id.return_car_noselect, "field 'returnCarNoselect'", Button.class);
    target.returnCarSelect = e.b(source, R.id.return_car_select, "field 'returnCarSelect'", Button.class);
    target.returnDay = e.b(source, R.id.return_day, "field 'returnDay'", TextView.class);
    target.returnWeek = e.b(source, R.id.return_week, "field 'returnWeek'", TextView.class);
    target.returnTime = e.b(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.returnLocation = e.b(source, R.id.return_location, "field 'returnLocation'", TextView.class);
    target.pickName = e.b(source, R.id.pick_name, "field 'pickName'", TextView.class);
    target.pickSex = e.b(source, R.id.pick_sex, "field 'pickSex'", TextView.class);
    target.pickPhone = e.b(source, R.id.pick_phone, "field 'pickPhone'", TextView.class);
    target.pickRequire = e.b(source, R.id.pick_require, "field 'pickRequire'", TextView.class);
    target.pickTotal = e.b(source, R.id.pick_total, "field 'pickTotal'", TextView.class);
    target.pickPayment = e.b(source, R.id.pick_payment, "field 'pickPayment'", TextView.class);
    target.pickCash = e.b(source, R.id.pick_cash, "field 'pickCash'", TextView.class);
    target.pickMaigin = e.b(source, R.id.pick_maigin, "field 'pickMaigin'", TextView.class);
    target.layout_time = e.b(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    target.scrollView = e.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = e.a(source, R.id.gopay, "field 'gopay' and method 'onViewClicked'");
    target.gopay = e.c(view, R.id.gopay, "field 'gopay'", Button.class);
    gopayView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void c(View v) {
        target.onViewClicked(v);
      }
    });
    target.code = e.b(source, R.id.code, "field 'code'", TextView.class);
    view = e.a(source, R.id.layout_code, "field 'layoutCode' and method 'onViewClicked'");
    target.layoutCode = e.c(view, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    layoutCodeView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void c(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    gopayView.setOnClickListener(null);
    gopayView = null;
    layoutCodeView.setOnClickListener(null);
    layoutCodeView = null;
  }
}
