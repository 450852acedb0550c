/*
 * Keeps parent views from taking over a drag that is mostly sideways. The press point is recorded
 * on ACTION_DOWN, and each ACTION_MOVE compares the drag so far against it to decide whether
 * ancestors may intercept. Every event is still passed on to the normal FrameLayout dispatch, so
 * children receive the whole gesture.
 */
package com.baidu.bcpoem.core.transaction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stops parent views from intercepting a drag once its horizontal distance
 * is larger than a third of its vertical distance.
 */
public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(@NotNull Context context) {
        super(context);
    }

    public CustomFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public float downX = 0;

    public float downY = 0;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts with interception allowed, so a flag left over from the
                // last gesture does not carry into this one.
                requestDisallowInterceptTouchEvent(false);
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The parent is blocked once the horizontal distance beats one third of the
                // vertical distance. For example, dx 10 and dy 27 gives 10 > 9, so the parent is
                // blocked. The test runs again on every move, so it can flip back.
                requestDisallowInterceptTouchEvent(Math.abs(event.getX() - downX) > (Math.abs(event.getY() - downY) / 3));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                // Clearing the press point means the next gesture measures only from its own
                // ACTION_DOWN.
                downX = 0;
                downY = 0;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
