/*
 * Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager, not served): the app names
 * the type only, in an adapter it never uses.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RollPagerView extends RelativeLayout {

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
