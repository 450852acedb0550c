/*
 * Shows a fixed-height dialog that hosts a captcha web page and passes the page's outcome to a
 * CaptchaDialogListener. The secondary constructor stores the activity, url and listener. onStart
 * loads the page once through loadUrl, which binds H5MethodInteraction for the page's callbacks
 * and observes the web view's load result. Each page callback, and a failed load, first dismisses
 * the dialog and then calls the matching listener method. When the system recreates the fragment
 * through the no-argument constructor, those three fields stay null, so onStart just dismisses.
 */
package com.brasalia.six.cloud.phone.auth.login.verifycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.brasalia.six.cloud.phone.ui.base.DialogFragmentBase
import com.brasalia.six.cloud.phone.ui.h5.JsInteraction
import databinding.DialogWebCaptchaBinding
import logging.AppLogger
import util.dpToPx
import util.setDialogHeight

class WebCaptchaDialog @Deprecated(
    """
        解决bugly崩溃，Unable to instantiate fragment
        com.brasalia.six.cloud.phone.ui.login.WebCaptchaDialog:
        could not find Fragment constructor
        
        不可以删除，也不能直接使用
    """,
    ReplaceWith("WebCaptchaDialog(FragmentActivity,url,CaptchaDialogListener)")
) constructor() : DialogFragmentBase() {

    /**
     * Inflated lazily on first access, which is createContentView, so the web view exists before
     * onStart uses it.
     */
    private val binding by lazy { DialogWebCaptchaBinding.inflate(layoutInflater) }
    /**
     * Set only by the secondary constructor, so all three fields are null after the system
     * recreates the fragment.
     */
    private var activity: FragmentActivity? = null
    private var url: String? = null
    private var listener: CaptchaDialogListener? = null
    /**
     * Also serves as the marker onStart checks to decide whether the page was already loaded.
     */
    private lateinit var loadUrlObserver: Observer<Boolean>
    constructor(activity: FragmentActivity, url: String, listener: CaptchaDialogListener) : this() {
        this.activity = activity
        this.url = url
        this.listener = listener
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Dismisses before notifying. For example, passing CaptchaDialogListener::onLoadFailed ends
     * with listener.onLoadFailed() after dismiss().
     */
    private fun dismissThen(listener: CaptchaDialogListener, action: (cb: CaptchaDialogListener) -> Unit){
        dismiss()
        action(listener)
    }

    /**
     * Holds the listener given to loadUrl, and each bridged method dismisses before it calls that
     * listener.
     */
    private inner class H5MethodInteraction(val listener: CaptchaDialogListener): JsInteraction() {
        @JavascriptInterface
        fun onCaptchaClose() {
            AppLogger.log("CloudPhoneWeb","onCaptchaClose")
            dismiss()
            listener.onClose()
        }

        @JavascriptInterface
        fun onCaptchaLoadError(msg: String?) {
            AppLogger.log("CloudPhoneWeb","onCaptchaLoadError $msg")
            dismiss()
            listener.onError(msg)
        }

        @JavascriptInterface
        fun onCaptchaSuccess(code1: String?, code2: String?) {
            AppLogger.log("CloudPhoneWeb","onCaptchaSuccess $code1 $code2")
            dismiss()
            // Both codes are forwarded unchanged and may be null.
            listener.onSuccess(code1,code2)
        }
    }

    private fun loadUrl(activity: FragmentActivity, url: String, listener: CaptchaDialogListener) {
        binding.webView.bindJsInteraction(activity, H5MethodInteraction(listener))
        // Kept in a field so onDestroy removes the same instance. It is observed with the activity
        // as owner, so it stays registered past the dialog until it is removed.
        loadUrlObserver = Observer { ok -> onLoadUrlResult(ok, listener) }
        binding.webView.loadUrlResultObserved.observe(
            activity, loadUrlObserver
        )
        // Called after the bridge and observer are bound, so the load result and page callbacks
        // have a receiver.
        binding.webView.loadPage(url, activity)
    }

    private fun onLoadUrlResult(ok: Boolean, listener: CaptchaDialogListener) {
        AppLogger.log("CloudPhoneWeb", "load url result:$ok")
        // A true result does nothing; the dialog stays open until the page calls back.
        if (!ok) {
            dismissThen(listener,CaptchaDialogListener::onLoadFailed)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching absorbs failures here, such as an uninitialized loadUrlObserver when onStart
        // returned before loadUrl.
        runCatching{
            binding.webView.release()
            binding.webView.loadUrlResultObserved.removeObserver(loadUrlObserver)
        }
    }

    override fun onStart() {
        super.onStart()
        // 330 dp is converted for the screen density, e.g. 990 px at density 3.0.
        dialog?.let { setDialogHeight(it, dpToPx(HEIGHT_DP, requireContext())) }
        val a = activity
        val u = url
        val l = listener
        if (a == null || u == null || l == null) {
            dismiss()
            return
        }

        // The page is loaded once; a later onStart keeps the current page and observer.
        if (::loadUrlObserver.isInitialized) return
        loadUrl(a, u, l)
    }

    /**
     * Each method matches one way the dialog ends: page success, page close, failed load, or page
     * error message.
     */
    interface CaptchaDialogListener {

        fun onSuccess(code1: String?, code2: String?)

        fun onClose()

        fun onLoadFailed()

        fun onError(msg: String?)
    }


    companion object {
        const val HEIGHT_DP = 330
    }
}
