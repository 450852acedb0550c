package com.smart.oem.client.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A tab label drawn bold at a weight above 0. */
public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBold(int weight) {
        getPaint().setFakeBoldText(weight > 0);
        invalidate();
    }
}
