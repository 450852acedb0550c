package com.baidu.bcpoem.libcommon.listener;

import android.view.View;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;

/**
 * A click listener that drops a click following the last one too closely.
 */
public abstract class OnNotDoubleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (!ClickUtil.isFastDoubleClick()) {
            onNotDoubleClick(v);
        }
    }

    public abstract void onNotDoubleClick(View v);
}
