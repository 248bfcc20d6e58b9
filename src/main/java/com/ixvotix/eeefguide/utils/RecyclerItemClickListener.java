/*
 * Turns touches on a RecyclerView into item click and long-click callbacks on a
 * ListFragment.OnItemClickListener, using a GestureDetector that is fed from
 * onInterceptTouchEvent.
 */
package com.ixvotix.eeefguide.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixvotix.eeefguide.ui.ListFragment.OnItemClickListener;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private OnItemClickListener listener;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector's onTouchEvent report the tap, and that is what
            // fires onItemClick.
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            // This reads the constructor parameter, which shadows the field; both hold the same
            // listener.
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(childView != null && listener != null)
                    listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector sees an event only when a child lies under it and a listener exists. The
        // position can be NO_POSITION for a child that is being removed.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(e))
            listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        // Never intercepts, so scrolling and the children's own touch handling carry on.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
