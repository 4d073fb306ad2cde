/*
 * A ViewPager with no added behaviour. The two constructors let it be created in code or inflated
 * from XML, where the form that takes attributes is the one used.
 */
package com.jason.mxclub.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home page's hot cars and of the car details' tabs.
 */
public class ScrollByViewPager extends ViewPager {

    public ScrollByViewPager(Context context) {
        super(context);
    }

    public ScrollByViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
