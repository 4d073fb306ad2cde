/*
 * Connects the fragment to its layout: the constructor looks up the edit field and drop-down menu
 * in the source view and stores them on the fragment, then routes clicks on the find text to
 * onViewClicked. The unbind method undoes this once, clearing both fields and the listener.
 */
package com.jason.mxclub.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;
import com.yyydjk.library.DropDownMenu;

public class GoFragment_ViewBinding implements Unbinder {
  private GoFragment target;

  /**
   * Held only so unbind can detach the listener, because the find text has no field of its own on
   * the fragment.
   */
  private View viewTextFind;

  @UiThread
  public GoFragment_ViewBinding(final GoFragment target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // The description string goes into the exception thrown when this id is absent from the
    // layout, so binding fails at once.
    view = Utils.findRequiredView(source, R.id.text_find, "method 'onViewClicked'");
    viewTextFind = view;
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
    GoFragment target = this.target;
    // The target doubles as the bound flag: a second unbind fails here, since the first one nulled
    // it before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.dropDownMenu = null;

    viewTextFind.setOnClickListener(null);
    viewTextFind = null;
  }
}
