/*
 * Reports a press on this layout to an OnLayoutClickListener as soon as the finger touches down,
 * rather than on release. The event is consumed so the rest of the gesture stays here. With no
 * listener set, touch handling is the usual RelativeLayout behaviour.
 */
package com.baidu.bcpoem.core.transaction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class NoSlidingRelativeLayout extends RelativeLayout {

    public NoSlidingRelativeLayout(Context context) {
        super(context);
    }

    public NoSlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoSlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnLayoutClickListener clickListener;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN makes this view the target for the later events of the
        // gesture, and those go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != clickListener) {
                clickListener.onClick(NoSlidingRelativeLayout.this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Passing null restores normal RelativeLayout touch handling.
     */
    public void setOnLayoutClickLinear(OnLayoutClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnLayoutClickListener{
        void onClick(View v);
    }
}
