/*
 * On each title the WebView reports, checks WebActivity's unknownWebType flag and
 * HTML_FILE_WEB_ERROR, then sets the activity's title text.
 */
package com.baidu.bcpoem.core.web.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Pages of no known type are titled by the page itself.
 */
public final class WebViewChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public WebViewChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty titles, and any title that HTML_FILE_WEB_ERROR contains, leave the current title
        // unchanged.
        if (activity.unknownWebType && !TextUtils.isEmpty(title) && !WebActivity.HTML_FILE_WEB_ERROR.contains(title)) {
            activity.setTitleText(title);
        }
    }
}
