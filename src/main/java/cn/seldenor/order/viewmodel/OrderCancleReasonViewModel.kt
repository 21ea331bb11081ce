/*
 * Loads the cancel reasons for the driver's service type into one list: passenger-side reasons
 * first, each tagged 0, then the driver's own, tagged 1. Tapping an item runs choose, which marks
 * it alone as selected and records it in cancelReason and isPersonal. The confirm click then posts
 * 4096 only once a reason has been chosen.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.callback2.BaseBean
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.CancelReasonBean
import cn.seldenor.order.R
import kotlinx.coroutines.launch

/**
 * 取消原因：乘客方的原因（isPersonal 0）与司机自己的原因（isPersonal 1），选中一条后确定（点击 1）发出 4096。
 */
class OrderCancleReasonViewModel : OrderBaseViewModel() {
    val reasons = ObservableArrayList<BaseBean>()
    var cancelReason: CancelReasonItem? = null
    /** 1 when the chosen reason is the driver's own */
    var isPersonal = 1

    init {
        title.set(application.getString(R.string.order_cancel_reason))
    }

    /** The cancel reasons of the driver's service type (label type 1). */
    fun loadReasons() {
        viewModelScope.launch {
            // With no stored user the coroutine ends and the list stays empty.
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            // toString then toInt turns the stored preference into an Int; 2 when it is absent.
            val serviceType = SpUtils.get(application, AppConstants.getServiceType(), 2).toString().toInt()
            repository.getCancelReasons(user.tokenType, user.accessToken, serviceType, 1)
                .subscribe(object : BaseObserver<Results<CancelReasonBean>>(event) {
                    override fun onSuccess(t: Results<CancelReasonBean>) {
                        val data = t.data ?: return
                        // Items are appended without clearing, so calling loadReasons twice lists
                        // every reason twice.
                        data.cancelPassenger.forEach { reasons.add(CancelReasonItem(it, 0)) }
                        data.cancelDriver.forEach { reasons.add(CancelReasonItem(it, 1)) }
                    }
                })
        }
    }

    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        if (code == 1 && cancelReason != null) event.value = 4096
        return true
    }

    /** A reason; a tap chooses it (and no other). */
    inner class CancelReasonItem(val reason: String, val personal: Int) : BaseBean() {
        val selected = ObservableBoolean(false)

        fun choose() {
            // Items compare by identity, so only this instance ends up selected even if two
            // reasons share the same text.
            reasons.forEach { (it as CancelReasonItem).selected.set(it === this) }
            cancelReason = this
            isPersonal = personal
        }

        override fun getLayout() = R.layout.order_activity_order_cancle_reason_item

        override fun getvariableId() = BR.order_activity_order_cancle_reason_item_bean
    }
}
