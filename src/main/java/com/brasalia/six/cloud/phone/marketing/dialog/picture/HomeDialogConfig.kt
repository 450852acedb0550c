/*
 * Parcelable data for the marketing picture dialog: image URL, optional click link, auto-close
 * seconds and tracking fields.
 */
package com.brasalia.six.cloud.phone.marketing.dialog.picture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeDialogConfig(
    val targetUrl: String  = "",
    val picUrl: String,
    val dismissTimes: Int = 2,
    val action: String,
    val id: String
) : Parcelable
