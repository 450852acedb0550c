/*
 * Row of page dots for a banner. setAllDot rebuilds one square view per page, and setIndex
 * recolours them, painting the chosen one in the main colour and the rest white.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brasalia.six.cloud.phone.R;

/** The banner's page dots; the current one is drawn in the main colour. */
public class DotLayout extends LinearLayout {
    public DotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * All dots are rebuilt on each call. A count of 0 leaves the row empty.
     */
    public void setAllDot(int count, int index) {
        removeAllViews();
        // The size is 6dp, with half that as the gap on each side. At density 3, each dot is 18px
        // with 9px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setIndex(index);
    }

    public void setIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to count-1 leaves every dot white.
            getChildAt(i).setBackgroundResource(i == index ? R.color.main_color : R.color.white);
        }
    }
}
