/*
 * Shows the privacy consent dialog at start-up and reports the user's choice through a callback.
 * The body text is built from two quoted labels, and the binding also gets actions that open the
 * privacy policy and the service agreement. Each button dismisses the dialog and then calls the
 * callback, with true for agree and false for disagree. Analytics events are logged when the
 * dialog is shown and when the user agrees.
 */
package com.brasalia.six.cloud.phone.ui.setup.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import events.AnalyticsEvent

import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.DialogFragmentBase

import analytics.Analytics

import links.PrivacyLinks

import databinding.PrivacyDialogBinding

import privacy.PrivacyDialogParams

/** The privacy consent at start; recreated by the system, it has no result to give and closes, as the start asks again. */
class AppStartPrivacyDialog(private val result: ((Boolean) -> Unit)? = null) : DialogFragmentBase() {

    private val binding: PrivacyDialogBinding by lazy {
        PrivacyDialogBinding.inflate(layoutInflater)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the nullable property into a non-null local, so the click listeners below can
        // call it directly.
        val result = result ?: return dismiss()

        val privacyLabel = getString(R.string.privacy_label_quote)
        val serviceLabel = getString(R.string.service_label_quote)
        val contentText = getString(R.string.app_start_privacy_dialog_content, privacyLabel, serviceLabel)

        binding.setParams(
            PrivacyDialogParams(
                privacyLabel,
                serviceLabel,
                contentText,
                { PrivacyLinks.openPrivacyPolicy(context) },
                { PrivacyLinks.openServiceAgreement(context) }
            )
        )

        binding.agreeButton.setOnClickListener {
            Analytics.logEvent(AnalyticsEvent("privacy", "click"))
            // Closes the dialog before reporting true. Only the agree button logs a click event.
            dismiss()
            result(true)
        }

        binding.disagreeButton.setOnClickListener {
            dismiss()
            result(false)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The load event is logged only after super.show has started showing the dialog.
        Analytics.logEvent(AnalyticsEvent("privacy", "loaded"))
    }
}
