package com.baidu.bcpoem.core.device.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The pad name along the side of the landscape function menus.
 */
public class VerticalTextView extends AppCompatTextView {
    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
