/*
 * Shows a marketing picture in a dialog and tracks "loaded" and "close" events for it. The config
 * comes from the constructor or, after recreation, from the saved bundle, and activeConfig prefers
 * the constructor value. show tracks the load and, when there is no target link, posts a delayed
 * dismiss. onStart binds the image, the click-through link and the close button to the view that
 * createContentView kept in dialogView. onViewStateRestored runs before onStart, so a restored
 * config is in place before binding.
 */
package com.brasalia.six.cloud.phone.marketing.dialog.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import events.AnalyticsEvent
import com.bumptech.glide.Glide
import com.common.view.base.ActivityBase
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.DialogFragmentBase
import e8.MainHandler
import analytics.Analytics
import links.PrivacyLinks
import logging.AppLogger

class HomeMarketingDialog : DialogFragmentBase {
    private var config: HomeDialogConfig? = null
    private var dialogView: View? = null
    /**
     * Set only from the saved bundle in onViewStateRestored, so it stays null on a first show.
     */
    private var restoredConfig: HomeDialogConfig? = null

    /**
     * After recreation the no-argument constructor leaves config null, so only restoredConfig can
     * supply data then.
     */
    private val activeConfig: HomeDialogConfig?
        get() = config ?: restoredConfig

    @Deprecated(
        """
        解决bugly崩溃，Unable to instantiate fragment
       com.brasalia.six.cloud.phone.marketing.home.dialog.HomeMarketingDialog:
       could not find Fragment constructor
       
       不可以删除，用于解决bugly问题，但是不可以直接使用该接口
    """,
        replaceWith = ReplaceWith("HomeMarketingDialog(HomeDialogConfig)"))
    /**
     * Used when the framework recreates the fragment, which then relies on restoredConfig.
     */
    constructor() : super()

    constructor(config: HomeDialogConfig) : this() {
        this.config = config
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_home_marketing, group)
        this.dialogView = view
        return view
    }

    override fun dismiss() {
        // The base dismiss swallows exceptions, so the close event below is tracked even when
        // dismissing fails; every dismiss path (close button, picture click, timer) tracks one
        // event.
        super.dismiss()
        val currentConfig = activeConfig
        Analytics.track(
            AnalyticsEvent(
                currentConfig?.action ?: "",
                "close",
                currentConfig?.id ?: ""
            )
        )
    }

    private fun bindContent() {
        val contentView = dialogView
        // Without a view there is nothing to bind, so the dialog closes instead of showing empty
        // content.
        if (contentView == null) {
            dismiss()
            return
        }
        val config = activeConfig
        config?.let {
            val img = contentView.findViewById<ImageView>(R.id.img_home_marketing_dialog)
            Glide.with(contentView.context)
                .load(it.picUrl)
                .into(img)

            val link = it.targetUrl
            // Only a non-empty link makes the picture clickable; without one, the timer posted in
            // show closes the dialog.
            if (link.isNotEmpty()) {
                img.setOnClickListener {
                    // The link opens on the current top activity, and if there is none the dialog
                    // still closes.
                    ActivityBase.getTopActivity()?.let { activity ->
                        PrivacyLinks.open(
                            link,
                            activity
                        )
                    }
                    dismiss()
                }
            }
        }

        // The close button is wired even when there is no config.
        contentView.findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the active config so a recreated instance can read it back in
        // onViewStateRestored.
        outState.putParcelable("home_dialog_config", activeConfig)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, reloading the image and resetting the listeners.
        bindContent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoredConfig = savedInstanceState?.getParcelable("home_dialog_config")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Tracks with the constructor config, sending empty strings when it is null.
        Analytics.track(
            AnalyticsEvent(
                config?.action ?: "",
                "loaded",
                config?.id ?: ""
            )
        )
        // Without a target link the dialog closes itself after dismissTimes seconds
        activeConfig?.takeIf { it.targetUrl.isEmpty() }
            ?.let { config ->
                MainHandler.get().postDelayed({
                    // With dismissTimes 2 the check runs after 2000 ms; if the dialog is no longer
                    // visible, only a log entry is written.
                    if (isVisible) {
                        dismiss()
                    } else {
                        AppLogger.log("CloudPhoneData", "has already dismiss !")
                    }
                }, config.dismissTimes * 1000L)
            }
    }
}
