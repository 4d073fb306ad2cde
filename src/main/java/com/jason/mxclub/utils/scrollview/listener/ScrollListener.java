/*
 * Callback with no arguments that MonitorScrollView fires on every scroll change.
 */
package com.jason.mxclub.utils.scrollview.listener;

public interface ScrollListener {
    void onScroll();
}
