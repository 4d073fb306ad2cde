/*
 * Stand-in for RollViewPager's LoopPagerAdapter (com.jude.rollviewpager, not served): the members
 * the app's one subclass overrides. Nothing uses that subclass, so this only has to compile.
 */
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Not a PagerAdapter here, unlike the library's.
 */
public abstract class LoopPagerAdapter {

    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();
}
