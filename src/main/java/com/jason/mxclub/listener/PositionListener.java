/*
 * Callback that reports a position and its scroll offsets, together with a Context.
 */
package com.jason.mxclub.listener;

import android.content.Context;

public interface PositionListener {
    void onBoundsChanged(Context context, int x, int y, int scrollX, int scrollY);
}
