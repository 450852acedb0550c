package upgrade

import kotlinx.serialization.Serializable

/** One channel's latest version in the upgrade data. */
@Serializable
data class UpgradeItem(val channel: String = "", val versionName: String = "", val versionCode: Int = 0)
