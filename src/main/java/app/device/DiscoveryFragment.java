/*
 * Hosts a WebView whose address comes from a ClientFunctionBean.ActionBean. initData configures
 * it: JavaScript on, cache, database and DOM storage off, the user agent replaced by
 * Constant.userNo, zoom off. It also shows a loading view until a page finishes and only logs load
 * errors. The URL is loaded when setAction gets a "link" action while the binding exists, and
 * again on every onResume while an action is set. Back presses step through the WebView history
 * before reaching the base fragment.
 */
package app.device;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brasalia.six.cloud.phone.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.ClientFunctionBean;
import com.smart.oem.client.index.MineViewModule;

import binding.FragmentDiscoveryBinding;

import com.smart.oem.basemodule.base.BaseFragment;

public class DiscoveryFragment extends BaseFragment<FragmentDiscoveryBinding, MineViewModule> {

    /**
     * Set through setAction; may stay null, in which case onResume loads nothing.
     */
    public ClientFunctionBean.ActionBean action;

    @Override
    public int initContentView() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings settings = binding.webview.getSettings();
        //设置支持js
        settings.setJavaScriptEnabled(true);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //设置缓存模式
        settings.setAppCacheEnabled(false);
        //数据库
        settings.setDatabaseEnabled(false);
        //dom storage
        settings.setDomStorageEnabled(false);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        //插件状态
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowContentAccess(true);
        //UserAgent
        settings.getUserAgentString();
        // The whole user agent string is replaced, so pages see Constant.userNo instead of the
        // WebView default.
        settings.setUserAgentString(Constant.userNo);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setTextSize(WebSettings.TextSize.NORMAL);  //设置 WebView 字体的大小为 NORMAL

        settings.setSupportZoom(false);        //是否支持缩放
        settings.setBuiltInZoomControls(false); //是否启用内置缩放装置
        settings.setDisplayZoomControls(false); //是否显示缩放按钮

        //显示加载进度条
        binding.loadingView.setVisibility(View.VISIBLE);
        // The indicator runs until the first onPageFinished; a failed load that never finishes
        // leaves it running.
        binding.loadingView.start();
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载进度条消失
                binding.loadingLlyt.setVisibility(View.GONE);
                binding.loadingView.stop();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("TAG", "onReceivedError: " + error.getErrorCode());
                Log.e("TAG", "onReceivedError: " + error.getDescription());

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.e("TAG", "onReceivedHttpError: " + errorResponse.getReasonPhrase());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the request, so a page with a certificate error
                // does not load; the error is only logged.
                super.onReceivedSslError(view, handler, error);
                Log.e("TAG", "onReceivedSslError: " + error.toString());
            }

        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

        });
    }

    @Override
    public boolean onBackPressed() {
        // While history exists, back navigates inside the page and returns false; otherwise the
        // base fragment decides.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
            return false;
        }else {
            return super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // With caching off, every resume reloads the page from the network, whatever the action's
        // type.
        if (binding != null && action != null) {
            binding.webview.loadUrl(action.getUrl());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setAction(ClientFunctionBean.ActionBean action) {
        this.action = action;
        // Before the view exists binding is null, so nothing loads here and the URL is loaded
        // later in onResume.
        if (this.action != null && binding != null) {
            // Only "link" actions load immediately; putting the constant first avoids a
            // null-pointer error when the type is null.
            if ("link".equals(action.getType())) {
                binding.webview.loadUrl(action.getUrl());
            }
        }
    }
}
