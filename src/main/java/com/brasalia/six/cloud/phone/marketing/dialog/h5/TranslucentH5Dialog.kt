/*
 * Preloads an H5 page inside a full-screen translucent Dialog and shows the dialog only after the
 * page reports a good load while the host page has not paused. The fragment's lifecycle, or else
 * the activity's, is observed, and onPause clears activityStarted, which gates showing. show
 * builds the dialog, binds DismissInteraction so the page can close it, observes the load result
 * with LoadResultObserver, starts loading and reports "preload". A good result shows the dialog,
 * which reports "loaded". A bad result dismisses it and shows a toast, and every dismiss reports
 * "close".
 */
package com.brasalia.six.cloud.phone.marketing.dialog.h5

import analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.DefaultLifecycleObserver
import bootstrap.AppBootstrap
import chooser.ContextChooser
import com.common.view.base.ActivityBase
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.h5.CustomWeb
import com.brasalia.six.cloud.phone.ui.h5.JsInteraction
import com.brasalia.six.cloud.phone.ui.h5.WebCallJsMethodObserver
import events.AnalyticsEvent
import h5support.JsResultForwarder
import logging.AppLogger
import util.TextHelper
import e8.runOnUIThread
import java.lang.ref.WeakReference

class TranslucentH5Dialog(private val contextChooser: ContextChooser) {
    /**
     * Replaced on each show; LoadResultObserver reads this field when a result arrives rather than
     * holding its own dialog.
     */
    private var dialog: TranslucentDialog? = null

    private val lifecycle: Lifecycle

    // 页面暂停后置为 false，此后不再展示弹窗
    @Volatile
    private var activityStarted = false

    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            AppLogger.log("CloudPhoneApp", "page view onPause $owner")
            activityStarted = false
        }
    }

    init {
        // Fixed at construction: a fragment's lifecycle when one exists, otherwise the activity's.
        lifecycle = contextChooser.fragment()?.lifecycle ?: contextChooser.activity().lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    // 通过 h5 展示弹窗。
    // url 展示页面的地址。
    // action、id 用于埋点上报。
    fun show(url: String, action: String, id: String) {
        activityStarted = true
        // Registered again here because onReady removes the observer after each load result.
        lifecycle.addObserver(lifecycleObserver)
        // Uses the fragment's context when one is present, otherwise the activity.
        val context = (contextChooser.fragment()?.context ?: contextChooser.activity())

        AppLogger.log("CloudPhoneApp", "try show h5 translucent dialog.")
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_translucent_full_h5, null)
        this.dialog = TranslucentDialog(context, action, id).apply {
            setContentView(contentView)
        }
        val webView = contentView.findViewById<CustomWeb>(R.id.webView).apply {
            // A weak reference, so the JS bridge does not keep the dialog alive; dismissDialog is
            // then a no-op once the dialog is gone.
            val weakDialog = WeakReference<Dialog>(this@TranslucentH5Dialog.dialog)
            bindJsInteraction(
                contextChooser.activity(),
                DismissInteraction(
                    weakDialog,
                    WeakReference(contextChooser.activity()),
                    JsResultForwarder(callJsMethodObserver)
                )
            )
        }
        // The dialog is shown only when the page reports a successful load result, never directly
        // from show.
        webView.getLoadUrlResultObserved()
            .observe(contextChooser.activity(), LoadResultObserver(url))
        webView.loadPage(url, contextChooser.activity())
        // Reported as soon as loading starts, before any load result.
        Analytics.report(AnalyticsEvent(action, "preload", id))
    }

    private inner class LoadResultObserver(val url: String) : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            onReady(t)
        }

        private fun onReady(good: Boolean) {
            AppLogger.log(
                "CloudPhoneApp",
                "after h5 translucent dialog ready. $good activityStarted:${activityStarted}"
            )
            if (good) {
                runOnUIThread {
                    // 注意：在JS 加载完成，弹窗展示之前，页面可能已经 onPause
                    // 此时该弹窗不应该展示了。
                    // 注意：页面 onPause 时，activityStarted置为false
                    if (activityStarted) {
                        // The observer is removed and the flag cleared before showing. Any later
                        // result for this load then shows nothing until show runs again.
                        lifecycle.removeObserver(lifecycleObserver)
                        activityStarted = false
                        AppLogger.log("CloudPhoneApp", "show h5 translucent dialog ${url}")
                        this@TranslucentH5Dialog.dialog?.show()
                    }
                }
            } else {
                // Removed at once on failure, while the flag reset, dismiss and toast run on the
                // UI thread.
                lifecycle.removeObserver(lifecycleObserver)
                runOnUIThread {
                    activityStarted = false
                    // TranslucentDialog.dismiss reports the close event even when the dialog was
                    // never shown.
                    dialog?.dismiss()
                    // 再弹出正常的toast 提示
                    TextHelper.showToast(
                        AppBootstrap.appContext(),
                        AppBootstrap.appContext().getString(R.string.toast_no_internet)
                    );
                }
            }
        }
    }

    /**
     * Adds dismissDialog for the page and passes the activity reference and result observer
     * through to JsInteraction unchanged.
     */
    class DismissInteraction(
        var dialogWeak: WeakReference<Dialog>,
        customReference: WeakReference<ActivityBase>? = null,
        observer: WebCallJsMethodObserver? = null
    ) : JsInteraction(customReference, observer) {
        @JavascriptInterface
        fun dismissDialog() {
            dialogWeak.get()?.dismiss()
        }
    }

    /**
     * Reports an event after each show and dismiss, using action and id. For example, action
     * "promo" and id "7" give AnalyticsEvent("promo", "loaded", "7") on show.
     */
    class TranslucentDialog(
        context: Context,
        val action: String,
        val id: String
    ) :
        Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
        override fun dismiss() {
            // super runs first, so the close event is sent only after the dialog has been
            // dismissed.
            super.dismiss()
            Analytics.report(closeEvent())
        }

        override fun show() {
            super.show()
            Analytics.report(loadedEvent())
        }

        private fun loadedEvent() = AnalyticsEvent(action, "loaded", id)

        private fun closeEvent() = AnalyticsEvent(action, "close", id)
    }
}
