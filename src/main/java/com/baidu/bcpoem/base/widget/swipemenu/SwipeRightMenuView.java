/*
 * A horizontal swipe menu that opens toward the right, mirroring SwipeMenuView by fixing the
 * direction at -1. checkXY clamps each drag position and records whether the menu is back at rest,
 * and autoOpenMenu and autoCloseMenu start OverScroller runs that end at full width or at zero.
 * layoutMenu places the container and, in modes 0 and 2, its children side by side.
 * appearMenuChild then reveals them during a swipe, by staggered child translation in mode 1 or by
 * scaling the whole menu in mode 2. isMenuOpen and isMenuOpenNotEqual compare a position against
 * the menu width.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SwipeRightMenuView extends SwipeMenuView {

    public SwipeRightMenuView(@NotNull Context context) {
        this(context, null);
    }

    public SwipeRightMenuView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRightMenuView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A direction of -1 makes isMenuOpen's threshold -width * direction equal to +width.
        setDirection(-1);
    }

    @Override
    public int[] checkXY(int x, int y) {
        boolean resetSwipeAble = false;
        int width = getWidth();
        // Clamps x into 0..width, so a width of 200 turns x=250 into 200 and x=-30 into 0; y
        // passes through unchanged.
        if (x > width) {
            x = width;
        }
        if (x < 0) {
            x = 0;
        }
        // Only a position of exactly 0 marks the menu as resettable.
        resetSwipeAble = x == 0;
        setResetSwipeAble(resetSwipeAble);
        return new int[]{x, y};
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int x, int duration) {
        // Starts at |x| and moves by width - |x|, so the scroll always ends at the full width;
        // with width 200 and x=-50 it runs from 50 to 200.
        scroller.startScroll(Math.abs(x), 0, getWidth() - Math.abs(x), 0, duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int x, int duration) {
        // Starts at -|x| and moves by |x|, so the scroll ends at 0 whatever the sign of x.
        scroller.startScroll(-Math.abs(x), 0, Math.abs(x), 0, duration);
    }

    @Override
    public void appearMenuChild(int mode, int swipe, int up) {
        if (mode == 1) {
            int childCount = getChildCount();
            // Child 0 stays in place; each later child shifts by its share of the swipe. With
            // width 300, children 100 wide and swipe 90, each step adds 90/(300/100)=30, so child
            // 1 moves 30 and child 2 moves 60.
            if (childCount > 1) {
                int width = getWidth();
                // Translation and its upper bound accumulate over the preceding children
                int translationX = 0;
                int max = 0;
                for (int i = 1; i < childCount; i++) {
                    View childAt = getChildAt(i);
                    int lastWidth = getChildAt(i - 1).getWidth();
                    // Both divisions are integer, and a zero-width predecessor adds nothing for
                    // that step.
                    translationX = (lastWidth == 0 ? 0 : swipe / (width / lastWidth)) + translationX;
                    max += lastWidth;
                    if (translationX > max) {
                        translationX = max;
                    } else if (translationX < 0) {
                        translationX = 0;
                    }
                    childAt.setTranslationX(translationX);
                }
            }
        } else if (mode == 2) {
            // Mode 2 scales the whole menu by swipe/width, clamped to 0..1, and shifts it by half
            // the swipe (integer division). Width 300 with swipe 150 gives scale 0.5 and a shift
            // of 75.
            float scale = (float) Math.abs(swipe) / (float) getWidth();
            if (scale > 1) {
                scale = 1;
            } else if (scale < 0) {
                scale = 0;
            }
            setScaleX(scale);
            setTranslationX(swipe / 2);
        }
    }

    @Override
    public void layoutMenu(int mode, int l_x, int t_y) {
        final int childCount = getChildCount();
        // The container's width is the sum of the children's measured widths.
        int menuWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int itemWidth = childAt.getMeasuredWidth();
            menuWidth += itemWidth;
        }
        if (mode == 2) {
            // Mode 2 centres the menu on l_x and starts it at scale 0, so it stays invisible until
            // appearMenuChild mode 2 scales it up. t_y is used as the bottom edge.
            int l = l_x - menuWidth / 2;
            int r = l_x + menuWidth / 2;
            layout(l, 0, r, t_y);
            setScaleX(0);
        } else {
            int l = l_x;
            int r = menuWidth + l_x;
            layout(l, 0, r, t_y);
        }
        // Only modes 0 and 2 lay children side by side from 0 using their current widths; mode 1
        // leaves child positions alone and relies on translation.
        if (mode == 0 || mode == 2) {
            int left = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int right = left + child.getWidth();
                child.layout(left, 0, right, child.getHeight());
                left = right;
            }
        }
    }

    @Override
    public boolean isMenuOpen(int x) {
        boolean result = false;
        // Open when x reaches -width * direction. A menu of no width counts as closed.
        final int distance = -getWidth() * getDirection();
        // With width 200 the menu counts as open for x of 200 or more.
        if (x >= distance && distance != 0) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean isMenuOpenNotEqual(int x) {
        final int distance = -getWidth() * getDirection();
        // Strict comparison: x equal to the width is not past it, and a zero-width menu passes for
        // any positive x.
        return x > distance;
    }
}
