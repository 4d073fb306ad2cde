/*
 * Connects MainActivity's pager and three tab labels, and each tab also sends its clicks to
 * onViewClicked. One shared listener serves all three tabs, since the method tells them apart by
 * id. unbind detaches that listener from each kept view and clears the fields.
 */
package com.jason.mxclub.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabMainView;

  private View tabGoView;

  private View tabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so all four ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A single instance is enough because onViewClicked switches on the clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.tab_main, "field 'tabMain' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming tabMain in the message.
    target.tabMain = Utils.castView(view, R.id.tab_main, "field 'tabMain'", TextView.class);
    tabMainView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tab_go, "field 'tabGo' and method 'onViewClicked'");
    target.tabGo = Utils.castView(view, R.id.tab_go, "field 'tabGo'", TextView.class);
    tabGoView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    tabMineView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabMain = null;
    target.tabGo = null;
    target.tabMine = null;

    // The shared listener holds target, so removing it from every tab frees the activity from the
    // views.
    tabMainView.setOnClickListener(null);
    tabMainView = null;
    tabGoView.setOnClickListener(null);
    tabGoView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
