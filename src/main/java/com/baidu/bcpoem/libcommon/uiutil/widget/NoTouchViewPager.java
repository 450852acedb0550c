/*
 * Blocks swipes by refusing both interception and touch handling until setScanScroll(true); page
 * changes made in code are not affected.
 */
package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages are switched by code (tabs) and, unless allowed, not by swiping.
 */
public class NoTouchViewPager extends ViewPager {

    /**
     * False by default, so a new pager does not swipe.
     */
    private boolean scanScroll;

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits: when disabled the ViewPager handlers are never called, so no drag
        // starts and the touches stay with the children.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
