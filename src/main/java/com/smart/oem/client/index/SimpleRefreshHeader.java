/*
 * Builds a pull-to-refresh header that is just a centred spinner, sized from the screen density.
 */
package com.smart.oem.client.index;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/** The device list's pull-to-refresh header: a spinner. */
public class SimpleRefreshHeader extends SimpleComponent implements RefreshHeader {
    public SimpleRefreshHeader(Context context) {
        super(context, null, 0);
        setGravity(Gravity.CENTER);
        // Twelve density-independent pixels. At density 2 this gives 24px padding above and below
        // and a 72px square spinner, three times the padding.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        addView(new ProgressBar(context), new RelativeLayout.LayoutParams(pad * 3, pad * 3));
    }
}
