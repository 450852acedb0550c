package com.baidu.bcpoem.base.widget;

import android.content.Context;
import android.webkit.WebView;

/**
 * The part's WebView. Android 5.0's WebView crashes when inflated with an app-themed context;
 * this build starts at Android 7.0, so it is a plain WebView.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(context);
    }
}
