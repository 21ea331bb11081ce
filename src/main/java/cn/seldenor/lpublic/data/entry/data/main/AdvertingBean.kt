/*
 * Parcelable holder of a nullable pop-ad list and a nullable start ad.
 */
package cn.seldenor.lpublic.data.entry.data.main

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdvertingBean(
        val popAd: List<PopAd>?,
        val startAd: StartAd?
) : Parcelable
