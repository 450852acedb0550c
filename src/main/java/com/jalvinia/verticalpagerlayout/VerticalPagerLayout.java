package com.jalvinia.verticalpagerlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical pager: its children (the items) stand one below the other, a vertical drag moves
 * them, and on release the pager settles on the item nearest to its top. Vertical moves can be
 * turned off, and so can pulling past the first or last item. An item that scrolls itself (such as
 * an unlocked LockableScrollView) keeps the drag until it reaches its own end.
 */
public class VerticalPagerLayout extends LinearLayout {
    private final OverScroller scroller;
    private final int touchSlop;
    private boolean verticalMoveEnabled = true;
    private boolean pullOverScrollEnabled = true;
    private int lastSelectedItemIndex;
    private float lastY;

    public VerticalPagerLayout(Context context) {
        this(context, null);
    }

    public VerticalPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVerticalMoveEnabled(boolean enabled) {
        verticalMoveEnabled = enabled;
    }

    public void setPullOverScrollEnabled(boolean enabled) {
        pullOverScrollEnabled = enabled;
    }

    public int getLastSelectedItemIndex() {
        return lastSelectedItemIndex;
    }

    /**
     * Scrolls to the item at index (kept within the items; a hidden item gives way to the next shown
     * one): its top goes to the pager's top, as far as the content reaches.
     */
    public void scrollToItem(int index) {
        if (getChildCount() == 0) {
            return;
        }
        lastSelectedItemIndex = Math.max(0, Math.min(index, getChildCount() - 1));
        while (getChildAt(lastSelectedItemIndex).getVisibility() == GONE && lastSelectedItemIndex < getChildCount() - 1) {
            lastSelectedItemIndex++;
        }
        int target = Math.min(getChildAt(lastSelectedItemIndex).getTop(), maxScroll());
        scroller.forceFinished(true);
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY());
        postInvalidateOnAnimation();
    }

    private int maxScroll() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(getChildCount() - 1).getBottom() - getHeight());
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!verticalMoveEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            return false;
        }
        float dy = event.getY() - lastY;
        View item = getChildAt(lastSelectedItemIndex);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop
                && (item == null || !item.canScrollVertically(dy > 0 ? -1 : 1));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!verticalMoveEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int y = getScrollY() + Math.round(lastY - event.getY());
                lastY = event.getY();
                // past either end the content follows the finger only while over-scroll is allowed
                scrollTo(0, pullOverScrollEnabled ? y : Math.max(0, Math.min(y, maxScroll())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int nearest = 0;
                for (int i = 1; i < getChildCount(); i++) {
                    if (getChildAt(i).getVisibility() != GONE && Math.abs(getChildAt(i).getTop() - getScrollY()) < Math.abs(getChildAt(nearest).getTop() - getScrollY())) {
                        nearest = i;
                    }
                }
                scrollToItem(nearest);
                return true;
            default:
                return true;
        }
    }
}
