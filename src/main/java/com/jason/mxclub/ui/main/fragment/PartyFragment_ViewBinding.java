/*
 * Connects PartyFragment's fields to the views in its layout and routes taps on the image to
 * onViewClicked. The constructor looks each view up by id, failing if one is missing or of the
 * wrong type, and keeps the image so unbind can detach its listener. unbind clears the fields once
 * and refuses a second call.
 */
package com.jason.mxclub.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jason.mxclub.R;

public class PartyFragment_ViewBinding implements Unbinder {
  private PartyFragment target;

  private View imgView;

  @UiThread
  public PartyFragment_ViewBinding(final PartyFragment target, View source) {
    this.target = target;

    View view;
    // The image is both a field and a click target, so it is fetched as a plain View, then cast,
    // and also kept in imgView for unbind.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws when the id is absent or the view is not a TextView, instead of
    // leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here rather than on a null
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.content = null;
    target.address = null;
    target.time = null;

    imgView.setOnClickListener(null);
    imgView = null;
  }
}
