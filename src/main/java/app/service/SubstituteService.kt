package app.service

import android.app.Activity
import android.location.Location

/** The designated-driving module's trip screen, as other modules open it. */
interface SubstituteService {
    fun getOrderDetailPageName(): String

    fun openOrderDetail(activity: Activity, orderId: Int, location: Location, requestCode: Int)
}
