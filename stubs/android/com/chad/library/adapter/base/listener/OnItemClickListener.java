/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (see BaseQuickAdapter): a touch listener for a
 * RecyclerView that reports a tap on an item of its BaseQuickAdapter.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        // Unlike BRVAH 2.x, this stub passes the raw adapter position with no
                        // header offset and reports no child or long clicks.
                        onSimpleItemClick((BaseQuickAdapter) recyclerView.getAdapter(), child,
                                recyclerView.getChildAdapterPosition(child));
                    }
                    return child != null;
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
