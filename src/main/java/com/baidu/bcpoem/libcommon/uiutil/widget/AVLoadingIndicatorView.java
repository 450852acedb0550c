/*
 * Draws the animation itself in onDraw, with no animator: the frame shown depends only on the
 * drawing time, and each frame schedules the next while the view is visible.
 */
package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: three dots that pulse one after another while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorName = "BallPulseIndicator";

    public AVLoadingIndicatorView(Context context) {
        super(context);
        paint.setColor(Color.GRAY);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    /**
     * The indicator's class name; the pulsing dots are the only one drawn.
     */
    public void setIndicator(String indicatorName) {
        this.indicatorName = indicatorName;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 120×40 view gives radius min(20, 20) × 0.8 = 16, the other two dots 9.6;
        // centres at 20, 60 and 100.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f) * 0.8f;
        // Each dot is the large one for 250 ms in turn: drawing time 1600 gives 6, then dot 0.
        int lit = (int) (getDrawingTime() / 250 % 3);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(getWidth() / 6f * (2 * i + 1), getHeight() / 2f, i == lit ? radius : radius * 0.6f, paint);
        }
        // Once the view is not VISIBLE no further frame is scheduled; the loop stays stopped until
        // something else redraws the view.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(250);
        }
    }
}
