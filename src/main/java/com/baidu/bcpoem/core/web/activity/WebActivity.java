/*
 * Shows a web document inside an activity. onCreate builds a WebView, puts it in the container and
 * creates a 15-second load timer, then loadConsultPage reads the intent's url, webType and webShow
 * extras, sets the title, configures the settings and loads the URL. ContentWebViewClient restarts
 * the timer on each page start and cancels it on finish. On errors it posts message 5 or 7 to the
 * handler, whose handleMessage swaps in the bundled error page. A JavaScript bridge named
 * "Android" lets the page show a toast, ask for a reload (message 2) or close the activity. The
 * isLoadingLocalHtml flag keeps error-page loads from overwriting currentUrl.
 */
package com.baidu.bcpoem.core.web.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.base.widget.LollipopFixedWebView;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.helper.ApkUtils;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.HashMap;

import logging.LogHelper;

/**
 * 功能说明：通用Web页面
 */
public class WebActivity extends BaseMvpActivity2 implements BaseOuterHandler.IMsgCallback {

    /**
     * Marks a local file path: webLoadUrl strips this text, reads the file as a string and wraps
     * it in an HTML shell instead of passing the URL to WebView.
     */
    public String   mLocalFilePrefix        = "localFile://";
    public       WebView webView;

    public FrameLayout frameLayout;
    /**
     * The last URL that started loading while no error page was being shown; message 2 reloads it.
     */
    public  String      currentUrl;
    /**
     * The URL from the intent, cached by readConsultUrl; when it is empty, back exits at once.
     */
    public  String      consultUrl;
    /**
     * Set true when the timer or an error switches to the error page; while set, page starts no
     * longer update currentUrl, and only a reload message clears it.
     */
    public         boolean          isLoadingLocalHtml = false;
    public static final String       COMMON_WEB_URL     = "url";
    public static final String      COMMON_WEB_TYPE    = "webType";
    public static final String      COMMON_WEB_SHOW    = "webShow";
    /**
     * The bundled error page; URLs are compared against it so its own load neither starts the
     * timer nor becomes currentUrl.
     */
    public static final  String      HTML_FILE_WEB_ERROR =
            "file:///android_asset/rf_no_data/web_error.html";
    /**
     * Guard so loadConsultPage configures and loads only once.
     */
    public boolean                  consultPageLoaded   = false;
    public ContentWebViewClient webViewClient;

    /**
     * Without the show flag, loadConsultPage defaults webShowEnabled to true, so errors show the
     * bundled error page.
     */
    public static Intent getStartIntent(Context context, String url, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(COMMON_WEB_URL, url);
        intent.putExtra(COMMON_WEB_TYPE, type);
        return intent;
    }

    public static Intent getStartIntent(Context context, String url, String type, boolean show) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(COMMON_WEB_URL, url);
        intent.putExtra(COMMON_WEB_TYPE, type);
        intent.putExtra(COMMON_WEB_SHOW, show);
        return intent;
    }

    /**
     * Skips the toolbar update when LifeCycleChecker reports the activity is no longer alive.
     */
    public final void setTitleText(String title) {
        if (LifeCycleChecker.isActivitySurvival(this)) {
            setUpToolBar(R.id.title, title);
        }
    }

    /**
     * Reads the extra again on each call and stores it in consultUrl, which onBackPressed checks.
     */
    public final String readConsultUrl() {
        consultUrl = getIntent().getStringExtra(COMMON_WEB_URL);
        Rlog.d("WebActivity", "" + " consultUrl:" + consultUrl);
        return consultUrl;
    }

    public PageLoadTimer timer;

    /**
     * The null check covers calls made before onCreate creates the timer.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Load timeout: if neither onPageFinished nor onReceivedError cancels it within 15 seconds,
     * onFinish stops the load and shows the error page; the ticks do nothing.
     */
    public final class PageLoadTimer extends CountDownTimer{
        public PageLoadTimer() {
            // 15000 ms in total, with a tick every 1000 ms.
            super(15000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            Rlog.e("WebActivity", "onFinish");
            if (webView != null) {
                // Set before loading the error page so currentUrl keeps the page that timed out
                // until a reload.
                isLoadingLocalHtml = true;
                webView.stopLoading();
                webLoadUrl(HTML_FILE_WEB_ERROR);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (null != webView) {
            releaseWebView(webView);
        }
    }

    /**
     * Detaches the view from its parent first, then stops loading, disables JavaScript, loads a
     * blank page and clears history; destroy comes last, after every other call on the view.
     */
    private void releaseWebView(WebView webView) {
        Rlog.d("WebActivity", "releaseWebView");
        ViewParent parent = webView.getParent();
        if (null != parent) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        Rlog.d("WebActivity", "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        webLoadUrl("about:blank");
        // The false argument clears the cache without removing disk files.
        webView.clearCache(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 5: connection error, 7: other request error
            case 5:
            case 7:
                // With webShow false, the error is left as the WebView shows it, with no swap to
                // the bundled page.
                if (webView != null && webShowEnabled) {
                    webView.stopLoading();
                    webLoadUrl(HTML_FILE_WEB_ERROR);
                }
                break;
            // 2: reload requested from the page
            case 2:
                if (webView != null) {
                    // Clearing the flag lets the reloaded page become currentUrl again.
                    isLoadingLocalHtml = false;
                    // currentUrl is empty if no page has started yet, so the reload falls back to
                    // the intent URL.
                    if (TextUtils.isEmpty(currentUrl)) {
                        webLoadUrl(readConsultUrl());
                    } else {
                        webLoadUrl(currentUrl);
                    }
                }
                break;
        }
    }

    /**
     * Exposed to page scripts as window.Android; its methods run off the UI thread, so UI work is
     * posted to the handler.
     */
    public final class JsBridge {

        @JavascriptInterface
        public void callToast(String message) {
            if (handler != null) {
                handler.post(() -> ToastHelper.show(message));
            }
        }

        @JavascriptInterface
        public void callReload() {
            // Reloads only when a network connection is reported; otherwise the page stays as it
            // is and a toast asks the user to check the network.
            if (AbstractNetworkHelper.isConnected(WebActivity.this)) {
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            } else {
                ToastHelper.show("请检查网络设置");
            }
        }

        @JavascriptInterface
        public void finishActivity() {
            Rlog.d("WebActivity", "finishActivity");
            if (handler != null) {
                handler.post(this::closeActivity);
            }
        }

        private void closeActivity() {
            WebActivity.this.finish();
        }
    }

    /**
     * Created with this activity as its callback; it carries messages 2, 5 and 7 to handleMessage
     * and runs the bridge's posted runnables.
     */
    public BaseOuterHandler<WebActivity> handler = new BaseOuterHandler<>(this);

    @Override
    public final int getMainViewLayoutId() {
        return R.layout.webview_fragment_web_refresh;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    /**
     * Maps the webType extra to a title, for example "contact_customer" sets the customer-service
     * title and isContactCustomer, which later selects LOAD_NO_CACHE; an unmatched type sets
     * unknownWebType.
     */
    public void loadConsultPage() {
        if (consultPageLoaded) {
            return;
        }
        consultPageLoaded = true;
        String type = getIntent().getStringExtra(COMMON_WEB_TYPE);
        // Missing extra means true, so errors show the bundled error page.
        webShowEnabled = getIntent().getBooleanExtra(COMMON_WEB_SHOW, true);
        switch (type) {
            case "agreement":
                setTitleText(AppBuildConfig.appName + "手机平台用户许可协议");
                break;
            case "private_policy":
                setTitleText(AppBuildConfig.appName + "隐私政策");
                break;
            case "statement":
                setTitleText(AppBuildConfig.appName + "手机平台免责声明");
                break;
            case "contact_customer":
                setTitleText("联系客服");
                isContactCustomer = true;
                break;
            case "vip_agreement":
                setTitleText(AppBuildConfig.appName + "VIP会员服务协议");
                break;

            default:
                unknownWebType = true;
                break;
        }
        webViewClient = new ContentWebViewClient();
        WebSettings settings = webView.getSettings();
        webView.setWebViewClient(webViewClient);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Unknown types and the customer page always fetch fresh; known documents use the normal
        // cache when online and prefer the cache when offline.
        if (unknownWebType || isContactCustomer) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不缓存
        } else {
            if (AbstractNetworkHelper.isConnected(this)) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存
            } else {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        // Starts at 97 percent scale.
        webView.setInitialScale(97);
        webView.setWebChromeClient(new WebViewChromeClient(WebActivity.this));
        if (webView != null) {
            webView.addJavascriptInterface(new JsBridge(), "Android");
            String m = readConsultUrl();
            // An empty URL only shows a toast; consultPageLoaded is already true, so no later call
            // retries.
            if (TextUtils.isEmpty(m)) {
                ToastHelper.show("非法链接");
                return;
            }
            webLoadUrl(m);
        }
    }
    public boolean unknownWebType = false;
    public boolean isContactCustomer = false;
    public boolean webShowEnabled = true;

    /**
     * Tracks page loads for the timeout and currentUrl, routes main-frame errors to the handler,
     * and hands some URL schemes to other apps.
     */
    public final class ContentWebViewClient extends WebViewClient {
        /**
         * Sent as the Referer header when a tenpay URL is reloaded.
         */
        public String refererUrl = AppBuildConfig.hostAddress;
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Rlog.d("WebActivity", "onPageStarted_url:" + url);
            // Cancelling then starting resets the 15-second countdown on every non-error page
            // start, including redirects.
            if (!HTML_FILE_WEB_ERROR.equals(url)) {
                cancelTimer();
                if (timer != null) {
                    timer.start();
                }
            }
            if (!isLoadingLocalHtml && !HTML_FILE_WEB_ERROR.equals(url)) {
                currentUrl = url;
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogHelper.log("onPageFinished url:", url, "WebActivity");
            if (isFinishing()) {
                return;
            }
            if (!HTML_FILE_WEB_ERROR.equals(url)) {
                cancelTimer();
            }
        }

        /**
         * Older callback form, with no main-frame filter: ERROR_UNKNOWN becomes message 5 and any
         * other code message 7.
         */
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            cancelTimer();
            if (webView != null) {
                isLoadingLocalHtml = true;
                if (errorCode == WebViewClient.ERROR_UNKNOWN) {
                    handler.sendEmptyMessage(5);
                } else {
                    handler.sendEmptyMessage(7);
                }
            }
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public final void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource failures, such as a missing image, are ignored so the page is not
            // replaced.
            if (!request.isForMainFrame()) {
                return;
            }
            cancelTimer();
            if (webView != null) {
                isLoadingLocalHtml = true;
                if (error.getErrorCode() == WebViewClient.ERROR_UNKNOWN) {
                    handler.sendEmptyMessage(5);
                } else {
                    handler.sendEmptyMessage(7);
                }
            }
        }

        /** 对新链接进行拦截 **/
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView does not load the URL itself; false lets it load
            // normally.
            LogHelper.log("shouldOverrideUrlLoading_url:", url, "WebActivity");
            if (url == null) {
                return false;
            } else if (url.startsWith("weixin://")) {
                //访问微信URL时采取下面调用微信客户端
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Rlog.d("webUrl", "未检测到微信客户端");
                }
                return true;
            } else if (url.contains("https://wx.tenpay.com")) {
                //构建Map,并给Referer赋值
                HashMap<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", refererUrl);
                //重新访问url
                view.loadUrl(url, extraHeaders);
                return true;
            } else if(url.startsWith("mqqwpa://")) {
                Context context = WebActivity.this;
                try {
                    // Opens the mqqwpa link only if the QQ package is installed; otherwise a toast
                    // is shown, and either way the WebView skips it.
                    if (ApkUtils.checkApkExist(context, "com.tencent.mobileqq")) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        ToastHelper.show("本机未安装QQ应用");
                    }
                } catch (Exception e) {
                    SystemPrintUtil.out(e.getMessage());
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout)findViewById(R.id.web_Container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new LollipopFixedWebView(this);
        webView.setLayoutParams(layoutParams);
        if (webView.getSettings() != null) {
            String userAgent = webView.getSettings().getUserAgentString();
            if (userAgent == null) {
                userAgent = "";
            }
            // Appends " booster/<versionName>(<merchantId>)" to the platform user agent; a null
            // agent is treated as empty.
            String userAgentAppend = " booster/" + AppBuildConfig.versionName + "(" + AppBuildConfig.merchantId + ")";
            webView.getSettings().setUserAgentString(userAgent + userAgentAppend);
            // 100 keeps page text at its own size regardless of the system font scale.
            webView.getSettings().setTextZoom(100);
        }
        if (webView.isHardwareAccelerated()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Index 0 puts the WebView beneath the container's other children.
        frameLayout.addView(webView, 0);
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });
        timer = new PageLoadTimer();
        loadConsultPage();
    }

    @Override
    public void onBackPressed() {
        if (webView == null) {
            super.onBackPressed();
        } else {
            if (TextUtils.isEmpty(consultUrl)) {
                super.onBackPressed();
                return;
            }
            // On the error page, back leaves the activity instead of returning to the page that
            // failed.
            if (HTML_FILE_WEB_ERROR.equals(webView.getUrl())) {
                super.onBackPressed();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    public void webLoadUrl(String url) {
        LogHelper.log("webLoadUrl url", url, "WebActivity");
        if (webView != null) {
            try {
                if (url.startsWith(mLocalFilePrefix)) {
                    url = url.replace(mLocalFilePrefix, "");
                    String htmlCode = FileUtils.readString(url);
                    htmlCode = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " + "user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} " + "p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>" + htmlCode + "</body></html>";
                    // A null base URL loads the wrapped text with no origin for relative links.
                    webView.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);
                } else {
                    webView.loadUrl(url);
                }
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }
        }
    }
}
