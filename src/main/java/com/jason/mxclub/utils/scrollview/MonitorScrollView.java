/*
 * ScrollView that, after its own scroll handling, calls one registered ScrollListener on every
 * change of scroll position. The callback carries no offsets, so the listener has to read the
 * scroll position itself. Setting a new listener replaces the old one, and null turns
 * notifications off.
 */
package com.jason.mxclub.utils.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jason.mxclub.utils.scrollview.listener.ScrollListener;

/**
 * A ScrollView that tells its listener each time it scrolls.
 */
public class MonitorScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public MonitorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll();
        }
    }
}
