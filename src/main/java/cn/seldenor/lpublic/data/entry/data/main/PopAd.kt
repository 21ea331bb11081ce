package cn.seldenor.lpublic.data.entry.data.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the home screen's pop-up ad.
 */
@Parcelize
class PopAd : Parcelable
