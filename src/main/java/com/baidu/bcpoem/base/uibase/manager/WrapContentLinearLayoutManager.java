/*
 * Extends LinearLayoutManager and wraps the layout pass and both scroll passes in try/catch, so an
 * exception from the parent implementation is printed through SystemPrintUtil instead of reaching
 * RecyclerView. The constructors pass their arguments straight to the parent.
 */
package com.baidu.bcpoem.base.uibase.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

/**
 * 捕获RecyclerView布局与滚动时抛出的异常
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the parent layout throws partway through, the pass simply ends with whatever children
        // it had placed, and only the exception message is printed.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }

    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stays 0 when the parent call throws, so RecyclerView is told no horizontal distance was
        // consumed.
        int result = 0;
        try {
            result = super.scrollHorizontallyBy(dx, recycler, state);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        return result;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int result = 0;
        // As with horizontal scrolling, 0 is returned on failure; here the stack trace is printed
        // as well as the message.
        try {
            result = super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }
}
