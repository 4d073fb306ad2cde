/*
 * Connects the main fragment to its layout, storing sixteen views on the fragment and routing
 * clicks from ten views to its single onViewClicked handler. The constructor runs once per view
 * source on the UI thread and fails on the first required id that is missing. The unbind method
 * must run at most once afterwards: it nulls the target first, then the sixteen fragment fields,
 * then removes each listener. Every clickable view is also kept in a field here, because five of
 * them are never stored on the fragment.
 */
package com.jason.mxclub.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jason.mxclub.R;
import com.jason.mxclub.utils.ScrollByViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import me.relex.circleindicator.CircleIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each of these ten fields holds a clickable view only so that unbind can later detach its
   * listener; they are set once in the constructor and nulled in unbind.
   */
  private View viewImgFind;

  private View viewTextContentMore;

  private View viewAd;

  private View viewTextShuttle;

  private View viewRentCar;

  private View viewShenqing;

  private View viewTextParty;

  private View viewTextTrusteeship;

  private View viewLayoutVideo;

  private View viewTextVideoMore;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it holds the looked-up view until its listener is
    // attached and its reference is copied to a field here.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    // The lookup returns a plain View, which castView then checks against ImageView; the
    // description names both the field and the method, so a failure message points to either use.
    view = Utils.findRequiredView(source, R.id.img_find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_find, "field 'imgFind'", ImageView.class);
    viewImgFind = view;
    // Every clicked view goes to the same onViewClicked, so that handler has to tell them apart by
    // the view passed in; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollByViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.text_content_more, "field 'text_content_more' and method 'onViewClicked'");
    target.text_content_more = Utils.castView(view, R.id.text_content_more, "field 'text_content_more'", TextView.class);
    viewTextContentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad, "field 'ad' and method 'onViewClicked'");
    target.ad = Utils.castView(view, R.id.ad, "field 'ad'", ImageView.class);
    viewAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The video and text views bound here carry no click handler of their own in this class.
    target.video1 = Utils.findRequiredViewAsType(source, R.id.video1, "field 'video1'", ImageView.class);
    target.video1Name = Utils.findRequiredViewAsType(source, R.id.video1_name, "field 'video1Name'", TextView.class);
    target.video1Account = Utils.findRequiredViewAsType(source, R.id.video1_account, "field 'video1Account'", TextView.class);
    target.video2 = Utils.findRequiredViewAsType(source, R.id.video2, "field 'video2'", ImageView.class);
    target.video3 = Utils.findRequiredViewAsType(source, R.id.video3, "field 'video3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_shuttle, "field 'textShuttle' and method 'onViewClicked'");
    target.textShuttle = Utils.castView(view, R.id.text_shuttle, "field 'textShuttle'", TextView.class);
    viewTextShuttle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_car, "field 'rentCar' and method 'onViewClicked'");
    target.rentCar = Utils.castView(view, R.id.rent_car, "field 'rentCar'", ImageView.class);
    viewRentCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views from here to the end are wired only for clicks and are not stored on the fragment, so
    // the field kept here is their only reference.
    view = Utils.findRequiredView(source, R.id.shenqing, "method 'onViewClicked'");
    viewShenqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_party, "method 'onViewClicked'");
    viewTextParty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_trusteeship, "method 'onViewClicked'");
    viewTextTrusteeship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Binding the whole layout_video container for clicks means a tap anywhere in it reaches
    // onViewClicked, unless a child view takes the click first.
    view = Utils.findRequiredView(source, R.id.layout_video, "method 'onViewClicked'");
    viewLayoutVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_video_more, "method 'onViewClicked'");
    viewTextVideoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before the clears makes a repeat unbind throw at
    // once instead of clearing already-null views.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its view references, for example when its view is
    // destroyed while the fragment itself is kept.
    target.recyclerView = null;
    target.ptrFrameLayout = null;
    target.textCity = null;
    target.imgFind = null;
    target.banner = null;
    target.viewPager = null;
    target.indicator = null;
    target.text_content_more = null;
    target.ad = null;
    target.video1 = null;
    target.video1Name = null;
    target.video1Account = null;
    target.video2 = null;
    target.video3 = null;
    target.textShuttle = null;
    target.rentCar = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would keep it reachable through the view.
    viewImgFind.setOnClickListener(null);
    viewImgFind = null;
    viewTextContentMore.setOnClickListener(null);
    viewTextContentMore = null;
    viewAd.setOnClickListener(null);
    viewAd = null;
    viewTextShuttle.setOnClickListener(null);
    viewTextShuttle = null;
    viewRentCar.setOnClickListener(null);
    viewRentCar = null;
    viewShenqing.setOnClickListener(null);
    viewShenqing = null;
    viewTextParty.setOnClickListener(null);
    viewTextParty = null;
    viewTextTrusteeship.setOnClickListener(null);
    viewTextTrusteeship = null;
    viewLayoutVideo.setOnClickListener(null);
    viewLayoutVideo = null;
    viewTextVideoMore.setOnClickListener(null);
    viewTextVideoMore = null;
  }
}
