/*
 * Runs a phone-number login screen. onCreate binds one shared UIInfo to the layout, wires the
 * clear and login buttons, and starts observing loginResult. A login click goes through the
 * privacy dialog until the user agrees, then sets loading and hands the number and loginResult to
 * the view model. The code posted back to loginResult decides between opening home and showing an
 * error toast.
 */
package com.brasalia.six.cloud.phone.ui.login

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.home.ActivityHome
import df.LoginViewModel
import je.ActivityLoginByPhoneNumberBinding
import utils.ActivityLauncher
import se.BaseActivity
import privacy.PrivacyDialogParams
import links.PrivacyLinks
import ze.PrivacyDialog

class ActivityLoginByPhoneNumber : BaseActivity(){

    companion object{
        /**
         * Intent extra key read by showToastFromIntent; a string stored under it is shown as a
         * toast when this screen is created.
         */
        const val TOAST_MESSAGE_KEY = "toastMessageForActivityCreate"
    }

    private val binding by lazy {
        ActivityLoginByPhoneNumberBinding.inflate(layoutInflater)
    }
    private val viewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    private val uiInfo = UIInfo()
    /**
     * Handed to viewModel.login so the result code arrives back here, where observeLoginResult
     * reacts to it.
     */
    private val loginResult: MutableLiveData<Int> = MutableLiveData()

    private fun observeLoginResult() {
        loginResult.observe(this) {
            // Every result, success or error, ends the loading state first.
            uiInfo.loading.set(false)
            when (it) {
                0 -> {
                    ActivityLauncher.start(this, ActivityHome::class.java)
                    // finish removes the login screen, so back does not return to it from home.
                    finish()
                }
                -11 -> {
                    showToast(getString(R.string.login_error_11))
                }
                -12 -> {
                    showToast(getString(R.string.login_error_12))
                }
                else -> {
                    showToast(getString(R.string.login_error_format, it.toString()))
                }
            }
        }
    }

    private fun showPrivacyDialog() {
        PrivacyDialog().apply {
            val liveData = resultLiveData()
            liveData.observe(this@ActivityLoginByPhoneNumber) {
                // Dropping the observer after the first result stops a later emission from
                // starting login again; the dialog closes whichever choice was made.
                resultLiveData().removeObservers(this@ActivityLoginByPhoneNumber)
                dismiss()
                // Declining leaves agreePrivacy false, so the next login click shows the dialog
                // again.
                if (it) {
                    uiInfo.agreePrivacy.set(true)
                    uiInfo.loading.set(true)
                    // A null number is sent as an empty string.
                    viewModel.login(uiInfo.phoneNumber.get() ?: "", loginResult)
                }
            }
        }.show(supportFragmentManager, "privacy")
    }

    data class UIInfo(
        /**
         * 手机号输入框
         */
        val phoneNumber: ObservableField<String> = ObservableField(""),

        /**
         * 是否同意隐私协议
         */
        val agreePrivacy: ObservableBoolean = ObservableBoolean(false),

        /**
         * 登录是否在进行中
         */
        val loading: ObservableBoolean = ObservableBoolean(false)
    )

    private fun onClearPhoneClick(v: View) {
        uiInfo.phoneNumber.set("")
    }

    private fun onLoginClick(v: View) {
        // Until agreement, login starts from the dialog callback instead of here.
        if (!uiInfo.agreePrivacy.get()) {
            showPrivacyDialog()
            return
        }
        uiInfo.loading.set(true)
        viewModel.login(uiInfo.phoneNumber.get() ?: "", loginResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.uiInfo = uiInfo
        val policyTitle = getString(R.string.privacy_policy)
        val userAgreementTitle = getString(R.string.user_agreement)
        // Fills both titles into the agreement text; the two lambdas open the service agreement
        // and the privacy policy.
        val content = getString(R.string.agreement_text, userAgreementTitle, policyTitle)
        binding.setContent(
            PrivacyDialogParams(
                userAgreementTitle,
                policyTitle,
                content,
                {
                    PrivacyLinks.openServiceAgreement(this@ActivityLoginByPhoneNumber)
                },
                {
                    PrivacyLinks.openPrivacyPolicy(this@ActivityLoginByPhoneNumber)
                }
            )
        )
        binding.clearPhone.setOnClickListener(this::onClearPhoneClick)
        binding.login.setOnClickListener(this::onLoginClick)
        observeLoginResult()
        showToastFromIntent()
    }

    private fun showToastFromIntent() {
        intent.getStringExtra(TOAST_MESSAGE_KEY)?.let {
            showToast(it)
        }
    }
}
