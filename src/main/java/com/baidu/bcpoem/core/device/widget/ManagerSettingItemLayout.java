/*
 * Delivers a click only when the finger is lifted inside the view's on-screen bounds. The listener
 * passed to setOnClickListener is held back and installed on the base view at ACTION_DOWN. At
 * ACTION_UP it is removed if the release point lies outside, before the base class handles the
 * release.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ManagerSettingItemLayout extends LinearLayout {

    private OnClickListener mOnClickListener = null;

    public ManagerSettingItemLayout(Context context) {
        super(context);
    }

    public ManagerSettingItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagerSettingItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compares raw screen coordinates with the view's screen position plus its measured size;
     * points on the edge count as inside.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.setOnClickListener(mOnClickListener);
                break;
            case MotionEvent.ACTION_UP:
                if (!isTouchPointInView(ManagerSettingItemLayout.this, (int) ev.getRawX(), (int) ev.getRawY())) {
                    super.setOnClickListener(null);
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only stores the listener; dispatchTouchEvent installs it again for each gesture.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickListener = l;
    }
}
