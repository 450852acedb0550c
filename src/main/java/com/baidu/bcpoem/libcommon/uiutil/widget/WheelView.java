package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel of a picker: its current item, and whom to tell when an item is chosen.
 */
public class WheelView extends View {

    public OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** How wide the divider lines around the chosen item are drawn. */
    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
