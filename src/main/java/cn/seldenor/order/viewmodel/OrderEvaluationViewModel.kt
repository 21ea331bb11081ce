/*
 * Backs a screen for rating a finished order. Each request runs in viewModelScope with the token
 * of the last user in the local database, and sends nothing when no user is stored. Order details
 * and the pay-reminder state fill observable fields through inner observers, and the order-info
 * observer then posts an event code to viewEvent. Star clicks swap which per-star label list feeds
 * labelList, and the first label is selected. Submitting joins the selected labels with commas and
 * sends them with the star count and the typed text.
 */
package cn.seldenor.order.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.callback2.BaseBean
import app.constants.AppConstants
import app.common.base.util.BigDecimalUtil
import app.util2.SpUtils
import app.common.base.util.TimeUtil
import cn.seldenor.lpublic.BR
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.CancelReasonBean
import cn.seldenor.lpublic.data.entry.data.specially.CommentsOrder
import cn.seldenor.lpublic.data.entry.data.specially.OrdePayNoticeBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R
import kotlinx.coroutines.launch

class OrderEvaluationViewModel : OrderBaseViewModel() {
    /**
     * Read once at construction from SpUtils with a default of 2, and converted through
     * toString().toInt(); every request sends this value.
     */
    var mSourceType: Int =
        SpUtils.get(getApplication(), AppConstants.getServiceType(), 2).toString().toInt()
    var orderId = 0//订单ID
    var tripStatus = 0//是否预约单（isAppointment），转给账单与评价详情
    val originAddress = ObservableField<String>()
    val destinationAddress = ObservableField<String>()
    var orderStatus = 0//订单状态
    var strokeStatus = 0//行程状态
    var orderType = 0
    val userName = ObservableField<String>()//乘客姓名
    var mobile: String? = null
    val outTimeText = ObservableField<CharSequence>()
    val ticketInfo = ObservableField<String>()

    val payNotify = ObservableBoolean()

    val notifyStatus = ObservableField<Int>()
    val priceText = ObservableField<CharSequence>()//费用
    val payStatusText = ObservableField<String>()//支付状态文本

    /**
     * Holds the label texts for the star count now shown; buildLabels reads only this list, so
     * callers clear and refill it before rebuilding.
     */
    var currentLabels = ArrayList<String>()//当前显示的评论标签
    /**
     * The five per-star lists are only filled by loadCommonPassengers, which appends with addAll
     * and never clears them, so a second successful load holds every entry twice.
     */
    var commonPassengerOne = ArrayList<String>()//1星评价标签
    var commonPassengerTwo = ArrayList<String>()//2星评价标签
    var commonPassengerThree = ArrayList<String>()//3星评价标签
    var commonPassengerFour = ArrayList<String>()//4星评价标签
    var commonPassengerFive = ArrayList<String>()//5星评价标签

    /**
     * selectLabel keeps exactly one label marked through this reference, but submit collects every
     * label whose isSelect is true.
     */
    var selectedLabel: CommentLabel? = null//当前选择的评论标签
    /**
     * Starts at 5, matching the initial starText and the five-star labels that
     * loadCommonPassengers shows first.
     */
    val sharpStars = ObservableInt(5)//评星
    val labelList = ObservableArrayList<BaseBean>()//评论标签列表


    /**
     * Requests the label sets with a fixed last argument of 0. On code 0 with data, the fetched
     * lists are appended, currentLabels is reset to the five-star set whatever sharpStars holds,
     * and labels are rebuilt.
     */
    fun loadCommonPassengers() {
        viewModelScope.launch {
            val lastUserEntry = application.getDatabase().userDao().queryLastUser()
            lastUserEntry?.let {
                repository.getCancelReasons(
                    lastUserEntry.tokenType, lastUserEntry.accessToken, mSourceType, 0
                ).subscribe(object : BaseObserver<Results<CancelReasonBean>>(viewEvent) {
                    override fun onSuccess(response: Results<CancelReasonBean>) {
                        if (response.code == 0) {
                            if (response.data == null) return
                            commonPassengerOne.addAll(response.data!!.commonPassengerOne)
                            commonPassengerTwo.addAll(response.data!!.commonPassengerTwo)
                            commonPassengerThree.addAll(response.data!!.commonPassengerThree)
                            commonPassengerFour.addAll(response.data!!.commonPassengerFour)
                            commonPassengerFive.addAll(response.data!!.commonPassengerFive)
                            currentLabels.clear()
                            currentLabels.addAll(commonPassengerFive)
                            buildLabels()
                        }
                    }


                })
            }
        }
    }


    /**
     * Launches the suspending orderId so callers outside a coroutine can start the order load.
     */
    fun loadOrderInfo(orderId: Int) {
        viewModelScope.launch {
            this@OrderEvaluationViewModel.orderId(orderId)
        }
    }

    /**
     * Sends a pay reminder for the stored orderId, so orderId must have run first. The reply goes
     * to PayNoticeFallbackObserver, which moves notifyStatus to 2.
     */
    suspend fun orderPayNotice() {
        val bean = application.getDatabase().userDao().queryLastUser()
        if (bean != null) {
            repository.sendPayNotice(
                bean.tokenType,
                bean.accessToken, orderId, mSourceType
            ).subscribe(PayNoticeFallbackObserver(viewEvent))
        }
    }

    private fun orderPayNoticeRun() {
        viewModelScope.launch {
            orderPayNotice()
        }
    }

    /**
     * Stores the id before any request so later reminders and comment submits use it. The
     * pay-notice and order-info requests are subscribed one after the other, and their observers
     * may complete in either order.
     */
    suspend fun orderId(orderId: Int) {
        this.orderId = orderId
        val bean = application.getDatabase().userDao().queryLastUser()
        if (bean != null) {
            repository.getPayNotice(
                bean.tokenType,
                bean.accessToken, orderId, mSourceType
            ).subscribe(PayNoticeObserver(viewEvent))
            repository.getOrderInfo(bean.tokenType, bean.accessToken, orderId, mSourceType).run {
                subscribe(
                    OrderInfoObserver(
                        viewEvent
                    )
                )
            }
        }
    }

    /**
     * 创建评论标签，没有标签时使用默认标签
     */
    private fun buildLabels() {
        val tempLabels = ArrayList<BaseBean>()
        // Cleared first so labels from the previously chosen star don't remain in the list.
        labelList.clear()
        // With no labels for this star, six fixed strings from resources are shown instead.
        if (currentLabels.size == 0) {
            labelList.add(CommentLabel(application.getString(R.string.order_evaluation_1)))
            labelList.add(CommentLabel(application.getString(R.string.order_evaluation_2)))
            labelList.add(CommentLabel(application.getString(R.string.order_evaluation_3)))
            labelList.add(CommentLabel(application.getString(R.string.order_evaluation_4)))
            labelList.add(CommentLabel(application.getString(R.string.order_evaluation_5)))
            labelList.add(CommentLabel(application.getString(R.string.order_evaluation_6)))
        } else {
            currentLabels.forEach { content ->
                tempLabels.add(CommentLabel(content))
            }
            labelList.addAll(tempLabels)
        }

        // labelList has at least one entry here, either the six defaults or a non-empty
        // currentLabels, so index 0 exists. The new first label becomes the selected one.
        selectLabel(labelList[0] as CommentLabel)
    }

    /**
     * Clears the selection state and background of the old label, then gives the new label the
     * highlighted background. isSelect and background always change together.
     */
    private fun selectLabel(label: CommentLabel) {
        if (null != selectedLabel) {
            selectedLabel!!.isSelect.set(false)
            selectedLabel!!.background.set(R.drawable.order_btn_rectangle_gray_5)
        }
        selectedLabel = label
        selectedLabel!!.isSelect.set(true)
        selectedLabel!!.background.set(R.drawable.order_radius_bgede_d5)
    }



    /**
     * 处理点击事件：1-5切换评星，7提交评论，9在转账中时发送支付提醒
     */
    public override fun onViewClick(viewId: Int): Boolean {
        // Returns early when the parent rejects the id. Otherwise the parent handler is called
        // again at the end to give the result.
        if (!super.onViewClick(viewId)) return false
        when (viewId) {
            // Each star branch does nothing when that star is already chosen, so a repeat tap
            // doesn't reset the label selection. For example, tapping 3 while at 5 sets sharpStars
            // to 3, shows the three-star text, loads commonPassengerThree and selects its first
            // label.
            1 -> if (sharpStars.get() != 1) {
                sharpStars.set(1)
                starText.set(application.getString(R.string.order_star_1))
                currentLabels.clear()
                currentLabels.addAll(commonPassengerOne)
                buildLabels()
            }
            2 -> if (sharpStars.get() != 2) {
                sharpStars.set(2)
                starText.set(application.getString(R.string.order_star_2))
                currentLabels.clear()
                currentLabels.addAll(commonPassengerTwo)
                buildLabels()
            }
            3 -> if (sharpStars.get() != 3) {
                sharpStars.set(3)
                starText.set(application.getString(R.string.order_star_3))
                currentLabels.clear()
                currentLabels.addAll(commonPassengerThree)
                buildLabels()
            }

            4 -> if (sharpStars.get() != 4) {
                sharpStars.set(4)
                starText.set(application.getString(R.string.order_star_4))
                currentLabels.clear()
                currentLabels.addAll(commonPassengerFour)
                buildLabels()
            }

            5 -> if (sharpStars.get() != 5) {
                sharpStars.set(5)
                starText.set(application.getString(R.string.order_star_5))
                currentLabels.clear()
                currentLabels.addAll(commonPassengerFive)
                buildLabels()
            }

            // Ids 6 and 8 only post their event codes to viewEvent, leaving any handling to its
            // observer.
            6 -> viewEvent.value = 4096
            7 -> {
                // Joins selected label texts with commas and no spaces; with "A" and "C" selected
                // the result is "A,C". If none is selected, an empty string is sent.
                val sb = StringBuilder()
                labelList.forEach { bean ->
                    val label = bean as CommentLabel
                    if (label.isSelect.get()) {
                        if (sb.isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(label.content.get())
                    }
                }
                commentSubmit(sb)
            }
            8 -> {
                viewEvent.value = 4112
            }

            9 -> {
                // A reminder is sent only while notifyStatus is 1. Once a reminder reply arrives
                // the status is 2, so later taps do nothing. Taps before that reply each send
                // another request.
                val status = notifyStatus.get()
                if (status != null && status == 1) {
                    orderPayNoticeRun()
                }
            }

        }
        return super.onViewClick(viewId)
    }

    /**
     * 订单转账状态
     */
    inner class PayNoticeObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<OrdePayNoticeBean>>(data) {
        /**
         * With null data nothing changes. Otherwise isNotify is stored as given, and payNotify is
         * false only for 0 and true for any other value.
         */
        override fun onSuccess(t: Results<OrdePayNoticeBean>) {
            t.data?.let {
                notifyStatus.set(it.isNotify)
                if (it.isNotify==0){
                    payNotify.set(false)
                }else{
                    payNotify.set(true)
                }
            }
        }
    }

    inner class PayNoticeFallbackObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<OrdePayNoticeBean>>(data) {
        /**
         * The payload is not read. Setting 2 leaves payNotify as it was, so only the id-9 handler
         * sees the change.
         */
        override fun onSuccess(t: Results<OrdePayNoticeBean>) {
            t.data?.also {
            }
            // 无论返回结果如何，状态都置为2
            notifyStatus.set(2)
        }
    }
    /**
     * Runs only on code 0 with data. It fills the display fields and then posts 8224, so observers
     * of that code see complete fields.
     */
    inner class OrderInfoObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<OrdeInfo>>(data) {
        override fun onSuccess(t: Results<OrdeInfo>) {
            if (t.code == 0) {
                if (t.data == null) return
                orderStatus = t.data!!.orderStatus
                // Only order status 3 shows the unpaid text; every other status shows the paid
                // text.
                if (orderStatus == 3){
                    payStatusText.set(application.getString(R.string.order_unpaid)+application.getString(R.string.order_travel_costs))
                }else{
                    payStatusText.set(application.getString(R.string.order_have_paid)+application.getString(R.string.order_travel_costs))
                }
                strokeStatus = t.data!!.strokeStatus

                // The price formatted to 2 places is split at the dot, and index 1 requires the
                // formatted text to contain one. If format3 yields "12.50", the full text is
                // "12.50" plus the currency string, and "12", "." and "50" are passed as the parts
                // to style. A null price is treated as 0.00.
                priceText.set(
                    SpannableUtil.highlightWithSize(
                        getApplication(),
                        R.color.public_app_color,
                        R.dimen.order_order_price,
                        R.dimen.order_order_guide_info,
                        BigDecimalUtil.format3(t.data?.driverPrice ?: 0.00, 2).split(".")[0] + "." + BigDecimalUtil.format3((t.data?.driverPrice ?: 0.00), 2).split(".")[1] + application.getString(R.string.order_yuan),
                        BigDecimalUtil.format3(t.data?.driverPrice ?: 0.00, 2).split(".")[0],
                        ".",
                        BigDecimalUtil.format3(t.data?.driverPrice ?: 0.00, 2).split(".")[1]
                    )
                )

                userName.set(t.data!!.userName)
                // The formatted departure time appears twice: once inside the full text and once
                // as the part to highlight.
                outTimeText.set(
                    SpannableUtil.highlight(
                        getApplication(), R.color.public_app_color,
                        application.getString(R.string.order_out_time) + "${TimeUtil.formatTime(t.data!!.outTime)}",
                        "${TimeUtil.formatTime(t.data!!.outTime)}"
                    )
                )
                // Charter orders (isCharter 1) show the charter type with the seat suffix; all
                // others show adult and child ticket counts.
                ticketInfo.set(
                    if (t.data!!.isCharter == 1) {
                        (application.getString(R.string.order_chartered_bus) + "${t.data!!.charterType}" + application.getString(R.string.order_zuo))
                    } else (application.getString(R.string.order_adult_ticket) + "${t.data!!.adult}" + "  " + application.getString(R.string.order_child_ticket) + "${t.data!!.children}" + "  ")
                )
                // A missing origin or destination shows as an empty string instead of null.
                originAddress.set(t.data!!.origin?.address ?: "")
                destinationAddress.set(t.data!!.destination?.address ?: "")
                // Uses mobile unless it is null or empty, and falls back to clientMobile.
                mobile = if (!TextUtils.isEmpty(t.data?.mobile)) (t.data?.mobile) else (t.data?.clientMobile)
                avatar.set(t.data!!.avatar)
                viewEvent.value = 8224
            }
        }

    }

    /**
     * 提交评论
     */
    inner class CommentSubmitObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<CommentsOrder>>(data) {
        /**
         * Only code 0 posts 4097; other codes post nothing from here.
         */
        override fun onSuccess(t: Results<CommentsOrder>) {
            if (t.code == 0) {
                viewEvent.value = 4097
            }


        }
    }



    /**
     * 乘客选择的评论标签
     */
    inner class CommentLabel(contentValue: String) : BaseBean() {
        /**
         * Each label starts unselected with the gray background, and selectLabel switches both
         * fields. The item binds as BR.item into the evaluation item layout.
         */
        val content = ObservableField<String>(contentValue)
        val background = ObservableInt(R.drawable.order_btn_rectangle_gray_5)
        val isSelect = ObservableBoolean(false)

        override fun getvariableId(): Int {
            return BR.item
        }

        override fun getLayout(): Int {
            return R.layout.order_activity_evaluation_item
        }

    }

    /**
     * Launches the suspending submit so the click handler can start it without blocking.
     */
    private fun commentSubmit(sb: StringBuilder) {
        viewModelScope.launch {
            requestCommentSubmit(sb)
        }
    }

    /**
     * Sends the typed text, the joined labels, orderId and the current star count. The
     * evaluationInfo.get()!! relies on the field never being set to null; it starts as "".
     */
    suspend fun requestCommentSubmit(sb: StringBuilder) {
        val bean = application.getDatabase().userDao().queryLastUser()
        if (bean != null) {
            repository.submitComment(
                bean.tokenType, bean.accessToken, evaluationInfo.get()!!,
                sb.toString(), orderId, sharpStars.get(), mSourceType
            ).subscribe(CommentSubmitObserver(viewEvent))
        }

    }

    /**
     * Declared after the methods but set up at construction like every property, so submitting
     * without typing sends an empty evaluation text.
     */
    val evaluationInfo = ObservableField<String>("")
    val starText = ObservableField<String>(application.getString(R.string.order_star_5))//评星文案
    val avatar = ObservableField<String>("")

    init {
        // Sets the inherited trip-info text to the trip-ended string once, when the view model is
        // created.
        orderStrokeInfoText.set(application.getString(R.string.order_stroke_end))
    }

    /**
     * A three-column grid manager built from the application context.
     */
    var layoutManager: GridLayoutManager? = GridLayoutManager(getApplication(), 3)

}
