package config

/** Where the app's web pages are: under the host setting, which points at this machine's server. */
object WebConfig {
    @JvmStatic
    var host = "http://localhost:8080"

    fun servicePageUrl() = "$host/h5/service.html"

    fun privacyPolicyUrl() = "$host/h5/privacy.html"

    fun serviceAgreementUrl() = "$host/h5/agreement.html"

    fun activationCodePageUrl() = "$host/h5/activation-code.html"
}
