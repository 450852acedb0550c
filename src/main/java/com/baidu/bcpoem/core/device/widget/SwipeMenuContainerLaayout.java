/*
 * Container for swipe-menu rows that closes any open right-side menu when a new touch begins. Each
 * ACTION_DOWN is checked against every child before the event is passed on normally, so touching
 * anywhere collapses open rows.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.baidu.bcpoem.base.widget.swipemenu.SwipeMenuLayout;

import androidx.annotation.Nullable;

public class SwipeMenuContainerLaayout extends LinearLayout {

    public SwipeMenuContainerLaayout(Context context) {
        super(context);
    }

    public SwipeMenuContainerLaayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuContainerLaayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); ++i) {
                // Every child must be a SwipeMenuLayout, or this cast throws.
                SwipeMenuLayout childAt = (SwipeMenuLayout) getChildAt(i);
                if (childAt.isRightMenuOpen()) {
                    childAt.smoothCloseRightMenu();
                }
            }
        }
        // The event still reaches the children, so the touch that closed a menu is also delivered
        // normally.
        return super.dispatchTouchEvent(ev);
    }
}
