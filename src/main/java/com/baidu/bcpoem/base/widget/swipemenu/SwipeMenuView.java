/*
 * Abstract base for the menus SwipeMenuLayout reveals. The layout hands placement, per-scroll
 * child effects, scroll clamping, open tests and OverScroller animations to whichever menu is
 * current. Besides these hooks it holds two pieces of state the layout reads: the direction sign
 * used in open thresholds and the resetSwipeAble flag.
 */
package com.baidu.bcpoem.base.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * Menu按钮,可以自己实现LayoutParams，重写layoutMenu和checkXY
 */
public abstract class SwipeMenuView extends FrameLayout {
    /**
     * Mode values SwipeMenuLayout reads from its base_swipe_menu_mode attribute (default SMOOTH)
     * and passes to layoutMenu and appearMenuChild.
     */
    public static final int SWIPE_MODE_SMOOTH = 0;
    public static final int SWIPE_MODE_OVERLAP = 1;
    public static final int SWIPE_MODE_STRETCHING = 2;
    /**
     * This value multiplies the open thresholds in isMenuOpen: 1 for the left menu, -1 for the right.
     */
    private int direction;
    /**
     * Set by checkXY when scroll is fully closed and cleared once a drag moves. SwipeMenuLayout
     * only switches menus while it is true.
     */
    private boolean resetSwipeAble;

    public SwipeMenuView(@NotNull Context context) {
        super(context);
    }

    public SwipeMenuView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void layoutMenu(int swipeMode, int menuWidth, int menuHeight);

    public abstract void appearMenuChild(int swipeMode, int scrollX, int scrollY);

    /**
     * 重写这个方法来进行限制菜单x，y轴移动范围
     *
     * @param x 原始x轴移动过来的x
     * @param y 原始y轴移动过来的y
     * @return int数组，0值x，1值y
     */
    public abstract int[] checkXY(int x, int y);

    /**
     * Reaching exactly full width counts as open here, while isMenuOpenNotEqual requires going
     * past it.
     */
    public abstract boolean isMenuOpen(int scrollX);

    public abstract boolean isMenuOpenNotEqual(int scrollX);

    public abstract void autoOpenMenu(OverScroller scroller, int scrollX, int scrollDuration);

    public abstract void autoCloseMenu(OverScroller scroller, int scrollX, int scrollDuration);

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isResetSwipeAble() {
        return resetSwipeAble;
    }

    public void setResetSwipeAble(boolean resetSwipeAble) {
        this.resetSwipeAble = resetSwipeAble;
    }
}
