/*
 * Turns touches on a RecyclerView into item click and long-click callbacks for subclasses. Each
 * event seen while intercepting is fed to a GestureDetectorCompat. Its listener finds the child
 * under the touch point and hands that child's ViewHolder to onItemClick or onItemLongClick.
 */
package com.quadavex.media.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemGestureListener());
    }

    /**
     * Static accessor the inner listener uses to reach the outer instance's RecyclerView.
     */
    public static RecyclerView getRecyclerView(OnRecyclerItemClickListener listener) {
        return listener.recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Never claims the gesture, so the RecyclerView keeps scrolling and children still receive
        // their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    public class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Private, so only the outer class creates it, once per listener in its constructor.
         */
        private ItemGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps that land between or outside items find no child and are ignored.
            View child = getRecyclerView(OnRecyclerItemClickListener.this).findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = getRecyclerView(OnRecyclerItemClickListener.this).getChildViewHolder(child);
                onItemClick(vh);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = getRecyclerView(OnRecyclerItemClickListener.this).findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = getRecyclerView(OnRecyclerItemClickListener.this).getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }
    }
}
