package com.baidu.bcpoem.base.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.baidu.packagesdk.R;

/**
 * A divider of a given thickness between the rows (vertical) or columns (horizontal) of a list,
 * in the app's divider colour.
 */
public class NewDividerItemDecoration extends LinearItemDecoration {

    public NewDividerItemDecoration(Context context, int orientation, int size) {
        super(orientation, size, ContextCompat.getColor(context, R.color.base_divider));
    }
}
