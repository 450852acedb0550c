/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry here serves: it is a
 * TabLayout with more styling, so Material's TabLayout does the work; the one styling call the
 * app makes, the number of tabs across the width, sizes the tabs.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int displayNum;

    /**
     * Each tab takes 1/num of the width.
     */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        setTabMode(MODE_SCROLLABLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (displayNum > 0 && getChildCount() > 0) {
            ViewGroup strip = (ViewGroup) getChildAt(0);
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / displayNum;
            for (int i = 0; i < strip.getChildCount(); i++) {
                strip.getChildAt(i).setMinimumWidth(tabWidth);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
