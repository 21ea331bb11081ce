/*
 * Drives the pushed-order screen. updateStatus reads the order, copies its status fields and
 * route, and posts 4098 or 4101. Click 1 then chooses between grabbing, bill confirmation and
 * opening the order from those copied fields. grab submits with the stored location and orderId,
 * so the screen sets both and calls updateStatus before click 1 for that choice to see real
 * values.
 */
package cn.seldenor.order.viewmodel

import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.util2.RunningOrderNotifier
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import kotlinx.coroutines.launch

/**
 * 推单页：读取推来的订单（状态、行程状态、起终点），接单，打开订单页。
 * 事件：4101 订单已读取（页面按 orderStatus 显示抢单倒计时或开始行程），4098 订单已取消，
 * 4100 接单成功或开始行程（按服务类型打开订单页），4099 已到达目的地的订单去确认账单，
 * 4097 关闭，4103 稍后处理或接单失败。
 */
class OrderPushViewModel : OrderBaseViewModel() {
    /**
     * Used by grab; updateStatus takes its id as a parameter and does not change this field.
     */
    var orderId = 0
    var location: Location? = null
    /** 1 推送单，2 指派单，3 扫码单（OrderNavigator.startOrder） */
    var type = 0
    /** 订单状态：2 已指派给本司机、待接单 */
    var orderStatus = 0
    /** 订单的服务类型（2 专车，4 代驾，5 出租）：接单后按它打开订单页 */
    var orderState = 0
    /** 行程状态：130 已到达目的地 */
    private var strokeStatus = 0
    var isAppointment = 0
    var isGrabbed = false
    /** 播报订单取消的原因 */
    val callback: RunningOrderNotifier? = RunningOrderNotifier().apply { init(application) }
    val startAddress = ObservableField<String>()
    val endAddress = ObservableField<String>()

    /** 读取订单 [orderId]（类型 [status]）：用户或平台取消了的 4098，否则 4101 */
    fun updateStatus(status: Int, orderId: Int) {
        viewModelScope.launch {
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            repository.getOrderInfo(user.tokenType, user.accessToken, orderId, status)
                .subscribe(object : BaseObserver<Results<OrdeInfo>>(event) {
                    override fun onSuccess(t: Results<OrdeInfo>) {
                        val info = t.data ?: return
                        // handleEvent branches on these copies, so a click before this callback
                        // sees the initial zeros and falls through to 4100.
                        orderStatus = info.orderStatus
                        orderState = info.serviceType
                        strokeStatus = info.strokeStatus
                        isAppointment = info.isAppointment
                        startAddress.set(info.origin?.address)
                        endAddress.set(info.destination?.address)
                        // orderStatus 5 or 6 gives 4098; any other value, including 2, gives 4101.
                        event.value = if (orderStatus == 5 || orderStatus == 6) 4098 else 4101
                    }
                })
        }
    }

    /** 1 接单或开始行程（行程状态 130 已到达目的地：确认账单），2 关闭，3 稍后 */
    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        when (code) {
            // orderStatus 2 is checked first, so an order waiting for this driver is grabbed
            // whatever its strokeStatus.
            1 -> when {
                orderStatus == 2 -> grab()
                strokeStatus == 130 -> event.value = 4099
                else -> event.value = 4100
            }
            2 -> event.value = 4097
            3 -> event.value = 4103
        }
        return true
    }

    /** 接单（只提交一次）：成功 4100，失败显示原因并 4103 */
    private fun grab() {
        // The flag is set before the request and not cleared here, so later clicks with
        // orderStatus 2 do nothing whatever the submit returned.
        if (isGrabbed) return
        isGrabbed = true
        viewModelScope.launch {
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            // location must be non-null here, since !! throws otherwise; its latitude and
            // longitude go with orderId.
            repository.submitSpecialOrder(user.uid, user.tokenType, user.accessToken, location!!.latitude, location!!.longitude, orderId)
                .subscribe(object : BaseObserver<Results<SpecialSubmit>>(event) {
                    override fun onSuccess(t: Results<SpecialSubmit>) {
                        if (t.code == 0) {
                            event.value = 4100
                        } else {
                            errorLiveData.value = t.msg
                            event.value = 4103
                        }
                    }
                })
        }
    }
}
