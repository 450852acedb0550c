package config

import com.baidu.bcpoem.basic.AppBuildConfig

/** Where the app's web pages are: under the host setting (main_host, which a run points at its server's port). */
object WebConfig {
    @JvmStatic
    val host get() = AppBuildConfig.hostAddress

    fun servicePageUrl() = "$host/h5/service.html"

    fun privacyPolicyUrl() = "$host/h5/privacy.html"

    fun serviceAgreementUrl() = "$host/h5/agreement.html"

    fun activationCodePageUrl() = "$host/h5/activation-code.html"
}
