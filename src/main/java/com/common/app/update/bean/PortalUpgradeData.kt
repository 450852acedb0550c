/*
 * Serializable upgrade portal payload; every field has a default, so missing JSON keys decode to
 * 0, false or null.
 */
package com.common.app.update.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import upgrade.UpgradeItem

@Serializable
data class PortalUpgradeData(
    @SerialName("min_ver") val minVer: Int = 0,
    @SerialName("globalUpdatePopupEnabled") val globalSwitch: Boolean = false,
    @SerialName("info") val itemList: List<UpgradeItem>? = null
)
