/*
 * Menu that sits left of the content and is revealed by negative scrollX. Its direction is 1, so
 * its open thresholds are at -width. SwipeMenuLayout calls layoutMenu during layout and checkXY on
 * every scrollTo. It calls appearMenuChild after each accepted scroll, and autoOpenMenu and
 * autoCloseMenu when it starts an animation. The scroller works in positive magnitudes, and
 * SwipeMenuLayout.computeScroll negates them for this menu.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SwipeLeftMenuView extends SwipeMenuView {
    public SwipeLeftMenuView(@NotNull Context context) {
        this(context, null);
    }

    public SwipeLeftMenuView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLeftMenuView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes (-getWidth()) * getDirection() in the open checks equal -width.
        setDirection(1);
    }

    @Override
    public void layoutMenu(int swipeMode, int menuWidth, int menuHeight) {
        int left = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            left += childView.getMeasuredWidth();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
            // Each child's gravity is set to END before the menu positions itself.
            layoutParams.gravity = Gravity.END;
            childView.setLayoutParams(layoutParams);
        }
        // Here left is the sum of the children's measured widths. For children of 60 and 80, left
        // is 140, so the menu spans -70..70, centred on the content's left edge, and starts scaled
        // to nothing until appearMenuChild grows it.
        if (swipeMode == SwipeMenuView.SWIPE_MODE_STRETCHING) {
            layout(-left / 2, 0, left / 2, menuHeight);
            setScaleX(0f);
        } else {
            // In the other modes the menu spans -140..0, directly left of the content, so a
            // scrollX of -140 shows it fully.
            layout(-left, 0, 0, menuHeight);
        }
        // In these modes the children are re-laid side by side from 0 in child order, using their
        // laid-out widths.
        if (swipeMode == SwipeMenuView.SWIPE_MODE_SMOOTH || swipeMode == SwipeMenuView.SWIPE_MODE_STRETCHING) {
            left = 0;
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                int left1 = left + childView.getWidth();
                childView.layout(left, 0, left1, childView.getHeight());
                left = left1;
            }
        }
    }

    @Override
    public void appearMenuChild(int swipeMode, int scrollX, int scrollY) {
        if (swipeMode == SwipeMenuView.SWIPE_MODE_OVERLAP) {
            int childCount = getChildCount();
            if (childCount > 1) {
                int menuWidth = getWidth();
                int translationX = 0;
                int leftWidth = 0;
                for (int i = 1; i < childCount; i++) {
                    View childView = getChildAt(i);
                    int width = getChildAt(i - 1).getWidth();
                    // In overlap mode each child after the first follows scrollX scaled down by
                    // the integer ratio menuWidth / previous child's width. The result is clamped
                    // between minus the preceding widths' sum and 0. With menuWidth 200, a first
                    // child of 100 and scrollX -100, the ratio is 2, giving -50 within [-100, 0].
                    int translationX1 = (width == 0 ? 0 : scrollX / (menuWidth / width)) + translationX;
                    leftWidth = leftWidth + width;
                    translationX = -leftWidth;
                    if (translationX1 < translationX) {
                        translationX1 = translationX;
                    } else if (translationX1 > 0) {
                        translationX1 = 0;
                    }
                    childView.setTranslationX(translationX1);
                    translationX = translationX1;
                }
            }
        } else if (swipeMode == SwipeMenuView.SWIPE_MODE_STRETCHING) {
            // The scale is the revealed fraction clamped to [0, 1], and the shift is half the
            // scroll. For width 140 and scrollX -70, scaleX is 0.5 and translationX is -35.
            float abs = ((float) Math.abs(scrollX)) / ((float) getWidth());
            if (abs > 1f) {
                abs = 1f;
            } else if (abs < 0f) {
                abs = 0f;
            }
            setScaleX(abs);
            setTranslationX(scrollX / 2);
        }
    }

    @Override
    public int[] checkXY(int x, int y) {
        // Scroll is kept within [-width, 0]. Only a fully closed position of 0 marks the menu as
        // resettable, which lets SwipeMenuLayout pick a new menu on the next drag.
        if (x < -getWidth()) {
            x = -getWidth();
        }
        if (x > 0) {
            x = 0;
        }
        setResetSwipeAble(x == 0);
        return new int[]{x, y};
    }

    @Override
    public boolean isMenuOpen(int scrollX) {
        // The threshold is multiplied by getDirection(). A menu of no width reports closed.
        boolean isOpen = scrollX <= (-getWidth()) * getDirection();
        return isOpen && (-getWidth()) * getDirection() != 0;
    }

    @Override
    public boolean isMenuOpenNotEqual(int scrollX) {
        // Open only when scrolled strictly beyond -width.
        return scrollX < (-getWidth()) * getDirection();
    }

    @Override
    public void autoOpenMenu(OverScroller overScroller, int scrollX, int scrollerDuration) {
        // Animates from |scrollX| up to width. For scrollX -50 and width 140 it starts at 50 and
        // moves by 90, ending at 140, which computeScroll turns into scrollTo(-140).
        overScroller.startScroll(Math.abs(scrollX), 0, getWidth() - Math.abs(scrollX), 0, scrollerDuration);
    }

    @Override
    public void autoCloseMenu(OverScroller overScroller, int scrollX, int scrollerDuration) {
        // Animates from -|scrollX| to 0. Because computeScroll takes the absolute value and
        // negates it, the scroll shrinks back to 0.
        overScroller.startScroll(-Math.abs(scrollX), 0, Math.abs(scrollX), 0, scrollerDuration);
    }
}
