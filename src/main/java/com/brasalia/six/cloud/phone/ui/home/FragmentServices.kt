/*
 * Runs the services screen, which shows the signed-in phone number, an app version label, an
 * embedded web page, a privacy notice and account buttons. onViewCreated binds one UIInfo holder
 * into the layout, loads the web view and wires click listeners that record analytics events or
 * pass work to the view model. While the view is resumed it follows identity updates into that
 * holder. Logout and unsubscribe each keep their confirmation dialog in a field, and confirming
 * either one calls viewModel.logout().
 */
package com.brasalia.six.cloud.phone.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.FragmentBase
import com.brasalia.six.cloud.phone.ui.common.dialog.CenterDialog

import events.ClickEvent
import events.PageEvent

import dialogs.DialogInfo

import analytics.Analytics

import links.PrivacyLinks

import viewmodel.FragmentServicesViewModel

import databinding.FragmentServicesBinding

import privacy.PrivacyDialogParams

import config.WebConfig

import identity.IdentityRepository

import kotlinx.coroutines.launch

class FragmentServices : FragmentBase() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView and
     * onViewCreated both read this same binding.
     */
    private val binding by lazy { FragmentServicesBinding.inflate(layoutInflater) }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FragmentServicesViewModel::class.java] }

    private val uiInfo = UIInfo()

    /**
     * The layout observes this holder, so setting phoneNumber updates the bound views, while
     * appVersion is a fixed string.
     */
    data class UIInfo(
        var phoneNumber: ObservableField<String> = ObservableField(""),
        val appVersion: String = "v1.3.1"
    )

    /**
     * Stays null until the matching dialog is first requested.
     */
    private var logoutDialog: DialogFragment? = null
    private var unsubscribeDialog: DialogFragment? = null

    override fun getPageName() = "service"

    override fun onResumeSetup() {
        // Records a page view named "service" on each call.
        Analytics.track(PageEvent(getPageName()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setUiInfo(uiInfo)
        binding.webView.setup(activityWrapper)
        binding.webView.loadPage(WebConfig.servicePageUrl(), activityWrapper)
        // The body text is formatted with the two quoted labels as arguments, and each click
        // action opens its link using the context current at click time.
        binding.setPrivacyParams(PrivacyDialogParams(
            privacyLabel = getString(R.string.privacy_label_quote),
            serviceLabel = getString(R.string.service_label_quote),
            content = getString(
                R.string.fragment_service_privacy_content,
                getString(R.string.privacy_label_quote),
                getString(R.string.service_label_quote)
            ),
            privacyClickAction = { PrivacyLinks.openPrivacyPolicy(requireContext()) },
            serviceClickAction = { PrivacyLinks.openServiceAgreement(requireContext()) })
        )

        binding.logoutButton.setOnClickListener {
            Analytics.track(ClickEvent("log_out"))
            showLogoutDialog()
        }

        binding.loginButton.setOnClickListener {
            Analytics.track(ClickEvent("log_in"))
            viewModel.login(activityWrapper)
        }

        binding.unsubscribeButton.setOnClickListener { showUnsubscribeDialog() }

        binding.changeAccountButton.setOnClickListener { viewModel.changeAccount(activityWrapper) }

        // Keep the shown phone number in sync with identity updates while the view is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each identity emission overwrites the displayed number.
                IdentityRepository.observeIdentity { identityInfo ->
                    uiInfo.phoneNumber.set(identityInfo.phoneNumber)
                }
            }
        }

        // Sets the number at once, because collection above only starts once the view reaches
        // RESUMED.
        uiInfo.phoneNumber.set(IdentityRepository.currentIdentity().phoneNumber)
    }

    private fun showLogoutDialog() {
        // Reuse the dialog once it has been created; build it on first use
        logoutDialog?.dismiss()
        // On the first call the field is null, so the safe call yields null and the run block
        // builds the dialog. Later calls skip that block because show returns Unit, which is not
        // null.
        logoutDialog?.show(
            parentFragmentManager,
            "logout"
        ) ?: run {
            // Cancel only dismisses the dialog. Confirm dismisses it and then logs out, and both
            // lambdas read the field when the button is clicked.
            logoutDialog = CenterDialog(DialogInfo(
                title = getString(R.string.fragment_service_logout_dialog_title),
                content = getString(R.string.fragment_service_logout_dialog_content),
                cancelLabel = getString(R.string.cancel),
                cancelAction = { logoutDialog?.dismiss() },
                confirmLabel = getString(R.string.quit),
                confirmAction = {
                    logoutDialog?.dismiss()
                    viewModel.logout()
                }
            ))
            logoutDialog?.show(
                parentFragmentManager,
                "logout"
            )
        }
    }

    private fun showUnsubscribeDialog() {
        // Reuse the dialog once it has been created; build it on first use
        unsubscribeDialog?.dismiss()
        unsubscribeDialog?.show(
            parentFragmentManager,
            "unsubscribe"
        ) ?: run {
            // Built without a title; confirming dismisses it and calls the same viewModel.logout()
            // as the logout dialog.
            unsubscribeDialog = CenterDialog(DialogInfo(
                content = getString(R.string.fragment_service_unsubscribe_dialog_title),
                cancelLabel = getString(R.string.cancel),
                cancelAction = { unsubscribeDialog?.dismiss() },
                confirmLabel = getString(R.string.unsubscribe),
                confirmAction = {
                    unsubscribeDialog?.dismiss()
                    viewModel.logout()
                }
            ))
            unsubscribeDialog?.show(
                parentFragmentManager,
                "unsubscribe"
            )
        }
    }
}
