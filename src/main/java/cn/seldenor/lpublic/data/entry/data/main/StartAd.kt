package cn.seldenor.lpublic.data.entry.data.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The splash screen's ad.
 */
@Parcelize
class StartAd(val imageUrl: String?, val name: String?, val url: String?) : Parcelable
