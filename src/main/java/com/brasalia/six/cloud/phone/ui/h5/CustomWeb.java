/*
 * Wraps a CustomWebView that fills a FrameLayout, turns on JavaScript and DOM storage, and reports
 * each main-frame load through a LiveData of Boolean. The WebViewClient shares the loadFailed flag
 * across the callbacks of one load. onPageStarted clears the flag and tells the bound
 * JsInteraction the new URL, a main-frame error sets it and posts false, and onPageFinished posts
 * true only if no such error came. Binding the bridge through setup or bindJsInteraction before a
 * load lets onPageStarted pass the URL to it; release removes the bridge and destroys the view.
 */
package com.brasalia.six.cloud.phone.ui.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.common.view.base.ActivityBase;

import java.lang.ref.WeakReference;

import h5support.JsResultForwarder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's web page view: a CustomWebView with JavaScript on, the app's JS bridge under the name "android",
 * and the result of each page load (true: loaded, false: failed).
 */
public class CustomWeb extends FrameLayout {
    /**
     * Name under which page scripts reach the bridge, as window.android; both bindJsInteraction
     * and release use it.
     */
    public static final String JS_NAME = "android";

    private final CustomWebView webView;
    private final MutableLiveData<Boolean> loadUrlResultObserved = new MutableLiveData<>();
    /**
     * Lets onPageFinished, which the WebView also calls after a failed load, skip reporting
     * success for that load.
     */
    private boolean loadFailed;
    private JsInteraction jsInteraction;
    /** Runs a JS statement in the page; the bridge's late results come through it. */
    private final Function1<String, Unit> callJsMethodObserver = script -> {
        // post moves the call onto the view's UI thread, because bridge methods run on a WebView
        // background thread; the null callback drops whatever the script returns.
        post(() -> getWebView().evaluateJavascript(script, null));
        return Unit.INSTANCE;
    };

    public CustomWeb(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new CustomWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                loadFailed = false;
                if (jsInteraction != null) {
                    jsInteraction.setPageUrl(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed subresources such as images don't count; only an error on the page itself
                // marks the load failed.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    // setValue needs the main thread, which is where WebViewClient callbacks run.
                    loadUrlResultObserved.setValue(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    loadUrlResultObserved.setValue(true);
                }
            }
        });
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public Function1<String, Unit> getCallJsMethodObserver() {
        return callJsMethodObserver;
    }

    public MutableLiveData<Boolean> getLoadUrlResultObserved() {
        return loadUrlResultObserved;
    }

    /** The page with the app's own bridge. */
    public void setup(ActivityBase activity) {
        // The bridge holds the activity only weakly and sends its late results back into this page
        // through callJsMethodObserver.
        setup(activity, new JsInteraction(new WeakReference<>(activity), new JsResultForwarder(callJsMethodObserver)));
    }

    public void setup(FragmentActivity activity, JsInteraction jsInteraction) {
        bindJsInteraction(activity, jsInteraction);
    }

    @SuppressLint("JavascriptInterface")
    public void bindJsInteraction(FragmentActivity activity, JsInteraction jsInteraction) {
        // Removing the old bridge first means a rebind replaces any earlier bridge under the same
        // name.
        webView.removeJavascriptInterface(JS_NAME);
        webView.addJavascriptInterface(jsInteraction, JS_NAME);
        // Kept so onPageStarted can hand each new page URL to the bridge.
        this.jsInteraction = jsInteraction;
    }

    public void load(String url, FragmentActivity activity) {
        webView.loadUrl(url);
    }

    public void loadPage(String url, FragmentActivity activity) {
        load(url, activity);
    }

    public void release() {
        // After destroy the web view cannot be used again, so release must be the last call on
        // this instance.
        webView.removeJavascriptInterface(JS_NAME);
        webView.destroy();
    }
}
