package ze

/** The settings the server hands the app; until it has handed any, the banners have no url and show the bundled art. */
object RemoteConfigStore {
    data class HomeConfig(private val bannerUrl: String? = null, private val hallBannerUrl: String? = null) {
        fun bannerUrl() = bannerUrl

        fun hallBannerUrl() = hallBannerUrl
    }

    @Volatile
    private var homeConfig = HomeConfig()

    fun homeConfig() = homeConfig
}
