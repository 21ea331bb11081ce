package app.service

import android.app.Activity
import android.location.Location

/** Opens the page of a pushed order of service type 5 (taxi), the order push's orderState. */
interface OrderStartService {
    fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int)
}

/** Opens the page of a pushed order of service type 4 (designated driving: SubstituteOrderLauncher). */
interface OrderArriveService {
    fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int)
}

/** Opens the page of a pushed order of service type 2 (special car). */
interface OrderMeetService {
    fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int)
}

/** Ends what a cancelled order left open, once the driver has seen the cancelled-order notice. */
interface OrderCancelService {
    fun handleCancel(activity: Activity)
}
