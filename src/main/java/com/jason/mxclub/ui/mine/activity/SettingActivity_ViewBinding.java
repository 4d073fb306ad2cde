/*
 * Wires nine clickable views of the settings screen to the single
 * SettingActivity.onViewClicked(View) handler, so that handler must tell the views apart by id.
 * The constructor finds each view in the given root, keeps it in a field and attaches a debouncing
 * listener that forwards the tapped view. unbind() reverses this. No SettingActivity fields are
 * assigned here, so unbinding only detaches listeners. Each instance is meant to be bound once and
 * unbound once.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null value also marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each View field holds the same view that got the listener, so unbind() can detach exactly that
   * listener later.
   */
  private View exitView;

  private View backView;

  private View infoView;

  private View detailsView;

  private View phoneView;

  private View addressView;

  private View paywordView;

  private View passwordView;

  private View birthdayView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's current content view. Create this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.exit is absent from source. The quoted description only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    // Every listener passes v, the clicked view, so the activity's handler can switch on
    // v.getId(). The debouncing base class drops taps that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClicked'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payword, "method 'onViewClicked'");
    paywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "method 'onViewClicked'");
    birthdayView = view;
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
    // A second call throws instead of returning quietly, because the view fields are already null
    // and setOnClickListener would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the anonymous class's reference to the activity, so the views
    // no longer keep the activity alive.
    exitView.setOnClickListener(null);
    exitView = null;
    backView.setOnClickListener(null);
    backView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    paywordView.setOnClickListener(null);
    paywordView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
