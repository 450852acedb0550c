/*
 * Makes the refresh-aware list hold rows built from SwipeMenuLayout as swipe menus. Each
 * touch-down closes half-swiped rows. If any row's right menu is open, it also blocks the parent
 * refresh view and freezes layout, so the gesture cannot scroll or refresh. closeOpenMenus lets
 * callers close rows in code. Only attached children are scanned, so recycled rows are left alone.
 */
package com.baidu.bcpoem.core.transaction.widget;

import com.baidu.bcpoem.base.widget.XRefreshCompatRecyclerView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.bcpoem.base.widget.swipemenu.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SwipeMenuContainerRcyView extends XRefreshCompatRecyclerView {
    public SwipeMenuContainerRcyView(@NotNull Context context) {
        super(context);
    }

    public SwipeMenuContainerRcyView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs once per gesture, before the event reaches any child, and compares
        // getAction() unmasked.
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            boolean isMenuOpen = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof SwipeMenuLayout) {
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) child;
                    if (!swipeMenuLayout.isRightMenuOpen() && swipeMenuLayout.getScrollX() != 0) {
                        swipeMenuLayout.smoothCloseRightMenu();
                    }
                    if (swipeMenuLayout.isRightMenuOpen()) {
                        isMenuOpen = true;
                    }
                }
            }
            // The freeze stays until a later down finds no open menu, so the list is held still
            // for every gesture while a menu is open.
            if (isMenuOpen) {
                if (parent != null) {
                    parent.disallowInterceptTouchEvent(true);
                }
                setLayoutFrozen(true);
            } else {
                if (parent != null) {
                    parent.disallowInterceptTouchEvent(false);
                }
                setLayoutFrozen(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean closeOpenMenus() {
        boolean isClose = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeMenuLayout) {
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) child;
                // A row needs closing if its menu is open or it is scrolled at all; the method
                // returns true if at least one close was started.
                if (swipeMenuLayout.isRightMenuOpen()
                        || swipeMenuLayout.getScrollX() != 0) {
                    swipeMenuLayout.smoothCloseRightMenu();
                    isClose = true;
                }
            }
        }
        return isClose;
    }
}
