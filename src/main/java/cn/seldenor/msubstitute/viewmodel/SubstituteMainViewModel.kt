/*
 * Drives the main order screen: it asks the server for the driver's running order, and each
 * successful answer starts a 10-second poll for nearby orders. Both answers become bindable rows
 * in items. A running-order reply puts a RunningOrderItem at index 0, or at index 1 behind a
 * PromptItem when viewMode is not 0. It also broadcasts the driver's status and then restarts the
 * nearby-order timer, so initOrderRunning or startOrderPolling has to be called first. Nearby
 * orders become OrderBean rows and, while the voice player is idle with an empty queue, spoken
 * lines. Tapping an order leads to specialSubmit, which is limited to one request per second and
 * needs a location; its reply posts an event value for the screen.
 */
package cn.seldenor.msubstitute.viewmodel

import android.content.Intent
import android.location.Location
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.msubstitute.R
import cn.seldenor.msubstitute.SubstituteOrderDetailActivity
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import app.callback2.BaseBean
import app.constants.AppConstants
import app.common.base.util.BigDecimalUtil
import app.util2.RunningOrderNotifier
import app.util2.SpUtils
import app.common.base.util.TimeUtil as TimeUtils
import app.util2.ValidateUtils
import cn.seldenor.lpublic.BR
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Extends OrderBaseViewModel. The members application, event, orderRepository and onClickTag are
 * used here but not declared here, and the inner row classes read and write this model's fields
 * directly.
 */
class SubstituteMainViewModel : OrderBaseViewModel() {

    /**
     * 当前视图模式
     */
    var viewMode = 0

    /**
     * 暂停是否听单
     */
    var robPaused = false

    /**
     * 特殊代驾听单定时器
     */
    private var mSpecialRobDisposable: Disposable? = null

    /**
     * 正在进行中订单定时器
     */
    private var mGetOrderRunningDisposable: Disposable? = null

    var disposable: Disposable? = null

    /**
     * 上次提交抢单的时间
     */
    private var lastSubmitTime: Long = 0

    /**
     * 提交订单的间隔时间
     */
    private val SUBMIT_INTERVAL_MILLIOS = 1 * 1000

    /**
     * 已推送订单ID
     */
    private val orderIds = ArrayList<Int>()

    /**
     * 记录语音队列
     */
    private var voiceWords: LinkedList<String> = LinkedList()

    /**
     * 实体数据
     */
    val items = ObservableArrayList<BaseBean>()

    /**
     * 当前订单类型
     */
    var serviceType = SpUtils.get(
        application,
        AppConstants.serviceType(),
        2
    ).toString()
        .toInt()

    /**
     * 朗读类对象
     */
    var voiceService: RunningOrderNotifier? = null

    /**
     * 正在进行中的订单相关信息
     */
    /**
     * 订单ID
     */
    var appointmentOrderId = 0

    /**
     * 预约时间
     */
    var appointmentTime: Long? = 0L

    /**
     * 起点
     */
    var origin = ""

    /**
     * 终点
     */
    var destination = ""

    /**
     * 选中的订单ID
     */
    var selectedOrderId: Int? = null

    /**
     * 预约订单行程状态
     */
    var appointmentStrokeStatus: Int? = 0

    /**
     * 正在进行中的订单提交选中的订单信息
     */
    /**
     * 起始地址
     */
    var originAddress: String? = null

    /**
     * 终点地址
     */
    var destinationAddress: String? = null

    /**
     * 订单ID
     */
    var orderId: Int? = 0

    /**
     * 行程状态
     */
    var strokeStatus: Int? = 0
    /**
     * Serial of the running order. A reply only overwrites it when it carries a non-null orderSn,
     * and OrderBean.onClickView also sets it from the tapped order before submitting.
     */
    var orderSn = ""

    /**
     * Must be set from outside before any request goes out: specialRob and specialSubmit return
     * without it, and initOrderRunning polls until it appears.
     */
    var location: Location? = null

    /**
     * 选中订单是否为预约单
     */
    var appointmentFlag = 0

    /**
     * 系统推单推送语音朗读类
     */
    fun initVoiceService() {
        // Each GlobOrderListService() call builds a new instance and reads its player. When there
        // is none, a fresh RunningOrderNotifier is created and initialized. This must run before a
        // nearby reply with records arrives, because buildOrderItems dereferences voiceService
        // with !!.
        if (GlobOrderListService().player == null) {
            voiceService = RunningOrderNotifier()
            voiceService?.initialize(application)
        } else {
            voiceService = GlobOrderListService().player
        }
    }

    /**
     * 初始化进行中订单
     */
    fun initOrderRunning() {
        // A poll of an earlier start ends here, so that only this one disposes itself.
        mGetOrderRunningDisposable?.dispose()
        if (location == null) {
            // 定位未就绪时轮询，拿到定位后停止轮询并加载一次
            mGetOrderRunningDisposable =
                Observable.interval(1, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        // Until a location arrives, ticks do nothing; the first tick comes 1 s
                        // after start, then every 5 s.
                        if (location == null) return@subscribe
                        // Disposing from inside its own callback stops later ticks, so
                        // loadOrderRunning is launched once per poll.
                        if (!mGetOrderRunningDisposable!!.isDisposed) {
                            mGetOrderRunningDisposable?.dispose()
                            mGetOrderRunningDisposable = null
                        }
                        viewModelScope.launch {
                            loadOrderRunning()
                        }
                    }
        } else {
            // With a location already known, the request goes out at once and no timer is used.
            viewModelScope.launch {
                loadOrderRunning()
            }
        }
    }

    /**
     * 开始听单
     */
    fun initSpecialRob() {

        // The initial delay is 0, so the first near-order request goes out at once and then every
        // 10 s. Ticks that arrive while robPaused is true are skipped, not queued. An earlier one stops.
        mSpecialRobDisposable?.dispose()
        mSpecialRobDisposable = Observable.interval(0, 10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .filter { !robPaused }
            .subscribe {
                // Each tick only launches a coroutine for the suspend specialRob. The Rx
                // subscription it makes is not held by this disposable, so disposing the timer
                // stops new requests but not one already under way.
                viewModelScope.launch {
                    specialRob()
                }
            }
    }

    /**
     * 开始听单：进行中的订单（其结果开启每 10 秒的附近订单），并重新开启全局服务的列表刷新（先停掉在跑的）
     */
    fun startOrderPolling() {
        initOrderRunning()
        // The stop broadcast is sent before the start broadcast, so the refresh is restarted with
        // the current serviceType.
        stopOrderListRefresh()
        sendOrderListRefresh()
    }

    /**
     * 点击事件
     *
     * @param viewId
     */
    override fun onClickTag(viewId: Int): Boolean {
        // The base class decides whether the click is handled; when it returns false, no event is
        // posted.
        if (!super.onClickTag(viewId)) return false
        when (viewId) {
            // Tags 1 and 2 use postValue, which works from any thread; tag 3 uses setValue, which
            // must run on the main thread.
            1 -> event.postValue(4099)

            2 -> event.postValue(4103)

            3 -> event.setValue(4104)
        }
        return super.onClickTag(viewId)
    }

    /**
     * 全局服务列表接单刷新服务
     */
    fun sendOrderListRefresh() {

        //发送广播开启刷新列表服务
        val refreshIntent = Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action")
        // Passes a period of 15 as a Long together with this model's serviceType. The action
        // string has to match the one the receiving service listens for.
        refreshIntent.putExtra("cn.seldenor.kuaichedaijia.driver.timer_period", 15L)
        refreshIntent.putExtra("cn.seldenor.kuaichedaijia.driver.serviceType", serviceType)
        application.sendBroadcast(refreshIntent)
    }

    /**
     * 销毁全局服务刷新列表广播
     */
    fun stopOrderListRefresh() {

        //发送广播停止刷新列表服务
        val refreshIntent = Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action")
        application.sendBroadcast(refreshIntent)
    }

    /**
     * Only the two timers are disposed here. The subscriptions made in specialRob,
     * loadOrderRunning and specialSubmit are not held by this model, so they are not disposed.
     */
    override fun onCleared() {
        super.onCleared()
        if (mSpecialRobDisposable != null && mSpecialRobDisposable?.isDisposed == false) {
            mSpecialRobDisposable?.dispose()
        }
        if (mGetOrderRunningDisposable != null && mGetOrderRunningDisposable?.isDisposed == false) {
            mGetOrderRunningDisposable?.dispose()
        }
    }

    /**
     * 打开订单详情
     */
    private fun startOrderDetail(orderId: Int) {
        // Returns until some order has been selected. The orderId argument, not selectedOrderId,
        // goes into the intent. FLAG_ACTIVITY_NEW_TASK is required because the activity is started
        // from the application context.
        if (selectedOrderId == null) return
        val intent = Intent(application, SubstituteOrderDetailActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("location", location)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    /**
     * 推单
     */
    suspend fun specialRob() {
        // Needs both a stored user and a location. Without either it returns with no request, and
        // the timer tries again on the next tick.
        val currentUser = application.database
            .userDao().queryLastUser() ?: return
        if (location == null) return
        // Asks for orders near the current coordinates for serviceType; NearOrderObserver handles
        // the reply and rebuilds items.
        orderRepository.getNearOrders(
            currentUser.tokenType,
            currentUser.accessToken,
            location!!.latitude,
            location!!.longitude,
            1,
            serviceType,
            3,
            3
        )
            .subscribe(
                NearOrderObserver(this)
            )
    }

    /**
     * 正在进行中订单
     */
    private inner class OrderRunningObserver :
        BaseObserver<Results<OrderRunning>>() {
        /**
         * Only code 0 is acted on. Any other code leaves items, the fields and the timers
         * unchanged, so the near-order timer is not started by this reply.
         */
        override fun onResult(t: Results<OrderRunning>) {
            // 正在进行中的订单
            if (t.code == 0) {
                // Missing data maps to 0 or an empty string, so a null data block reads as no
                // running appointment.
                appointmentOrderId = t.data?.appointmentOrderId ?: 0
                appointmentTime = t.data?.date ?: 0L
                origin = t.data?.origin ?: ""
                destination = t.data?.destination ?: ""
                appointmentStrokeStatus = t.data?.appointmentStrokeStatus ?: 0
                if (appointmentOrderId != 0) {
                    // In viewMode 0 the running row sits at index 0; a running row already there
                    // is replaced, not duplicated.
                    if (viewMode == 0) {
                        if (!items.isNullOrEmpty()) {
                            if (items[0] is RunningOrderItem) {
                                items.remove(items[0])
                            }
                        }
                        items.add(
                            0,
                            RunningOrderItem(
                                appointmentTime ?: 0L,
                                origin,
                                destination,
                                appointmentStrokeStatus ?: 0,
                                appointmentOrderId
                            )
                        )
                    } else {
                        // In other modes a PromptItem is kept at index 0, inserted if missing, and
                        // the running row goes at index 1, again replacing an earlier one. For
                        // example [Prompt, Running, Order] becomes [Prompt, Running(new), Order].
                        if (items.isEmpty() || items[0] !is PromptItem) {
                            items.add(0, PromptItem())
                        }
                        if (items.size > 1) {
                            if (items[1] is RunningOrderItem) {
                                items.remove(items[1])
                            }
                        }
                        items.add(
                            1,
                            RunningOrderItem(
                                appointmentTime ?: 0L,
                                origin,
                                destination,
                                appointmentStrokeStatus ?: 0,
                                appointmentOrderId
                            )
                        )
                    }
                } else {
                    // With no running appointment, a running row at index 0 or at index 1 is
                    // removed.
                    if (!items.isNullOrEmpty()) {
                        if (items[0] is RunningOrderItem) {
                            items.remove(items[0])
                        } else if (items.size > 1 && items[1] is RunningOrderItem) {
                            items.remove(items[1])
                        }
                    }
                }
                // These fields come from the same reply whether or not an appointment is running,
                // and they feed the status broadcast below.
                originAddress = t.data?.originAddress ?: ""
                destinationAddress = t.data?.destinationAddress ?: ""
                orderId = t.data?.orderId ?: 0
                strokeStatus = t.data?.strokeStatus ?: 0
                if (t.data?.orderSn != null) {
                    orderSn = t.data?.orderSn ?: ""
                }
                val localIntent = Intent("userstatus.action")
                if (orderId != 0) {
                    // strokeStatus cannot be null here because it was just set with a 0 default.
                    // Below 110 the broadcast sends BizStatus 2, and 110 or above sends 1, both
                    // with orderSn. When orderId is 0 it sends 3 with OrderId "0". For example 90
                    // gives 2 and 120 gives 1.
                    if (strokeStatus!! < 110) {
                        localIntent.putExtra("BizStatus", 2)
                        localIntent.putExtra("OrderId", orderSn.toString())
                    } else {
                        localIntent.putExtra("BizStatus", 1)
                        localIntent.putExtra("OrderId", orderSn.toString())
                    }
                } else {
                    localIntent.putExtra("BizStatus", 3)
                    localIntent.putExtra("OrderId", "0")
                }
                application.sendBroadcast(localIntent)
                // The event is posted first and then the near-order timer restarts. Each
                // successful running-order reply therefore resets the 10 s cycle and fires one
                // near-order request at once.
                event.postValue(4097)
                initSpecialRob()
            }
        }
    }

    /**
     * Without a stored user nothing is requested, and initSpecialRob is never reached, because
     * only OrderRunningObserver starts it.
     */
    suspend fun loadOrderRunning() {
        val currentUser = application.database
            .userDao().queryLastUser() ?: return
        orderRepository.getRunningOrder(
            currentUser.tokenType,
            currentUser.accessToken,
            serviceType
        ).subscribe(
            OrderRunningObserver()
        )
    }

    /**
     * 推送订单
     */
    private inner class NearOrderObserver(private val model: SubstituteMainViewModel) :
        BaseObserver<Results<NearOrderBean>>() {
        /**
         * Any code other than 0 leaves the list as it is.
         */
        override fun onResult(t: Results<NearOrderBean>) {
            if (t.code == 0) {
                // Null data removes the order rows but keeps a running row found at index 0. A
                // PromptItem at index 0, and a running row behind it at index 1, are dropped as
                // well.
                if (t.data == null) {
                    val list = ArrayList<BaseBean>()
                    if (items.size > 0) {
                        if (items[0] is RunningOrderItem) {
                            list.add(items[0])
                        }
                        items.clear()
                        items.addAll(list)
                    }
                } else {
                    //转换数据
                    model.buildOrderItems(t.data?.records ?: throw NullPointerException())
                }
            }
        }
    }

    /**
     * Resets items to a PromptItem at index 0 plus, when appointmentOrderId is not 0, its running
     * row at index 1. This is the same layout OrderRunningObserver keeps when viewMode is not 0.
     */
    private fun buildHeaderItems() {
        items.clear()
        items.add(0, PromptItem())
        if (appointmentOrderId != 0) {
            items.add(
                1,
                RunningOrderItem(
                    appointmentTime ?: 0L,
                    origin,
                    destination,
                    appointmentStrokeStatus ?: 0,
                    appointmentOrderId
                )
            )
        }
    }

    /**
     * The new list is built in full and then swapped in with clear and addAll. A running row or
     * prompt row at index 0, and a running row after that prompt, are carried over ahead of the
     * orders.
     */
    private fun buildOrderItems(data: List<NearOrderBean.Record>) {
        val newItems = ArrayList<BaseBean>()
        if (items.size > 0) {
            if (items[0] is RunningOrderItem || items[0] is PromptItem) {
                newItems.add(items[0])
            }
            if (items[0] is PromptItem && items.size > 1 && items[1] is RunningOrderItem) {
                newItems.add(items[1])
            }
        }
        // Every order row gets order_order_item2 as its bottom margin except the last, which gets
        // order_order_item_bottom. For example, 3 records give item2, item2, bottom. A missing
        // startTime becomes "0" so that startTimeText can still parse it.
        for (i in data.indices) {
            newItems.add(
                OrderBean(
                    if (i == data.size - 1) application.resources.getDimensionPixelSize(
                        R.dimen.order_order_item_bottom
                    ) else application.resources.getDimensionPixelSize(
                        R.dimen.order_order_item2
                    ),
                    data[i].orderId,
                    data[i].userName ?: "",
                    data[i].startTime ?: "0",
                    data[i].originAddress ?: "",
                    data[i].destinationAddress ?: "",
                    data[i].reckonDistance?.toDouble() ?: 0.0,
                    data[i].reckonPrice?.toDouble() ?: 0.0,
                    data[i].nickName ?: "",
                    data[i].orderSn ?: "",
                    data[i].isAppointment,
                    data[i].orderType
                )
            )
        }
        // Clearing and then adding everything makes the observable list notify its bindings twice,
        // once for the removal and once for the insert.
        items.clear()
        items.addAll(newItems)
        // Announcements are rebuilt only when the player is not speaking and its queue is empty,
        // so replies that arrive during playback add no spoken lines.
        if (!voiceService?.isPlaying()!! && voiceService?.wordList()?.size == 0) {
            buildVoiceWords(data)
        }
    }

    /**
     * Builds one spoken line per record from string resources, in record order. Each record's
     * orderId is also appended to orderIds.
     */
    private fun buildVoiceWords(mListData: List<NearOrderBean.Record>) {
        voiceWords.clear()
        for (i in mListData.indices) {
            orderIds.add(mListData[i].orderId)
            // An isAppointment of 0 reads as real-time; any other value reads as appointment.
            val time = if (mListData[i].isAppointment == 0) application.getString(
                R.string.public_real_time
            ) else application.getString(R.string.public_appointment)
            // orderType 6 orders and friend-shake orders (isFriendshake 1) get their own wording
            // with no time word. Other orders say real-time or appointment and also name the
            // destination when one is present. reckonDistance is appended as it is.
            val voiceStr = if (mListData[i].orderType == 6) {
                (application.getString(R.string.public_system_recommend) + application.getString(
                    R.string.public_official_accounts_order
                ) + application.getString(R.string.public_comma)
                        + application.getString(R.string.public_from) + mListData[i].originAddress + application.getString(
                    R.string.public_depart
                ) + application.getString(R.string.public_comma)
                        + application.getString(R.string.public_away_from_you) + mListData[i].reckonDistance + application.getString(
                    R.string.public_kilo
                ))
            } else {
                if (mListData[i].isFriendshake != null && mListData[i].isFriendshake?.toInt() == 1) {
                    (application.getString(R.string.public_system_recommend) + application.getString(
                        R.string.public_shark_order
                    )
                            + application.getString(R.string.public_comma)
                            + application.getString(R.string.public_from) + mListData[i].originAddress + application.getString(
                        R.string.public_depart
                    ) + application.getString(R.string.public_comma)
                            + application.getString(R.string.public_away_from_you) + mListData[i].reckonDistance + application.getString(
                        R.string.public_kilo
                    ))
                } else {
                    if (ValidateUtils.isEmpty(mListData[i].destinationAddress)) {
                        (application.getString(R.string.public_system_recommend) + time + application.getString(
                            R.string.public_order
                        ) + application.getString(R.string.public_comma)
                                + application.getString(R.string.public_from) + mListData[i].originAddress + application.getString(
                            R.string.public_depart
                        ) + application.getString(R.string.public_comma)
                                + application.getString(R.string.public_away_from_you) + mListData[i].reckonDistance + application.getString(
                            R.string.public_kilo
                        ))
                    } else {
                        (application.getString(R.string.public_system_recommend) + time + application.getString(
                            R.string.public_order
                        ) + application.getString(R.string.public_comma)
                                + application.getString(R.string.public_from) + mListData[i].originAddress + application.getString(
                            R.string.public_comma
                        )
                                + application.getString(R.string.public_to) + mListData[i].destinationAddress + application.getString(
                            R.string.public_away_from_you
                        ) + mListData[i].reckonDistance + application.getString(
                            R.string.public_kilo
                        ))
                    }
                }
            }
            voiceWords.add(voiceStr)
        }
        // When the player is idle, it gets an interval of 8000 and every line. Otherwise its queue
        // is pruned to the lines that are still in this list.
        if (!voiceService?.isPlaying()!! && voiceService?.wordList()?.size == 0) {
            voiceService?.setInterval(8000)
            for (voiceWord in voiceWords) {
                voiceService!!.addWord(voiceWord)
            }
        } else {
            // 从播放队列中移除已不在本次列表中的语音
            val wordList = voiceService?.wordList()
            var i = 0
            val size: Int = wordList?.size
                ?: throw NullPointerException()
            if (size > 0) {
                while (i < size) {
                    val iterator = wordList!!.iterator()
                    while (iterator.hasNext()) {
                        val word = iterator.next()
                        // Removal goes through the iterator, which allows words to be dropped
                        // while the list is being walked.
                        if (!voiceWords.contains(word)) {
                            iterator.remove()
                        }
                    }
                    i++
                }
            }
        }
    }

    /**
     * One nearby-order row. Its derived texts are computed on each read from appointmentFlag,
     * orderType and the addresses, and a tap can submit the order.
     */
    inner class OrderBean(
        bottomMarginPixel: Int,
        orderId: Int,
        userNameStr: String,
        timeValue: String,
        start: String,
        end: String,
        distanceValue: Double,
        priceValue: Double,
        nicknameStr: String,
        mOrderSn: String,
        isappoinment: Int,
        orderType: Int
    ) : BaseBean() {
        val orderId: Int
        val userName: ObservableField<String>
        var startTime: String
        val appointmentFlag: Int

        /**
         * 订单类型
         */
        val orderType: Int
        val startAddress: ObservableField<String>
        val endAddress: String
        val distanceText: ObservableField<CharSequence>
        val price: ObservableField<CharSequence>
        val nickName: ObservableField<String>
        val bottomMargin: ObservableInt
        private val orderSn: ObservableField<String>
        /**
         * orderType 6 takes priority over appointmentFlag. Otherwise a flag of 1 reads as
         * appointment and any other value as real-time.
         */
        val orderTypeText: String
            get() = if (orderType == 6) {
                application.getString(R.string.public_official_accounts)
            } else {
                if (appointmentFlag == 1) application.getString(R.string.public_appointment) else application.getString(
                    R.string.public_real_time
                )
            }
        /**
         * Returns 1 when startTime is not empty, otherwise 0.
         */
        val startTimeVisible: Int
            get() = if (!ValidateUtils.isEmpty(startTime)) 1 else 0
        /**
         * startTime is parsed with toLong, so a non-numeric string throws. Appointment rows use
         * formatDateTime and other rows use formatTime.
         */
        val startTimeText: String
            get() = if (appointmentFlag != 1) TimeUtils.formatTime(
                startTime.toLong()
            ) else TimeUtils.formatDateTime(startTime.toLong())
        /**
         * With an empty end address, orderType 6 shows a text asking to contact the user and other
         * types show order_endaddress. With an address, the address itself is shown; endColor
         * below follows the same three cases.
         */
        val endText: String
            get() = if (ValidateUtils.isEmpty(endAddress)) if (orderType == 6) application.getString(
                R.string.public_please_contact_the_user_for_confirmation
            ) else application.getString(R.string.order_endaddress) else endAddress
        val endColor: Int
            get() = if (ValidateUtils.isEmpty(endAddress)) if (orderType == 6) R.color.public_red_ec else R.color.public_gray_bac0 else R.color.public_black_3

        /**
         * The selected order and its appointmentFlag are stored on the outer model before any
         * check runs.
         */
        override fun onClickView(viewId: Int): Boolean {
            if (!super.onClickView(viewId)) return false
            viewModelScope.launch {
                selectedOrderId = orderId
                this@SubstituteMainViewModel.appointmentFlag = appointmentFlag
                // With a running appointment, a tap up to 3600 s before its time posts an event
                // instead of submitting. Both times are in seconds. For example, an appointment at
                // now+1800 is blocked, while one at now+7200 or already past is submitted.
                if (appointmentOrderId != 0 && appointmentTime != null) {
                    val now = System.currentTimeMillis() / 1000
                    this@SubstituteMainViewModel.orderSn = orderSn.get() ?: ""
                    if (appointmentTime!! > now) {
                        // 距进行中预约单的预约时间不足一小时
                        if (appointmentTime!! - now <= 3600) {
                            event.postValue(4102)
                        } else {
                            specialSubmit(orderId, orderSn.get() ?: "", appointmentFlag)
                        }
                    } else {
                        specialSubmit(orderId, orderSn.get() ?: "", appointmentFlag)
                    }
                } else {
                    specialSubmit(orderId, orderSn.get() ?: "", appointmentFlag)
                }
            }
            return super.onClickView(viewId)
        }

        override fun getLayout(): Int {
            return R.layout.substitute_fragment_main_item_order
        }

        override fun getvariableId(): Int {
            return BR.orderItem
        }

        /**
         * 公众号订单或服务类型为5时返回0，否则返回1
         */
        fun getRobFlag(): Int {
            return if (orderType == 6 || serviceType == 5) 0 else 1
        }

        /**
         * The observable fields are created here. price and distanceText are styled once, at
         * construction, and are never recomputed.
         */
        init {
            this.orderType = orderType
            this.orderId = orderId
            this.startTime = timeValue
            this.endAddress = end
            appointmentFlag = isappoinment
            userName = ObservableField(userNameStr)
            nickName = ObservableField(nicknameStr)
            this.bottomMargin = ObservableInt(bottomMarginPixel)
            startAddress = ObservableField(start)
            distanceText = ObservableField()
            orderSn = ObservableField(mOrderSn)
            price = ObservableField()
            // The price text is built from the parts before and after "." in
            // BigDecimalUtil.format3(priceValue, 2), so that result must contain a dot or index 1
            // throws. Each part is passed separately to highlightWithSize.
            price.set(
                SpannableUtil.highlightWithSize(
                    application,
                    R.color.public_gray_022,
                    R.dimen.order_order_price,
                    R.dimen.order_order_guide_info,
                    application.getString(R.string.order_about) + BigDecimalUtil.format3(
                        priceValue,
                        2
                    ).split(".")[0] + "." + BigDecimalUtil.format3(priceValue, 2).split(
                        "."
                    )[1] + application.getString(R.string.order_yuan),
                    BigDecimalUtil.format3(priceValue, 2).split(".")[0],
                    ".",
                    BigDecimalUtil.format3(priceValue, 2).split(".")[1]
                )
            )
            // distanceValue is a Double, so its text is Kotlin's toString (3.0 prints "3.0"). The
            // same string is the part that gets highlighted.
            distanceText.set(
                SpannableUtil.highlight(
                    application,
                    R.color.public_gray_1ca,
                    application.getString(R.string.order_distance_you) + distanceValue + application.getString(
                        R.string.order_kilo
                    ),
                    "$distanceValue"
                )
            )
        }
    }

    /**
     * A type of 1 selects the first icon and text pair; any other value selects the second pair.
     */
    inner class DataNullItem(val type: Int) : BaseBean() {
        val iconRes: Int
            get() = if (type == 1) {
                R.mipmap.icon_null
            } else {
                R.mipmap.icon_null2
            }
        val textRes: Int
            get() = if (type == 1) {
                R.string.public_data_null
            } else {
                R.string.public_glab_data_null
            }

        override fun getLayout(): Int {
            return R.layout.substitute_item_push_image_bg
        }

        override fun getvariableId(): Int {
            return BR.dataNullItem
        }
    }

    /**
     * Row with no data. Other methods test for it at index 0 to tell which layout the list uses.
     */
    inner class PromptItem : BaseBean() {
        override fun getLayout(): Int {
            return R.layout.substitute_item_push_prompt_bg
        }

        override fun getvariableId(): Int {
            return BR.promptItem
        }
    }

    /**
     * The stroke status is kept as passengerCount, and it picks both the label and the click
     * event.
     */
    inner class RunningOrderItem(
        appointmentTime: Long,
        originText: String?,
        destinationText: String?,
        strokeStatus: Int,
        orderId: Int
    ) :
        BaseBean() {
        private val time: ObservableField<String>
        val origin: ObservableField<String>
        val destination: ObservableField<String>

        /**
         * 预约订单行程状态
         */
        val passengerCount = strokeStatus

        /**
         * 订单id
         */
        val orderId = orderId
        val text: SpannableStringBuilder

        /**
         * The ranges 0–109, 110–129 and everything else (negative values included) choose three
         * labels. For example, 100 gives the first, 115 the second and 130 the third.
         */
        val passengersText: String
            get() = if (passengerCount in 0..109) application.getString(R.string.order_the_passengers) else if (passengerCount in 110..129) application.getString(
                R.string.order_the_passengers2
            ) else application.getString(R.string.order_the_passengers3)

        override fun getLayout(): Int {
            return R.layout.substitute_fragment_main_item_order_running
        }

        override fun getvariableId(): Int {
            return BR.runningOrderItem
        }

        override fun onClickView(viewId: Int): Boolean {
            if (!super.onClickView(viewId)) return false
            selectedOrderId = orderId
            // 90..129 posts 4098 and anything else posts 4100. For example, 95 gives 4098 and 50
            // gives 4100.
            if (passengerCount in 90..129) event.postValue(4098) else event.postValue(
                4100
            )
            return super.onClickView(viewId)
        }

        init {
            // appointmentTime arrives in seconds and is multiplied by 1000 to milliseconds for
            // formatting.
            time = ObservableField(TimeUtils.formatDateTime(appointmentTime * 1000))
            origin = ObservableField(originText)
            destination = ObservableField(destinationText)

            // viewMode is read when the row is built, so a later mode change does not restyle
            // existing rows. Mode 1 adds one more highlighted phrase.
            text = if (viewMode == 1) {
                SpannableUtil.highlight(
                    application,
                    R.color.public_app_color,
                    application.getString(R.string.order_order_remind_info3)
                            + time.get() + application.getString(R.string.order_order_remind_info4) + application.getString(
                        R.string.order_order_remind_info5
                    ) + application.getString(R.string.order_order_remind_info6),
                    "" + time.get(),
                    application.getString(R.string.order_order_remind_info5)
                )
            } else {
                SpannableUtil.highlight(
                    application,
                    R.color.public_app_color,
                    application.getString(R.string.order_order_remind_info3)
                            + time.get() + application.getString(R.string.order_order_remind_info7),
                    "" + time.get()
                )
            }
        }
    }

    private inner class SpecialSubmitObserver(
        private val submitOrderId: Int,
        private val submitOrderSn: String,
        data: MutableLiveData<Int>
    ) :
        BaseObserver<Results<SpecialSubmit>>(data) {
        /**
         * On code 0 the order becomes the selected one and a status broadcast goes out with
         * BizStatus 2 and this order's serial. The list is then emptied before the event is
         * posted. Code 1 posts 4103, and any other code does nothing here.
         */
        override fun onResult(t: Results<SpecialSubmit>) {
            when (t.code) {
                0 -> {
                    selectedOrderId = submitOrderId
                    val localIntent = Intent("userstatus.action")
                    localIntent.putExtra("BizStatus", 2)
                    localIntent.putExtra("OrderId", submitOrderSn)
                    application.sendBroadcast(localIntent)
                    items.clear()
                    event.postValue(4101)
                }
                1 -> event.postValue(4103)
            }
        }
    }

    /**
     * 特殊订单抢单
     * @param orderId Int
     * @param orderSn String
     * @param orderType Int
     */
    suspend fun specialSubmit(
        orderId: Int,
        orderSn: String,
        orderType: Int
    ) {
        // Without a location the tap is dropped with no event.
        if (location == null) {
            return
        } else {
            // A call within 1000 ms of the last accepted one returns early. For example, with
            // calls at 0 and 600 ms the second is dropped, while one at 1200 ms is sent. The time
            // is stamped before the user lookup, so a call whose lookup finds no user still takes
            // the slot.
            if (System.currentTimeMillis() - lastSubmitTime < SUBMIT_INTERVAL_MILLIOS) {
                return
            }
            lastSubmitTime = System.currentTimeMillis()
            val currentUser =
                application.database.userDao()
                    .queryLastUser() ?: return
            // Only orderId and the coordinates go to the server; the orderType parameter is not
            // sent. orderSn is kept for the observer's status broadcast.
            orderRepository.submitSpecialOrder(
                currentUser.uid,
                currentUser.tokenType,
                currentUser.accessToken,
                location!!.latitude,
                location!!.longitude,
                orderId
            )
                .subscribe(
                    SpecialSubmitObserver(
                        orderId,
                        orderSn, event
                    )
                )
        }
    }
}
