/*
 * Shows a ListView that, when not capped, is measured with a very large AT_MOST height so it can
 * grow to fit its rows instead of scrolling. When limitHeight is set and maxHeight is positive,
 * the height is capped at maxHeight. While capped, touches that start on the list turn off
 * interception in the attached XRefreshView and in the direct parent, so the list scrolls on its
 * own. Lifting the finger or cancelling turns XRefreshView interception back on.
 */
package com.baidu.bcpoem.core.transaction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ListView whose height can be capped; while capped it keeps its parents
 * from intercepting touches.
 */
public class GoodMenusListView extends ListView {

    public GoodMenusListView(@NotNull Context context) {
        super(context);
    }

    public GoodMenusListView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodMenusListView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any value of 0 or less means no cap, even when limitHeight is true.
     */
    public int maxHeight = -1;

    public boolean limitHeight = false;

    public XRefreshView refreshView;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting Integer.MAX_VALUE right by two keeps the size within the bits a MeasureSpec can
        // hold alongside its mode.
        int newHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        if (maxHeight > 0 && limitHeight) {
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != refreshView) {
                    // The refresh view gets interception back on every release or cancel, whether
                    // or not the height is capped.
                    refreshView.disallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Blocking on the down event needs an attached refresh view. Without one, the
                // parent is first blocked on the next move.
                if (limitHeight) {
                    if (null != refreshView) {
                        refreshView.disallowInterceptTouchEvent(true);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (limitHeight) {
                    // The parent is blocked again on each move, because ancestors may clear the
                    // flag during a gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setXRefreshView(XRefreshView rv) {
        refreshView = rv;
    }
}
