package app.service

import android.app.Activity
import android.location.Location

/** Opens the page of an order whose trip is to start (the order push's state 5). */
interface OrderStartService {
    fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int)
}

/** Opens the page of an order whose driver has arrived (state 4). */
interface OrderArriveService {
    fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int)
}

/** Opens the page of an order whose driver goes to meet the passenger (state 2). */
interface OrderMeetService {
    fun openOrder(activity: Activity, orderId: Int, location: Location, flag: Int)
}

/** Ends what a cancelled order left open, once the driver has seen the cancelled-order notice. */
interface OrderCancelService {
    fun handleCancel(activity: Activity)
}
