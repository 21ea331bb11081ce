package app.common.base.navigation

import android.app.Application
import android.content.Context
import android.location.Location

/**
 * The order module's entry points that the socket's messages drive: the screens it compares with the
 * one in front (by `currentActivity()::class.toString()`), the order push, the cancelled-order notice
 * and the intercity shift tip.
 */
interface OrderNavigator {
    fun scanClassName(): String

    fun orderClassName(): String

    fun cancelClassName(): String

    fun shiftClassName(): String

    /** [flag] 1 when the screen of the order's service type (or the cancel screen) is in front, else 0. */
    fun cancelOrder(app: Application, orderId: Int, cancelType: Int, flag: Int)

    /** [type] 1 a pushed order, 2 an assigned one, 3 a scanned one. */
    fun startOrder(app: Application, orderId: Int, type: Int, location: Location)

    fun showShiftTip(context: Context, orderId: Int, content: String, status: Int)
}
