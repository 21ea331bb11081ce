package cn.seldenor.lpublic.data.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Asks the server over the socket to confirm a changed destination (broadcast "request.action").
 */
@Parcelize
class RequestBean(val uid: Int, val serviceType: Int, val flag: Int) : Parcelable
