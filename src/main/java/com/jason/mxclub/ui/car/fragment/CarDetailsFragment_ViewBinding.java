/*
 * Wires the six spec TextViews of CarDetailsFragment to their ids in the inflated layout and sets
 * them back to null when the fragment unbinds. Each lookup is required, so a layout that lacks one
 * of these ids, or has another view type there, makes binding throw.
 */
package com.jason.mxclub.ui.car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.mxclub.R;

public class CarDetailsFragment_ViewBinding implements Unbinder {
    private CarDetailsFragment target;

    @UiThread
    public CarDetailsFragment_ViewBinding(CarDetailsFragment target, View source) {
        this.target = target;

        // The string argument names the field in the exception message if the view is missing or
        // of the wrong type.
        target.car_engine = Utils.findRequiredViewAsType(source, R.id.engine, "field 'car_engine'", TextView.class);
        target.car_accelerate = Utils.findRequiredViewAsType(source, R.id.accelerate, "field 'car_accelerate'", TextView.class);
        target.car_maximumSpeed = Utils.findRequiredViewAsType(source, R.id.maximum_speed, "field 'car_maximumSpeed'", TextView.class);
        target.car_horsepower = Utils.findRequiredViewAsType(source, R.id.horsepower, "field 'car_horsepower'", TextView.class);
        target.car_seat = Utils.findRequiredViewAsType(source, R.id.seat, "field 'car_seat'", TextView.class);
        target.car_platfond = Utils.findRequiredViewAsType(source, R.id.platfond, "field 'car_platfond'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarDetailsFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws rather than
        // repeating; the fields are cleared only after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.car_engine = null;
        target.car_accelerate = null;
        target.car_maximumSpeed = null;
        target.car_horsepower = null;
        target.car_seat = null;
        target.car_platfond = null;
    }
}
