package cn.seldenor.order

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import app.common.base.navigation.OrderNavigator
import cn.seldenor.order.ui.OrderInterCityPushOrderActivity
import cn.seldenor.order.ui.OrderPushOrderActivity

/**
 * The order module's OrderNavigator: a pushed order opens the order push (OrderPushOrderActivity), an
 * intercity shift notice the shift tip (OrderInterCityPushOrderActivity). No screen of this source takes
 * scanned orders; the cancelled-order notice (OrderReceiveOrderCancleActivity) is not in the build yet.
 */
class OrderPageNavigator : OrderNavigator {
    override fun scanClassName() = ""

    override fun orderClassName() = OrderPushOrderActivity::class.toString()

    override fun cancelClassName() = ""

    override fun shiftClassName() = OrderInterCityPushOrderActivity::class.toString()

    override fun cancelOrder(app: Application, orderId: Int, cancelType: Int, flag: Int) =
        throw UnsupportedOperationException("the cancelled-order notice is not in the build yet")

    override fun startOrder(app: Application, orderId: Int, type: Int, location: Location) {
        app.startActivity(Intent(app, OrderPushOrderActivity::class.java).putExtra("orderId", orderId)
            .putExtra("location", location).putExtra("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun showShiftTip(context: Context, orderId: Int, content: String, status: Int) {
        context.startActivity(Intent(context, OrderInterCityPushOrderActivity::class.java).putExtra("orderId", orderId)
            .putExtra("content", content).putExtra("shiftId", status).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
