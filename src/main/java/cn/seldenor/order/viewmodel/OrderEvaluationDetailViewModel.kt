/*
 * Backs the evaluation detail screen: loadOrderDetail reads the order and loadEvaluation reads the
 * comments, each with the last stored user's token and the driver's service type. Each success
 * fills observable fields through showOrder or showComments, which are open so OrderOverVModel can
 * extend them. The two loads run independently, so either may finish first. performAction turns
 * clicks 1 to 7 into events after the base check.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.common.base.util.BigDecimalUtil
import app.constants.AppConstants
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.Comments
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.order.R
import kotlinx.coroutines.launch

/**
 * 评价详情：订单（乘客、起终点、收入、支付状态）与对乘客的评价（星级、标签、内容）。
 * 点击：1 联系乘客 4096，2 完成 4097，3 继续接单 4098，4 账单详情 4099；
 * 隐私号弹窗：5 确定 4101，6 取消 4102，7 呼叫 4103。
 */
open class OrderEvaluationDetailViewModel : OrderBaseViewModel() {
    /**
     * Stored by setOrderId for the screen to read back; the load methods take their own id
     * argument instead.
     */
    private var orderId = 0
    private var isAppointment = 0
    private var phoneNumber: String? = null
    /** 订单类型：司机的服务类型，6 为城际 */
    private val orderType = SpUtils.get(application, AppConstants.getServiceType(), 2).toString().toInt()
    private val payStatusText = ObservableField<String>()
    val userName = ObservableField<String>()
    val startAddress = ObservableField<String>()
    val endAddress = ObservableField<String>()
    val priceText = ObservableField<String>()
    val rating = ObservableInt(0)
    val labels = ObservableField<String>()
    val content = ObservableField<String>()

    init {
        title.set(application.getString(R.string.order_evaluation_detail))
    }

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun getOrderId() = orderId

    fun setIsAppointment(isAppointment: Int) {
        this.isAppointment = isAppointment
    }

    fun getIsAppointment() = isAppointment

    fun getOrderType() = orderType

    fun getPhoneNumber() = phoneNumber

    fun getPayStatusText() = payStatusText

    fun loadOrderDetail(orderId: Int) {
        viewModelScope.launch {
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            repository.getOrderInfo(user.tokenType, user.accessToken, orderId, orderType)
                .subscribe(object : BaseObserver<Results<OrdeInfo>>(event) {
                    override fun onSuccess(t: Results<OrdeInfo>) {
                        // A null data body skips showOrder and leaves every field as it was.
                        showOrder(t.data ?: return)
                    }
                })
        }
    }

    /** Shows the order read by loadOrderDetail. */
    protected open fun showOrder(info: OrdeInfo) {
        userName.set(info.userName)
        startAddress.set(info.origin?.address)
        endAddress.set(info.destination?.address)
        // A null driverPrice is formatted as 0.0 before the yuan string is appended.
        priceText.set(BigDecimalUtil.format3(info.driverPrice ?: 0.0, 2) + application.getString(R.string.order_yuan))
        // 只有状态 3 是未支付
        payStatusText.set(application.getString(if (info.orderStatus == 3) R.string.order_unpaid else R.string.order_have_paid) +
                application.getString(R.string.order_travel_costs))
        // Falls back to clientMobile when mobile is null or empty; OrderOverVModel reads this
        // through getPhoneNumber after calling super.
        phoneNumber = if (info.mobile.isNullOrEmpty()) info.clientMobile else info.mobile
    }

    fun loadEvaluation(orderId: Int) {
        viewModelScope.launch {
            val user = application.getDatabase().userDao().queryLastUser() ?: return@launch
            repository.getComments(user.tokenType, user.accessToken, orderId, orderType)
                .subscribe(object : BaseObserver<Results<Comments>>(event) {
                    override fun onSuccess(t: Results<Comments>) {
                        showComments(t.data ?: return)
                    }
                })
        }
    }

    /** Shows the evaluation read by loadEvaluation. */
    protected open fun showComments(comments: Comments) {
        // score, label and content are stored as they come; OrderOverVModel also splits label into
        // list items.
        rating.set(comments.score)
        labels.set(comments.label)
        content.set(comments.content)
    }

    override fun performAction(code: Int): Boolean {
        if (!super.performAction(code)) return false
        when (code) {
            1 -> event.value = 4096
            2 -> event.value = 4097
            3 -> event.value = 4098
            4 -> event.value = 4099
            // No code maps to 4100 here: codes 5 to 7 map to 4101 to 4103.
            5 -> event.value = 4101
            6 -> event.value = 4102
            7 -> event.value = 4103
        }
        return true
    }
}
