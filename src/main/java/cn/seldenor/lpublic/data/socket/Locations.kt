package cn.seldenor.lpublic.data.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class Locations {

    /**
     * A corrected position, passed on to the socket (broadcast "senddataaftercorrection.action").
     */
    @Parcelize
    class LocationBean : Parcelable
}
