package cn.seldenor.order

import app.core.common.service.ActivityManagerHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import app.common.base.navigation.OrderNavigator
import app.service.OrderCancelService
import cn.seldenor.order.ui.OrderInterCityPushOrderActivity
import cn.seldenor.order.ui.OrderPushOrderActivity
import cn.seldenor.order.ui.OrderReceiveOrderCancleActivity

/**
 * The order module's OrderNavigator: a pushed order opens the order push (OrderPushOrderActivity), an
 * intercity shift notice the shift tip (OrderInterCityPushOrderActivity), a cancelled order the cancelled-order
 * notice (OrderReceiveOrderCancleActivity). No screen of this source takes scanned orders. As the OrderCancelService,
 * the notice's "I see" closes the trip screen of the order (its "cancelfinish.action").
 */
class OrderPageNavigator : OrderNavigator, OrderCancelService, ActivityManagerHelper {
    /** No page of this source holds an order callback (the host's is not in it). */
    override fun getOrderCallback(): ActivityManagerHelper.OrderCallback? = null

    override fun scanClassName() = ""

    override fun orderClassName() = OrderPushOrderActivity::class.toString()

    override fun cancelClassName() = OrderReceiveOrderCancleActivity::class.toString()

    override fun shiftClassName() = OrderInterCityPushOrderActivity::class.toString()

    override fun cancelOrder(app: Application, orderId: Int, cancelType: Int, flag: Int) {
        app.startActivity(Intent(app, OrderReceiveOrderCancleActivity::class.java).putExtra("orderId", orderId)
            .putExtra("orderCancleType", cancelType).putExtra("type", flag).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun startOrder(app: Application, orderId: Int, type: Int, location: Location) {
        app.startActivity(Intent(app, OrderPushOrderActivity::class.java).putExtra("orderId", orderId)
            .putExtra("location", location).putExtra("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun showShiftTip(context: Context, orderId: Int, content: String, status: Int) {
        context.startActivity(Intent(context, OrderInterCityPushOrderActivity::class.java).putExtra("orderId", orderId)
            .putExtra("content", content).putExtra("shiftId", status).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun handleCancel(activity: Activity) = activity.sendBroadcast(Intent("cancelfinish.action"))
}
