/*
 * A ScrollView whose touch scrolling stays off until scrollEnabled is set true. While it is off,
 * the view neither intercepts nor handles touches, so they reach children or parents. Scrolling
 * from code is not blocked. Measure and layout run ScrollView's logic, then log sizes.
 */
package com.jalvinia.verticalpagerlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import logging.AppLogger;
import util.LogMessageBuilder;

public class LockableScrollView extends ScrollView {
    /**
     * Starts false, so a new view ignores touch until it is enabled.
     */
    public boolean scrollEnabled = false;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        AppLogger.log("VerticalPagerLayout",
                LogMessageBuilder.create("LockableScrollView onLayout: measuredHeight=").append(getMeasuredHeight())
                .append(", getHeight()=").append(getHeight()).toString());
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Logs the size carried by the height spec, which can differ from the measured height
        // logged in onLayout.
        AppLogger.log("VerticalPagerLayout",
                LogMessageBuilder.create("LockableScrollView onMeasure: height=").append(View.MeasureSpec.getSize(heightMeasureSpec)).toString());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Returning false declines the gesture, so the parent keeps receiving it.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit skips ScrollView's intercept logic while locked, so children get every
        // touch.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }
}
