// Replacement for the BaseRecyclerViewAdapterHelper library's SimpleClickListener, written for
// this project: turns taps and long presses on a RecyclerView's rows into item and child callbacks.
package com.chad.library.adapter.base.listener;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the RecyclerView's touches without taking them (the rows' own views still get them).
 * A tap on a row calls onItemChildClick with the child view when it falls on a visible view
 * registered with {@link BaseViewHolder#addOnClickListener}, otherwise onItemClick with the row's
 * itemView; a long press calls the long variants the same way. The position is the row holder's
 * layout position. The RecyclerView's adapter must be a BaseQuickAdapter with BaseViewHolder rows.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Never called: onInterceptTouchEvent never claims the gesture.
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Finds the row and the registered child under (x, y) and calls the matching callback. */
    private void dispatch(float x, float y, boolean longPress) {
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(row);
        int position = viewHolder.getLayoutPosition();
        if (!(viewHolder instanceof BaseViewHolder) || position == RecyclerView.NO_POSITION) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
        // Taps and long presses share the ids from addOnClickListener here, while the library
        // keeps long-press children in a separate set registered with addOnLongClickListener.
        for (int id : ((BaseViewHolder) viewHolder).getChildClickViewIds()) {
            View child = row.findViewById(id);
            if (child != null && child.isShown() && boundsInRecyclerView(child).contains(x, y)) {
                if (longPress) {
                    onItemChildLongClick(adapter, child, position);
                } else {
                    onItemChildClick(adapter, child, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, row, position);
        } else {
            onItemClick(adapter, row, position);
        }
    }

    /** A view's bounds in the RecyclerView's coordinates, translations included. */
    private RectF boundsInRecyclerView(View view) {
        float left = 0;
        float top = 0;
        View current = view;
        while (current != recyclerView) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            current = (View) parent;
            if (current != recyclerView) {
                left -= current.getScrollX();
                top -= current.getScrollY();
            }
        }
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /**
     * This stub never shows a view as pressed during a gesture, unlike the library, which sets the
     * touched row or child pressed.
     */
    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            dispatch(e.getX(), e.getY(), false);
            return true;
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            dispatch(e.getX(), e.getY(), true);
        }
    }
}
