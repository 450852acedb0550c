/*
 * Shows the cloud phone home page with two banners and two buttons. The cloud phone button and
 * banner both lead to openCloudPhonePage, and the code button and banner both lead to
 * openCodePage. Each of these logs a click event and then hands off to a view model. onViewCreated
 * builds UIInfo from remote-config banner URLs, with bundled drawables as fallback images, and
 * passes it to the binding. CloudViewModel is shared across the activity, while CodeViewModel
 * belongs to this fragment.
 */
package com.brasalia.six.cloud.phone.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.request.RequestOptions
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.FragmentBase
import analytics.Analytics
import events.ClickEvent
import events.PageEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lf.CodeViewModel
import ne.BannerConfig
import me.FragmentCloudPhoneBinding
import rf.CloudViewModel
import ze.RemoteConfigStore

class FragmentCloudPhone : FragmentBase() {
    /**
     * Inflated once and reused, so onCreateView returns the same root view on every call.
     */
    private val binding by lazy { FragmentCloudPhoneBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance.
     */
    private val cloudViewModel by lazy { ViewModelProvider(requireActivity()).get(CloudViewModel::class.java) }
    private val codeViewModel by lazy { ViewModelProvider(this).get(CodeViewModel::class.java) }

    private fun onCloudPhoneButtonClick(view: View) {
        openCloudPhonePage()
    }

    private fun onCloudPhoneBannerClick(view: View) {
        openCloudPhonePage()
    }

    private fun onCodeButtonClick(view: View) {
        openCodePage()
    }

    private fun onCodeBannerClick(view: View) {
        openCodePage()
    }

    private fun openCloudPhonePage() {
        // The button and the banner both log "cloudphone_banner", so analytics cannot tell the two
        // clicks apart.
        Analytics.track(ClickEvent("cloudphone_banner"))
        // Launched in the view model's scope, not the fragment's, so collection keeps running
        // until the view model is cleared. collect() with no action only drives the flow to
        // completion.
        cloudViewModel.viewModelScope.launch {
            cloudViewModel.openCloudPhone(activityWrapper).collect()
        }
    }

    private fun openCodePage() {
        Analytics.track(ClickEvent("code_banner"))
        codeViewModel.showCodePage(activityWrapper)
    }

    override suspend fun doBeforeOnResume(): Boolean {
        codeViewModel.loadBeforeResume(activityWrapper)
        // Returns false whatever the load result is.
        return false
    }

    override fun getPageName(): String {
        return "cloudphone"
    }

    override fun onResumeSetup() {
        Analytics.track(PageEvent("cloudphone"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remoteConfig = RemoteConfigStore.homeConfig()
        // The same drawable fills all three Glide slots. It shows while the image loads, when the
        // URL is null, and when loading fails.
        val bannerConfig = BannerConfig(remoteConfig.bannerUrl(), RequestOptions().placeholder(R.drawable.cloud_phone_banner).fallback(R.drawable.cloud_phone_banner).error(R.drawable.cloud_phone_banner))
        val hallBannerConfig = BannerConfig(remoteConfig.hallBannerUrl(), RequestOptions().placeholder(R.drawable.cloud_phone_hall_banner).fallback(R.drawable.cloud_phone_hall_banner).error(R.drawable.cloud_phone_hall_banner))
        uiInfo = UIInfo(bannerConfig, hallBannerConfig)
        binding.setUiInfo(uiInfo)

        binding.codeButton.setOnClickListener { onCodeButtonClick(it) }
        binding.codeBanner.setOnClickListener { onCodeBannerClick(it) }
        binding.cloudPhoneButton.setOnClickListener { onCloudPhoneButtonClick(it) }
        binding.cloudPhoneBanner.setOnClickListener { onCloudPhoneBannerClick(it) }
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uiInfo: UIInfo
    data class UIInfo(val bannerConfig: BannerConfig, val hallBannerConfig: BannerConfig)
}
