/*
 * Coordinates a RecyclerView's touches with an enclosing XRefreshView. A down records the start
 * point, each move tells the parent from the drag direction whether to stop intercepting, and up
 * or cancel releases it. Without setParent the list behaves as a plain RecyclerView, and both
 * overrides return the superclass result.
 */
package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;

import androidx.annotation.Nullable;

public class XRefreshCompatRecyclerView extends RecyclerView {
    public XRefreshView parent;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;

    public void setParent(XRefreshView parent) {
        this.parent = parent;
    }

    public XRefreshCompatRecyclerView(Context context) {
        super(context);
    }

    public XRefreshCompatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts as horizontal if its x travel from the down point exceeds its y
                // travel: down (100,200) and move (130,210) give 30 > 10. The first move after a
                // down always counts as static, since last still equals down, so that move blocks
                // the parent too.
                boolean isTouchRvMoving = Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
                boolean isStaticTouch = Math.abs(lastX - downX) == 0f && Math.abs(lastY - downY) == 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                if (parent != null) {
                    parent.disallowInterceptTouchEvent(isTouchRvMoving || isStaticTouch);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                lastX = 0f;
                lastY = 0f;
                if (parent != null) {
                    parent.disallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // This reset is needed here because once the list takes the gesture itself, later events
        // bypass onInterceptTouchEvent, and its up/cancel reset would never run.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.disallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
}
