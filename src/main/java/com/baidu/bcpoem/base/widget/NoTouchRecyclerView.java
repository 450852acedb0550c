/*
 * When scrolling is off the list neither intercepts nor handles touches itself, so events still
 * reach its rows but no drag scrolls it.
 */
package com.baidu.bcpoem.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that can be kept from scrolling; its rows still take taps.
 */
public class NoTouchRecyclerView extends RecyclerView {

    private boolean scrollable = true;

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false lets taps pass down to the rows instead of being taken for a scroll.
        return scrollable && super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Short-circuits before super, so the list's scroll handling never sees the event.
        return scrollable && super.onTouchEvent(e);
    }
}
