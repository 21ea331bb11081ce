/*
 * Extends the evaluation detail model for the order-finished screen. Its showOrder and
 * showComments first run the parent's versions, then derive extra fields from the same data, so
 * the inherited loads fill both sets. It exposes inherited fields under new getter names. It
 * handles clicks through onViewClick, apart from the parent's performAction mapping.
 */
package cn.seldenor.order.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.callback2.BaseBean
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.data.entry.data.specially.Comments
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.order.R

/**
 * 订单结束：订单（乘客电话、路线、收入、备注）与对乘客的评价（星级、标签、内容）。
 * 点击：6 返回，8 联系乘客 4096，9 路线（账单详情 4112）。
 */
class OrderOverVModel : OrderEvaluationDetailViewModel() {
    /** 2 once the passenger has paid (the order button turns grey), else 1 */
    private val status = ObservableField(1)
    /** the order button, while the passenger's number is known */
    private val actionVisible = ObservableBoolean(false)
    private val phone = ObservableField<String>()
    private val address = ObservableField<String>()
    private val remark = ObservableField<CharSequence>()
    private val items = ObservableArrayList<BaseBean>()

    init {
        title.set(application.getString(R.string.order_over))
    }

    fun getStatus() = status

    fun getActionVisible() = actionVisible

    fun getPrice() = priceText

    fun getPhone() = phone

    fun getAddress() = address

    fun getRemark() = remark

    fun getExtraInfo() = content

    fun getItems() = items

    override fun showOrder(info: OrdeInfo) {
        super.showOrder(info)
        // orderStatus 3 gives 1, matching the parent's unpaid text; any other status gives 2.
        status.set(if (info.orderStatus == 3) 1 else 2)
        // Runs after super.showOrder, which sets phoneNumber; placed before it, this would read
        // the previous order's value.
        phone.set(getPhoneNumber())
        actionVisible.set(!getPhoneNumber().isNullOrEmpty())
        // For example a start of Park and a null end give "Park → " plus the order_endaddress
        // string; a null start prints as null.
        address.set("${startAddress.get()} → ${endAddress.get() ?: application.getString(R.string.order_endaddress)}")
        remark.set(info.remark)
    }

    /** The evaluation's labels are the list's items. */
    override fun showComments(comments: Comments) {
        super.showComments(comments)
        items.clear()
        // A label of "a,,b" becomes two items, a and b; a null label leaves the list empty after
        // clear.
        comments.label?.split(",")?.filter { it.isNotEmpty() }?.forEach { items.add(Label(it)) }
    }

    override fun onViewClick(code: Int): Boolean {
        if (!super.onViewClick(code)) return false
        when (code) {
            6 -> event.value = 258
            8 -> event.value = 4096
            9 -> event.value = 4112
        }
        return true
    }

    /** A label of the evaluation. */
    class Label(val text: String) : BaseBean() {
        override fun getLayout() = R.layout.order_item_activity_order_over

        override fun getvariableId() = BR.item
    }
}
