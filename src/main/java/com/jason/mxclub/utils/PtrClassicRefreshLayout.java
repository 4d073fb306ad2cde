/*
 * Adds nothing to PtrClassicFrameLayout. Its three constructors pass straight through, so the
 * layout can be built in code or inflated from XML, with or without a default style.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh with the classic header.
 */
public class PtrClassicRefreshLayout extends PtrClassicFrameLayout {

    public PtrClassicRefreshLayout(Context context) {
        super(context);
    }

    /**
     * LayoutInflater uses this form when building the view from XML.
     */
    public PtrClassicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
