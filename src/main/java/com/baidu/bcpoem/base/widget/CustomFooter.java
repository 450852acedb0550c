package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;

/**
 * The load-more row of the app's lists: tells to pull for more, or that loading more failed.
 */
public class CustomFooter extends TextView {

    public CustomFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DpToPxUtil.dip2px(context, 12);
        setPadding(padding, padding, padding, padding);
    }

    public void setLoadMoreReady(String text) {
        setText(text);
    }

    public void showLoadMoreFault() {
        setText("加载失败，上拉重试");
    }
}
