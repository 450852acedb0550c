package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;

/**
 * The refresh header of the app's lists: a loading indicator, shown while a list refreshes.
 */
public class CustomGifHeader extends FrameLayout {

    public CustomGifHeader(Context context) {
        super(context);
        AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(context);
        int height = DpToPxUtil.dip2px(context, 40);
        addView(indicator, new LayoutParams(height * 2, height, Gravity.CENTER));
    }
}
