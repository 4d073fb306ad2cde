/*
 * Connects TrusteeshipActivity's form views to its fields. Clicks on the area, photo, usage, back,
 * add-image and submit views all go to the activity's single onViewClicked, which tells them apart
 * by id. Every lookup is required, so the layout must contain every id. A view that is both a
 * field and a click target is found once, cast to the field's type and also kept here. unbind
 * clears the activity's fields, detaches every listener it added, and may run only once.
 */
package com.jason.mxclub.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class TrusteeshipActivity_ViewBinding implements Unbinder {
  private TrusteeshipActivity target;

  /**
   * Click-target views are held here even when the activity has a field for the same view, because
   * unbind must remove their listeners after the activity's fields are nulled.
   */
  private View carAreaView;

  private View carImgView;

  private View useSelfView;

  private View useBeussView;

  private View useShowView;

  /**
   * The back, add-image and submit views have no activity field, so these references are the only
   * handles for detaching their listeners.
   */
  private View imgBackView;

  private View addImgView;

  private View submitView;

  @UiThread
  public TrusteeshipActivity_ViewBinding(TrusteeshipActivity target) {
    // The decor view is the lookup root, so binding works only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipActivity_ViewBinding(final TrusteeshipActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception whose message includes the quoted
    // field description.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.radiobutton1 = Utils.findRequiredViewAsType(source, R.id.radiobutton1, "field 'radiobutton1'", RadioButton.class);
    target.radiobutton2 = Utils.findRequiredViewAsType(source, R.id.radiobutton2, "field 'radiobutton2'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", EditText.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", EditText.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", EditText.class);
    target.carYear = Utils.findRequiredViewAsType(source, R.id.car_year, "field 'carYear'", EditText.class);
    View view;
    // Found once as a plain View, then castView checks that it is a TextView before assigning the
    // field. The same View then receives the listener.
    view = Utils.findRequiredView(source, R.id.car_area, "field 'carArea' and method 'onViewClicked'");
    target.carArea = Utils.castView(view, R.id.car_area, "field 'carArea'", TextView.class);
    carAreaView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_img, "field 'carImg' and method 'onViewClicked'");
    target.carImg = Utils.castView(view, R.id.car_img, "field 'carImg'", ImageView.class);
    carImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.use_self, "field 'useSelf' and method 'onViewClicked'");
    target.useSelf = Utils.castView(view, R.id.use_self, "field 'useSelf'", TextView.class);
    useSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_beuss, "field 'useBeuss' and method 'onViewClicked'");
    target.useBeuss = Utils.castView(view, R.id.use_beuss, "field 'useBeuss'", TextView.class);
    useBeussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_show, "field 'useShow' and method 'onViewClicked'");
    target.useShow = Utils.castView(view, R.id.use_show, "field 'useShow'", TextView.class);
    useShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img_back is only a click target, so it is looked up with no cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addimg, "method 'onViewClicked'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    TrusteeshipActivity target = this.target;
    // Reads target into a local before clearing it, so the fields can still be nulled below. A
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.radiobutton1 = null;
    target.radiobutton2 = null;
    target.radiogroup = null;
    target.etPhone = null;
    target.carNumber = null;
    target.carBrand = null;
    target.carType = null;
    target.carYear = null;
    target.carArea = null;
    target.etPrice = null;
    target.carImg = null;
    target.etRemark = null;
    target.gridView = null;
    target.useSelf = null;
    target.useBeuss = null;
    target.useShow = null;

    // Listeners are removed through the held views, because the activity's fields were cleared
    // above and some views never had a field.
    carAreaView.setOnClickListener(null);
    carAreaView = null;
    carImgView.setOnClickListener(null);
    carImgView = null;
    useSelfView.setOnClickListener(null);
    useSelfView = null;
    useBeussView.setOnClickListener(null);
    useBeussView = null;
    useShowView.setOnClickListener(null);
    useShowView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
