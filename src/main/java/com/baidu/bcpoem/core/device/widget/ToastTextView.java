/*
 * A plain AppCompatTextView that adds only the constructor used for XML inflation.
 */
package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The play screen's in-picture tip text.
 */
public class ToastTextView extends AppCompatTextView {
    public ToastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
