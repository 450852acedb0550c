/*
 * A login screen where the user enters a phone number, must accept the privacy and service terms,
 * and then asks for a verification code. Views come from a lazily inflated binding, and a UIInfo
 * holder of observable fields, shared with the layout, carries the number, the agreement flag and
 * the loading flag. Tapping send either opens an agreement dialog or goes straight to doLogin, and
 * both paths set loading first. doLogin collects the view model's phone login flow and, on a true
 * result, navigates to the code entry screen.
 */
package com.brasalia.six.cloud.phone.auth.login.verifycode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import events.ClickEvent
import events.PageEvent
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.FragmentBase
import viewext.setBackgroundRes
import viewmodel.LoginViewModel
import analytics.Analytics
import links.PrivacyLinks
import kotlinx.coroutines.launch
import binding.LoginBinding
import privacy.PrivacyDialogParams
import logging.AppLogger

class FragmentLoginPhoneNumberInput : FragmentBase() {
    /**
     * Built lazily from layoutInflater, so onCreateView and onViewCreated share one instance, and
     * the container argument is never used.
     */
    private val binding: LoginBinding by lazy {
        LoginBinding.inflate(layoutInflater)
    }
    private val uiInfo = UIInfo()
    /**
     * Scoped to the activity, so this fragment shares the same LoginViewModel instance with other
     * fragments hosted by that activity.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun getPageName(): String {
        return "login"
    }

    override fun onResumeSetup() {
        Analytics.track(PageEvent("login"))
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
        // The fragment reads phoneNumber and agreePrivacy from uiInfo rather than from the views,
        // so the layout depends on this assignment.
        binding.uiInfo = uiInfo

        // 设置隐私条款
        val serviceLable = getString(R.string.service_label)
        val privacyLable = getString(R.string.privacy_label)
        // The same two labels are formatted into content and also passed on their own, each beside
        // its click action.
        binding.dialogParams = PrivacyDialogParams(
            privacyLabel = privacyLable,
            serviceLabel = serviceLable,
            content = getString(R.string.activity_login_by_number_login_privacy_tip, privacyLable, serviceLable),
            privacyClickAction = { PrivacyLinks.openPrivacyPolicy(requireContext()) },
            serviceClickAction = { PrivacyLinks.openServiceAgreement(requireContext()) }
        )

        binding.ivClear.setOnClickListener {
            onClearClicked(it)
        }
        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }

        binding.etPhoneNumber.setBackgroundRes(R.drawable.shape_578aff_void_0)
        binding.btnSendCode.setOnClickListener {
            onSendCodeClicked(it)
        }
    }

    private fun onSendCodeClicked(view: View) {
        Analytics.track(ClickEvent("send_code"))

        // 如果没有同意隐私政策，则提示是否同意
        if (!uiInfo.agreePrivacy.get()) {
            showPrivacyDialog()
            return
        } else {
            uiInfo.loading.set(true)
            doLogin()
        }
    }

    /**
     * 清空输入内容
     */
    private fun onClearClicked(view: View) {
        uiInfo.phoneNumber.set("")
    }

    /**
     * 返回键点击事件，通知登录结果并结束 Activity
     */
    private fun onBackClicked(view: View) {
        Analytics.track(ClickEvent("back"))
        LoginNotifier.notifyLoginResult { finishLogin() }
        activityWrapper.finish()
    }

    private fun showPrivacyDialog() {
        val dialog = AgreePrivacyTipDialog()
        dialog.agreeResult.observe(viewLifecycleOwner) {
            // Removing the observers first makes this handler run only once per dialog, so a later
            // value cannot start a second login.
            dialog.agreeResult.removeObservers(viewLifecycleOwner)
            dialog.dismiss()

            // A false result only dismisses the dialog, and agreePrivacy stays false, so the next
            // tap shows the dialog again.
            if (it) {
                uiInfo.agreePrivacy.set(true)
                uiInfo.loading.set(true)
                doLogin()
            }
        }

        dialog.show(requireActivity().supportFragmentManager, "privacy")
    }

    /**
     * 登陆
     */
    private fun doLogin() {
        // A null field falls back to an empty string, which is passed to loginByPhone without
        // further checks.
        val phoneNumber = uiInfo.phoneNumber.get() ?: ""
        viewModel.viewModelScope.launch {
            viewModel.loginByPhone(phoneNumber, requireActivity()).collect {
                // Loading is cleared for every emitted value, true or false, and only true
                // navigates.
                uiInfo.loading.set(false)
                if (it) {
                    // runCatching swallows any exception from findNavController or navigate, for
                    // example when the fragment is detached or the current destination lacks this
                    // action.
                    runCatching {
                        findNavController().navigate(R.id.action_fragment_phone_number_input_to_fragment_verify_code_input)
                        AppLogger.i("CloudPhoneData", "jump to verify code page $Unit")
                    }
                }
            }
        }
    }

    /**
     * By default the number is empty, the terms are not accepted and nothing is loading.
     */
    data class UIInfo(
        val phoneNumber: ObservableField<String> = ObservableField(""),
        val agreePrivacy: ObservableBoolean = ObservableBoolean(false),
        val loading: ObservableBoolean = ObservableBoolean(false)
    )
}
