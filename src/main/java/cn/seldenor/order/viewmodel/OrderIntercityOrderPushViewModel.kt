/*
 * Backs the intercity shift reminder. setContent shows the text and has the notifier speak it.
 * loadOrderDetail reads the order with service type 6, fills the route and posts 4101. Click 1
 * posts 4096 after the base check.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.util2.RunningOrderNotifier
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import kotlinx.coroutines.launch

/**
 * 城际班次提醒：播报并显示提醒内容，读取城际订单的起终点，读到后 4101（「我知道了」倒计时），
 * 点「我知道了」4096。
 */
class OrderIntercityOrderPushViewModel : OrderBaseViewModel() {
    private var shiftId = 0
    /**
     * Built and initialised with the application when the view model is created, so speech is
     * ready before setContent is first called.
     */
    private val notifier = RunningOrderNotifier().apply { init(application) }
    val content = ObservableField<String>()
    val startAddress = ObservableField<String>()
    val endAddress = ObservableField<String>()

    fun setShiftId(shiftId: Int) {
        this.shiftId = shiftId
    }

    fun getShiftId() = shiftId

    fun setContent(content: String) {
        this.content.set(content)
        notifier.speak(content)
    }

    fun getNotifier(): RunningOrderNotifier? = notifier

    fun loadOrderDetail(orderId: Int) {
        viewModelScope.launch {
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            // The service type is fixed at 6 here rather than read from preferences.
            repository.getOrderInfo(user.tokenType, user.accessToken, orderId, 6)
                .subscribe(object : BaseObserver<Results<OrdeInfo>>(event) {
                    override fun onSuccess(t: Results<OrdeInfo>) {
                        val info = t.data ?: return
                        startAddress.set(info.origin?.address)
                        endAddress.set(info.destination?.address)
                        // Posted only after a non-null order arrives, so a failed read never
                        // starts the 4101 countdown.
                        event.value = 4101
                    }
                })
        }
    }

    override fun handleCode(code: Int): Boolean {
        if (!super.handleCode(code)) return false
        if (code == 1) event.value = 4096
        return true
    }
}
