/*
 * Binds DiscountActivity's eight view fields from its layout and wires only the back image, which
 * calls the no-argument onViewClicked; unbind nulls the fields and removes that one listener. The
 * one-argument constructor resolves views under the window's decor view, so setContentView must
 * already have run. Every id is required, so construction fails if the layout is missing any of
 * them.
 */
package com.jason.mxclub.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  /**
   * The only view here with a listener, kept so that unbind can detach it.
   */
  private View viewImgBack;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls onViewClicked without passing the view, which matches the parameterless method in
        // DiscountActivity.
        target.onViewClicked();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.uRecyclerView = Utils.findRequiredViewAsType(source, R.id.uRecyclerView, "field 'uRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_use, "field 'layoutUse'", LinearLayout.class);
    target.layoutNouse = Utils.findRequiredViewAsType(source, R.id.layout_nouse, "field 'layoutNouse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared, so any
    // repeat call ends at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textTitle = null;
    target.layoutTitle = null;
    target.recyclerView = null;
    target.uRecyclerView = null;
    target.scrollView = null;
    target.layoutUse = null;
    target.layoutNouse = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
