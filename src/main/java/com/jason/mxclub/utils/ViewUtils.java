/*
 * Checks whether a view can still scroll toward its top. Direction -1 means up, so the result is
 * false once the view is at the top.
 */
package com.jason.mxclub.utils;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewUtils {

    /** Whether the view's content can still scroll up, so a pull should scroll it, not refresh. */
    public static boolean canScrollUp(View view) {
        return ViewCompat.canScrollVertically(view, -1);
    }
}
