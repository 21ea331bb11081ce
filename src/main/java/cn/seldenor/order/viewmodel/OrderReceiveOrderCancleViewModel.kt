/*
 * Fetches one order for the last stored user and exposes its origin and destination addresses to
 * data binding. initOrdeInfo runs loadOrdeInfo in viewModelScope. That method reads the user,
 * requests the order with the user's token and roleType, and subscribes an OrderInfoObserver. The
 * observer fills the two fields, or posts code 258 when the result code is non-zero.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.order.R
import app.constants.AppConstants
import app.util2.RunningOrderNotifier
import app.util2.SpUtils
import app.util2.ValidateUtils
import kotlinx.coroutines.launch

class OrderReceiveOrderCancleViewModel : OrderBaseViewModel() {

    var user: UserBean? = null
    /**
     * The stored role value is parsed through toString, with 2 passed as the fallback argument.
     */
    var roleType = SpUtils.instance.get(
        getApplication(),
        AppConstants.getRoleTypeKey(), 2
    ).toString().toInt()
    var callback: RunningOrderNotifier? = null;
    val originAddress = ObservableField<String>()
    val destinationAddress = ObservableField<String>()


    fun initOrdeInfo(orderId: Int) {
        viewModelScope.launch {
            loadOrdeInfo(orderId)
        }
    }

    suspend fun loadOrdeInfo(orderId: Int) {
        user = getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()
        // Without a stored user no request is sent, and user stays null.
        user ?: return
        orderModel.getOrderInfo(
            user!!.tokenType,
            user!!.accessToken,
            orderId,
            roleType
        )
            .subscribe(
                OrderInfoObserver(
                    messageLiveData
                )
            )
    }

    inner class OrderInfoObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<OrdeInfo>>(data) {
        override fun onNext(t: Results<OrdeInfo>) {
            if (t.code != 0) {
                //获取失败
                messageLiveData.value = 258
                return
            }
            t.data ?: return
            originAddress.set(t.data!!.origin?.address)
            // When ValidateUtils reports the destination address empty, the order_endaddress
            // string is shown instead.
            if (ValidateUtils.instance.isEmpty(t.data!!.destination?.address)) {
                destinationAddress.set(getApplication<BaseApplication>().getString(R.string.order_endaddress))
            } else {
                destinationAddress.set(t.data!!.destination?.address)
            }
        }
    }


    /**
     * 处理事件
     * @param eventID 事件id
     */
    override fun handleEvent(eventID: Int): Boolean {
        // The base handler decides first, and event 1 is mapped to code 4096 only if it returns
        // true. The method returns the result of a second call to the base handler.
        if (!super.handleEvent(eventID)) return false
        when (eventID) {
            1 -> {
                messageLiveData.value = 4096
            }
        }
        return super.handleEvent(eventID)
    }

}
