package com.baidu.bcpoem.base.widget;

import android.content.Context;

/**
 * The list divider of the app's lists: RecyclerView's, in the theme's divider drawable.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
