/*
 * Shows a titleless dialog whose whole content is an AddressSelector view, with its regions
 * supplied by AddressDataProvider. A caller registers an OnAddressSelectedListener through
 * setAddressSelectedListener, which passes it straight to the selector, so the selector decides
 * when the listener fires.
 */
package com.jason.mxclub.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;

/**
 * The region picker: JDAddressSelector's selector fed by AddressDataProvider (getsheng, getcity).
 */
public class AddressPickerDialog extends Dialog {

    private final AddressSelector selector;

    public AddressPickerDialog(Context context) {
        super(context);
        // This must come before setContentView below, because requesting a window feature after
        // content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        selector.setAddressProvider(new AddressDataProvider());
        setContentView(selector.getView());
    }

    public void setAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }
}
