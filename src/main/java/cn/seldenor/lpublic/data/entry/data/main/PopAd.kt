package cn.seldenor.lpublic.data.entry.data.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the home screen's pop-up ad: its name (shown on the page).
 */
@Parcelize
class PopAd(val name: String?) : Parcelable
