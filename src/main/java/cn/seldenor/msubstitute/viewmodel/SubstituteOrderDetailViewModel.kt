/*
 * Runs the detail screen of a substitute-driving order through its steps: orderStep goes from 0
 * (heading to the pickup point) to 1 (arrived), 2 (in trip) and 3 (finished). The arrive, board
 * and end actions check navigation, user and network, call the order API, and on success move
 * strokeStatus and orderStatus forward and post a status code for the view. The shared-preference
 * flag "hawkEye" picks the distance source for each call: the trace client held by traceHelper, or
 * a local MileageCalculationCoreManager; sendDistance broadcasts whichever result arrives. The
 * wait and travel timers report back through the two observers, which fill observable fields and
 * store times in preferences that the broadcasts read later. Within this class only startTracking
 * creates mileageManager, so every local-mileage call before it does nothing.
 */
package cn.seldenor.msubstitute.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import app.common.base.MapStatusCallback
import app.constants.AppConstants as Key
import app.util2.DebugLog as LogUtil
import app.common.base.util.BigDecimalUtil as MathUtil
import app.util2.SpUtils as SpUtil
import app.util2.ValidateUtils as StringUtil
import app.common.base.util.TimeUtil
import app.util2.ToastUtils as ToastUtil
import app.common.map.helper.TraceHelper
import app.util2.RunningOrderNotifier as VoiceHelper

import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.TimeBean
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.jedis.Sp
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.msubstitute.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.rxkotlin.addTo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class SubstituteOrderDetailViewModel : OrderBaseViewModel() {

    /**
     * Filled by fillOrderInfo from the order's origin and destination, with fixed fallback
     * coordinates when a lat or lon is missing.
     */
    var originLocation: Location? = null
    var destinationLocation: Location? = null
    var bindNumber: String? = null
    var mobile: String? = null
    var changeNumber: String? = null
    var avatar: String? = null
    /**
     * Epoch seconds, because updateShrinkViews subtracts it from System.currentTimeMillis() /
     * 1000. It is set by setReachTimeValue and fillOrderInfo.
     */
    var reachTime: Long = 0
    var navState: Int = 0
    /**
     * Set to true only by finishTrip.
     */
    var isTripFinished: Boolean = false
    /**
     * Holds the one-second poll started by checkMileage. It is kept apart from compositeDisposable
     * so the poll can dispose itself once a distance appears.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Tick counter for the wait timer. It decides when waitTimeObserver broadcasts the wait time.
     */
    var waitCount = 0
    var userName: String? = null
    /**
     * Must be set before any broadcast or API call that reads it. Only onHalfway checks
     * isInitialized; the other readers throw UninitializedPropertyAccessException if it is unset.
     */
    lateinit var location: Location
    var startTime: String? = null
    var boardTime: Long = 0
    var tenantId: Int = 0
    var pricingModel: Int = 0
    var agentId: Int = 0
    /**
     * Sent by sendStartStroke. Set to 1 by setReachTimeValue and to 2 by boardPassenger and
     * finishTrip.
     */
    var orderStatus: Int = 0
    /**
     * Goes through 100 (setReachTimeValue), 110 (boardPassenger) and 130 (finishTrip).
     * fillOrderInfo binds local mileage only while it is below 130.
     */
    var strokeStatus: Int = 0
    var voiceHelper: VoiceHelper? = null
    var orderId: Int = 0
    var remainDistance = 0
    var remainTime = 0
    /**
     * Gates the three arrive actions and driverSetAddress. While it is false they only show a
     * toast and post a failure code.
     */
    var navigationSucceeded: Boolean = false
    var mileageManager: MileageCalculationCoreManager? = null
    /** 行程中的界面状态（StartTimerConsumer 刷新其时间） */
    val uiState = MutableStateFlow<SubstituteOrderDetailUiState?>(null)
    private var traceListener: OnTraceListener? = null
    var configValue: Int = 0
    var mapStatus = 0
    /**
     * Truncated to Int from the trace response or the local manager. arriveAtPassengerEnd will not
     * finish while it is 0 and hawkEye is off.
     */
    var distance: Int = 0
    var lowSpeedDistance: Double = 0.toDouble()
    var user: UserBean? = null
    var orderInfo: OrdeInfo? = null
    var travelDistance = 0
    var duration: Int = 0
    var isGuidanceStarted = false
    var isNetworkConnected: Boolean = true
    /**
     * Read once at construction with default 2 and passed to getOrderInfo and getHalfwayInfo. The
     * broadcast builders re-read Key.endpointType() themselves with default 4.
     */
    var endpointType = Integer.parseInt(SpUtil.get(application, Key.endpointType(), 2).toString())

    val shrinkIcon = ObservableField<Bitmap>()
    val orderStep = ObservableInt(0)
    val appointment = ObservableInt(0)
    val appointmentHint = ObservableField<CharSequence>()
    val shrinkWidth = ObservableInt(0)
    val waitTextVisibility = ObservableInt(0)
    val waitVisible = ObservableInt(1)
    val turnIcon = ObservableField<Bitmap>()
    val guideVisible = ObservableInt(0)
    val guideText = ObservableField<CharSequence>()
    val remainText = ObservableField<CharSequence>()
    val originAddressField = ObservableField<String>()
    val destinationAddressField = ObservableField<String>()
    /**
     * Holds a color resource id, not a color value. fillOrderInfo swaps it depending on whether a
     * destination address exists.
     */
    val destinationColor = ObservableInt(R.color.public_black_6)
    var price = ""
    var statusTextField: ObservableField<String> = ObservableField()
    var subStatusField: ObservableField<String> = ObservableField()
    var distanceField: ObservableField<String> = ObservableField()
    var durationField: ObservableField<String> = ObservableField()
    var priceField: ObservableField<String> = ObservableField()
    var passengerField: ObservableField<String> = ObservableField()
    var bindPhoneField: ObservableField<String> = ObservableField()
    var carField: ObservableField<String> = ObservableField()
    var remarkField: ObservableField<String> = ObservableField()
    var bizToken = ""
    val pickUpText = ObservableField<String>()
    var arriveTimeField: ObservableField<String> = ObservableField()
    var travelTimeField: ObservableField<String> = ObservableField("00:00:00")
    var waitButtonText: ObservableField<String> = ObservableField("\u5f00\u542f\u7b49\u5f85")
    var waitState: ObservableField<Int> = ObservableField(0)
    val startTimeField = ObservableField<String>()
    var cityCode = ""
    var orderSn = ""
    var traceHelper = TraceHelper()
    var configContent = ""
    var configExtra = ""
    /**
     * A drawable resource id. updateShrinkViews switches it between the idle and waiting icons.
     */
    val waitIcon = ObservableInt(R.mipmap.icon_wait)
    val waitArrowVisible = ObservableInt(0)
    val waitTimeText = ObservableField<String>()
    val travelSeconds = ObservableField<Int>()
    val errorMsg = ObservableField<String>()
    val waitHint = ObservableField<CharSequence>()
    val waitPriceText = ObservableField<CharSequence>()
    var mapStatusChangeViewCallback: MapStatusCallback? = null
    val tripTimer = application.appComponent()
    val recordState = ObservableInt(0)
    val waitPriceValue = ObservableField<String>()
    val waitTimeRemark = ObservableField<String>()
    /**
     * Collects the repeating intervals from mStartTimer and startStrokeCheck. onDestroy clears it
     * and leaves it usable. After onCleared disposes it, RxJava disposes any subscription added
     * with addTo at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The timer type selects the branch. Type 1 is formatted into arriveTimeField. Type 2 drives
     * the wait hint and the periodic wait-time broadcast. Other types are ignored.
     */
    val waitTimeObserver: Observer<TimeBean> = Observer { bean ->
        if (bean != null) {
            if (bean.type == 1) {
                // sendDistance reads "daodaTime" back as waitReachTime.
                SpUtil.put(application, "daodaTime", bean.time)
                // Example: time 3725 gives 3725/3600 = 1, 3725%3600/60 = 125/60 = 2 and 3725%60 =
                // 5, so the field shows "01:02:05".
                val hour = DecimalFormat("00").format(bean.time / 3600)
                val minute = DecimalFormat("00").format(bean.time % 3600 / 60)
                val second = DecimalFormat("00").format(bean.time % 60)
                arriveTimeField.set("$hour:$minute:$second")
            } else if (bean.type == 2) {
                // Read back by startAtPassengerSend as waitTime, so it is stored before the send
                // below; finishTrip resets it to 0.
                SpUtil.put(application, "currentWaiTime", bean.time)
                // 每累计 10 次上报一次等待时间
                if (waitCount == 0) {
                    startAtPassengerSend()
                }
                // Counter trace: the first tick sees 0 and sends, leaving 1. Ticks 2 to 9 raise it
                // to 9. Tick 10 makes it 10, resets it to 1 and sends. Sends therefore happen on
                // ticks 1, 10, 19 and so on. Resetting to 1 rather than 0 keeps the first-tick
                // branch from firing again.
                waitCount += 1
                if (waitCount == 10) {
                    waitCount = 1
                    startAtPassengerSend()
                }
                // Colors only the formatted time inside the two-line hint, so the passed substring
                // must match the text exactly.
                val builder = SpannableUtil.colorSpan(application, R.color.public_gray_34c,
                        application.getString(R.string.order_substitute_wait_time) + "\n" + TimeUtil.formatSeconds(bean.time),
                        arrayOf(TimeUtil.formatSeconds(bean.time)))
                waitHint.set(builder)
            }
        }
    }

    /**
     * May be called off the main thread. The text is then posted to the main looper, while
     * travelSeconds is set right away on the calling thread.
     */
    val travelTimeObserver: Observer<TimeBean> = Observer { bean ->
        if (bean != null) {
            val hour = DecimalFormat("00").format(bean.time / 3600)
            val minute = DecimalFormat("00").format(bean.time % 3600 / 60)
            val second = DecimalFormat("00").format(bean.time % 60)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                travelTimeField.set("$hour:$minute:$second")
            } else {
                Handler(Looper.getMainLooper()).post {
                    travelTimeField.set("$hour:$minute:$second")
                }
            }
            travelSeconds.set(bean.time)
        }
    }

    init {
        if (mapStatusChangeViewCallback == null) {
            mapStatusChangeViewCallback = application.getMapStatusCallback()
        }
        // Until the first wait tick arrives, both hints show "--" in the highlight color.
        waitHint.set(SpannableUtil.colorSpan(application, R.color.public_gray_34c,
                application.getString(R.string.order_substitute_wait_time) + "\n--", arrayOf("--")))
        waitPriceText.set(SpannableUtil.colorSpan(application, R.color.public_gray_34c,
                application.getString(R.string.order_substitute_wait_price) + "\n--", arrayOf("--")))
        HawkEyeCheckCoroutine(this)()
    }

    /** 鹰眼开：轨迹由页面的 initHawkEye 开启 */
    fun onHawkEyeOpen() {}

    /** 鹰眼关：开启本地里程计算（页面只在鹰眼开时开启轨迹） */
    fun onHawkEyeClose() = startTracking(1)

    /**
     * Broadcasts the stored wait time only when a user is loaded and "whetherToWait" is 2.
     * Otherwise it does nothing. The wait seconds come from "currentWaiTime" and the adCode from
     * the current location's extras, defaulting to an empty string.
     */
    private fun startAtPassengerSend() {
        if (user != null && Integer.parseInt(SpUtil.get(application, "whetherToWait", 1).toString()) == 2) {
            val specially = Sp.Specially()
            specially.orderId = orderId
            specially.id = 31
            specially.messageId = System.currentTimeMillis().toString()
            specially.uid = user!!.uid.toInt()
            specially.driver = 1
            specially.type = Integer.parseInt(SpUtil.get(application, Key.endpointType(), 4).toString())
            val mData = Sp.Data()
            mData.waitTime = Integer.parseInt(SpUtil.get(application, "currentWaiTime", 0).toString())
            mData.tenantId = tenantId
            mData.agentId = agentId
            mData.cityCode = cityCode
            mData.adCode = location.extras.getString("adcode", "")
            specially.data = mData
            val intent = Intent("sendwaittime.action")
            intent.putExtra("flag", 16)
            intent.putExtra("stroke", specially)
            application.sendBroadcast(intent)
        }
    }

    /**
     * Asynchronous. The callback stores distance and lowSpeedDistance and then broadcasts them, so
     * callers cannot read the new distance on return. Each call builds a fresh listener.
     */
    private fun startDistanceQuery() {
        traceHelper.prepareDistanceRequest()
        val trackListener = object : OnTrackListener() {
            override fun onDistanceCallback(distanceResponse: DistanceResponse) {
                distance = distanceResponse.distance.toInt()
                lowSpeedDistance = distanceResponse.lowSpeedDistance
                sendDistance()
            }
        }
        traceHelper.getClient()!!.queryDistance(traceHelper.getDistanceRequest(), trackListener)
    }

    /**
     * Snapshot of the current position and trip state, broadcast on "sendpassengerinfo.action".
     * Nothing is sent until a user is loaded, so ticks of startStrokeCheck before that are
     * skipped. Direction defaults to "0" when the location extras lack it, and time is in epoch
     * seconds.
     */
    private fun sendStartStroke() {
        val sendpassengerBran = Sendpassenger.SendpassengerBran()
        if (user == null) {
            return
        }
        sendpassengerBran.id = 50
        sendpassengerBran.uid = user?.uid?.toInt() ?: 0
        sendpassengerBran.orderId = orderId
        sendpassengerBran.driver = 1
        sendpassengerBran.messageId = System.currentTimeMillis().toString()
        sendpassengerBran.type = Integer.parseInt(SpUtil.get(application, Key.endpointType(), 4).toString())
        val data = Sendpassenger.Data()
        data.speed = location.speed
        val direction = location.extras.getString("direction", "0")
        data.direction = direction
        data.distance = travelDistance
        data.duration = duration
        data.strokeStatus = strokeStatus
        data.orderStatus = orderStatus
        data.price = price
        data.lat = location.latitude
        data.lon = location.longitude
        data.time = System.currentTimeMillis() / 1000
        sendpassengerBran.data = data
        val intent = Intent("sendpassengerinfo.action")
        intent.putExtra("stroke", sendpassengerBran)
        application.sendBroadcast(intent)
    }

    /**
     * Needs traceListener to exist first. startTracking calls initTraceListener just before this.
     */
    private fun startGatherTrace() {
        traceHelper.getClient()!!.startGather(traceListener)
    }

    //根据司机滑动状态更新控件大小
    private fun updateShrinkViews(openState: Int) {
        if (appointment.get() == 1) {
            shrinkWidth.set(application.resources.getDimensionPixelSize(R.dimen.order_180))
        } else {
            shrinkWidth.set(application.resources.getDimensionPixelSize(R.dimen.order_150))
        }
        if (appointment.get() == 0) {
            getStatusCodeField().value = 12336
        }
        shrinkIcon.set(BitmapFactory.decodeResource(application.resources, R.mipmap.icon_shrink, null))
        if (openState < 100) { // 前往上车地点
            orderStep.set(0)
            mapStatusChangeViewCallback?.setArriveTime(0)
            getStatusCodeField().value = 6553
        } else if (openState == 100) { // 已到达
            isGuidanceStarted = true
            orderStep.set(1)
            val currentTimeMillis = System.currentTimeMillis()
            val ss = "-----------" + currentTimeMillis / 1000
            if (LogUtil.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailViewModel::class.simpleName, ss)
            }
            // Resumes the arrive timer from the time already spent there. If reachTime is 300
            // seconds before now, the timer restarts at 300.
            mapStatusChangeViewCallback?.setArriveTime((System.currentTimeMillis() / 1000 - reachTime).toInt())
            mapStatusChangeViewCallback?.startTimer(1)
            getStatusCodeField().value = 6553
        } else if (openState !in 110..129) {
            getErrorField().value = application.getString(R.string.order_order_status_incorrect)
            getStatusCodeField().value = 16384
        } else {
            orderStep.set(2)
            getStatusCodeField().value = 8195
            if (appointment.get() == 1) {
                getStatusCodeField().value = 12336
            }
            // 判断等待时间按钮显示
            if (Integer.parseInt(SpUtil.get(application, "whetherToWait", 1).toString()) == 1) {
                waitIcon.set(R.mipmap.icon_wait)
                waitArrowVisible.set(0)
                waitVisible.set(1)
                mapStatusChangeViewCallback?.stopWaitTimer()
            } else {
                waitIcon.set(R.mipmap.icon_wait_in)
                if (waitTextVisibility.get() == 0) {
                    waitArrowVisible.set(1)
                    waitVisible.set(0)
                }
                mapStatusChangeViewCallback?.startTimer(2)
            }
            if (SpUtil.get(application, "hawkEye", 1) == 1) {
                traceHelper.setOrderId(orderId)
                traceHelper.setStartTime(boardTime)
            } else {
                mileageManager?.setCalculating(true)
            }
            // Open value 1 marks a resumed trip. boardPassenger passes 2 for a fresh boarding.
            mStartTimer(1)
            initHalfwayInfo(orderId)
        }
    }

    /**
     * With hawkEye off, it first corrects local mileage in the background. A fresh boarding (open
     * 2) corrects to 1.0. A resumed trip corrects to the server's travelDistance only when that is
     * positive and the local distance is invalid. It then polls distance 5 seconds after the call
     * and every 15 seconds after that, re-reading the hawkEye flag on each tick.
     */
    private fun mStartTimer(open: Int) {
        // 关闭轨迹纠偏时由本地里程计算校正距离
        if (SpUtil.get(application, "hawkEye", 1) == 0) {
            if (open == 2) {
                GlobalScope.launch {
                    mileageManager?.correctDistance(orderId, 1.0)
                }
            } else {
                if (orderInfo?.travelDistance != null) {
                    if (orderInfo?.travelDistance!! > 0) {
                        GlobalScope.launch {
                            // Exits the coroutine when there is no mileageManager, so no
                            // correction is attempted.
                            val valid = mileageManager?.isDistanceValid(orderId) ?: return@launch
                            if (!valid) {
                                mileageManager?.correctDistance(orderId, orderInfo?.travelDistance ?: 1.0)
                            }
                        }
                    }
                }
            }
        }
        // Each call adds a new interval. Earlier ones keep running until compositeDisposable is
        // cleared or disposed.
        ObservableInterval(5L, 15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            if (SpUtil.get(application, "hawkEye", 1) == 1) {
                startDistanceQuery()
            } else {
                checkMileage()
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Every callback is empty. The listener exists only to be handed to the trace client's start
     * and stop calls, which all use this one instance.
     */
    private fun initTraceListener() {
        traceListener = object : OnTraceListener {
            override fun onBindServiceCallback(status: Int, message: String?) {
            }

            override fun onStartTraceCallback(status: Int, message: String?) {
            }

            override fun onStopTraceCallback(status: Int, message: String?) {
            }

            override fun onStartGatherCallback(status: Int, message: String?) {
            }

            override fun onStopGatherCallback(status: Int, message: String?) {
            }

            override fun onPushCallback(messageType: Byte, pushMessage: PushMessage?) {
            }

            override fun onInitBOSCallback(status: Int, message: String?) {
            }
        }
    }

    private fun startStrokeCheck() {
        // First broadcast 3 seconds after the call, then every 5 seconds on the main thread. Each
        // updateState call starts another such interval.
        ObservableInterval(3L, 5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            sendStartStroke()
        }.addTo(compositeDisposable)
    }

    /**
     * If the local manager has no distance yet, polls once a second until it does, broadcasts once
     * and disposes the poll. Disposing any earlier poll first keeps at most one running. When a
     * distance already exists it is set and sent at once.
     */
    private fun checkMileage() {
        if (mileageManager?.getDistance(orderId) == null) {
            timerDisposable?.dispose()
            timerDisposable = ObservableInterval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
                if (mileageManager?.getDistance(orderId) == null) return@subscribe
                distance = (mileageManager?.getDistance(orderId) ?: 0.0).toInt()
                sendDistance()
                timerDisposable?.dispose()
            }
        } else {
            distance = (mileageManager?.getDistance(orderId) ?: 0.0).toInt()
            sendDistance()
        }
    }

    /**
     * Broadcasts the current distance on "senddistance.action" with flag 16, only when a user is
     * loaded. It also carries the hawkEye flag and the stored arrive-wait seconds, so the receiver
     * gets the source together with the figures.
     */
    private fun sendDistance() {
        if (user != null) {
            val distanceBean = Sp.Specially()
            distanceBean.orderId = orderId
            distanceBean.id = 30
            distanceBean.messageId = System.currentTimeMillis().toString()
            distanceBean.uid = user!!.uid.toInt()
            distanceBean.type = Integer.parseInt(SpUtil.get(application, Key.endpointType(), 4).toString())

            val data = Sp.Data()
            // 添加距离参数
            data.tenantId = tenantId
            data.pricingModel = pricingModel
            data.agentId = agentId
            data.startTime = boardTime
            data.adCode = location.extras.getString("adcode", "")
            data.cityCode = cityCode
            data.distance = distance
            data.waitReachTime = Integer.parseInt(SpUtil.get(application, "daodaTime", 0).toString())
            data.hawkEye = Integer.parseInt(SpUtil.get(application, "hawkEye", 1).toString())

            data.lowSpeedDistance = lowSpeedDistance
            distanceBean.data = data
            distanceBean.driver = 1
            val intent = Intent("senddistance.action")
            intent.putExtra("flag", 16)
            intent.putExtra("stroke", distanceBean)
            application.sendBroadcast(intent)
        }
    }

    fun setTraceInterval(traceInterval: Int) {
        traceHelper.setTraceInterval(traceInterval)
    }

    /**
     * Ends the trip. It refreshes the distance first, then runs the guards inside a coroutine;
     * each failing guard posts 20482. When a local distance already exists, checkMileage sets it
     * synchronously, before the zero-distance check. A trace query result may arrive only later.
     * Local location updates stop here even if a guard then fails.
     */
    fun arriveAtPassengerEnd() {
        if (navigationSucceeded) {
            if (SpUtil.get(application, "hawkEye", 1) == 1) {
                startDistanceQuery()
            } else {
                checkMileage()
                mileageManager?.stopLocation()
            }
            viewModelScope.launch {
                user = getUser()
                if (user == null) {
                    getStatusCodeField().value = 20482
                    return@launch
                }
                if (!isNetworkConnected) {
                    ToastUtil.show(application, application.getString(R.string.order_network_no))
                    getStatusCodeField().value = 20482
                    return@launch
                }
                // 关闭轨迹纠偏且尚未取到距离时不能结束行程
                if (SpUtil.get(application, "hawkEye", 1) == 0 && distance == 0) {
                    getStatusCodeField().value = 20482
                    ToastUtil.show(application, application.getString(R.string.order_get_distance_loading))
                    return@launch
                }
                // A non-zero result code posts 20482. Only a zero code in onSuccess calls
                // finishTrip.
                getOrderApi().reportCurrentAddress(user!!.tokenType, user!!.accessToken, bizToken,
                        location.latitude, location.longitude, orderId)
                        .subscribe(object : BaseObserver<Results<String>>(getStatusCodeField()) {
                            override fun onNext(data: Results<String>) {
                                super.onNext(data)
                                if (data.code != 0) getStatusCodeField().value = 20482
                            }

                            override fun onSuccess(data: Results<String>) {
                                if (data.code == 0) {
                                    finishTrip()
                                }
                            }
                        })
            }
        } else {
            ToastUtil.show(application, application.getString(R.string.order_wait_for_the_navigation_to_succeed))
            getStatusCodeField().value = 20482
        }
    }

    /**
     * Moves the order to its finished state. The three preference keys go back to the defaults
     * their readers use (0, 1, 0), so the next order starts without stale wait or arrive times.
     * With hawkEye on, the trace client must exist, or the `!!` throws.
     */
    fun finishTrip() {
        strokeStatus = 130
        orderStatus = 2
        SpUtil.put(application, "currentWaiTime", 0)
        SpUtil.put(application, "whetherToWait", 1)
        SpUtil.put(application, "daodaTime", 0)
        mapStatusChangeViewCallback?.setArriveTime(0)
        mapStatusChangeViewCallback?.stopWaitTimer()
        mapStatusChangeViewCallback?.setTravelTime(0)
        mapStatusChangeViewCallback?.stopTravelTimer()
        isTripFinished = true
        //播报
        val helper = voiceHelper
        if (helper != null) {
            val str = application.getString(R.string.order_end_of_the_trip)
            // The spoken text can be overridden by the "driver_destination" preference and falls
            // back to the string resource.
            helper.speak(SpUtil.get(application, "driver_destination", str).toString())
        }
        orderStep.set(3)
        if (SpUtil.get(application, "hawkEye", 1) == 1) {
            traceHelper.getClient()!!.stopTrace(traceHelper.getTrace(), traceListener)
            stopGather()
        } else {
            mileageManager?.stopCalculation(orderId)
        }
        getStatusCodeField().value = 8194
    }

    /**
     * Confirms the passenger is on board. On success, getBoardTime's startTime is handed to
     * boardPassenger, and failures post 20481. A zero code with no data throws at the `!!`.
     */
    fun arriveAtPassengerGoOn() {
        if (navigationSucceeded) {
            viewModelScope.launch {
                user = getUser()
                if (user == null) {
                    getStatusCodeField().value = 20481
                    return@launch
                }
                if (!isNetworkConnected) {
                    ToastUtil.show(application, application.getString(R.string.order_network_no))
                    getStatusCodeField().value = 20481
                    return@launch
                }
                getOrderApi().getBoardTime(user!!.tokenType, user!!.accessToken, bizToken,
                        location.latitude, location.longitude, orderId)
                        .subscribe(object : BaseObserver<Results<BoardTimeBean>>(getStatusCodeField()) {
                            override fun onNext(data: Results<BoardTimeBean>) {
                                super.onNext(data)
                                if (data.code != 0) getStatusCodeField().value = 20481
                            }

                            override fun onSuccess(data: Results<BoardTimeBean>) {
                                if (data.code == 0) {
                                    val startTime = data.data?.startTime
                                    boardPassenger(startTime!!)
                                }
                            }
                        })
            }
        } else {
            ToastUtil.show(application, application.getString(R.string.order_wait_for_the_navigation_to_succeed))
            getStatusCodeField().value = 20481
        }
    }

    /**
     * Reports arrival at the pickup point. A zero result code passes the server's reachTime to
     * setReachTimeValue, and failures post 20480.
     */
    fun arriveAtPassengerStart() {
        if (navigationSucceeded) {
            viewModelScope.launch {
                user = getUser()
                if (user == null) {
                    getStatusCodeField().value = 20480
                    return@launch
                }
                if (!isNetworkConnected) {
                    ToastUtil.show(application, application.getString(R.string.order_network_no))
                    getStatusCodeField().value = 20480
                    return@launch
                }
                getOrderApi().getReachTime(user!!.tokenType, user!!.accessToken,
                        location.latitude, location.longitude, orderId)
                        .subscribe(object : BaseObserver<Results<ReachTimeBean>>(getStatusCodeField()) {
                            override fun onNext(data: Results<ReachTimeBean>) {
                                super.onNext(data)
                                if (data.code != 0) getStatusCodeField().value = 20480
                            }

                            override fun onSuccess(data: Results<ReachTimeBean>) {
                                if (data.code == 0) {
                                    val reachTime = data.data?.reachTime
                                    setReachTimeValue(reachTime!!)
                                }
                            }
                        })
            }
        } else {
            ToastUtil.show(application, application.getString(R.string.order_wait_for_the_navigation_to_succeed))
            getStatusCodeField().value = 20480
        }
    }

    /**
     * Disposes permanently. onDestroy only clears, so the container can still be reused after it.
     */
    public override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Also releases the local mileage manager and drops the reference, so later mileage calls
     * become no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        if (mileageManager != null) {
            mileageManager!!.release()
            mileageManager = null
        }
    }

    /**
     * Creates voiceHelper only once. With hawkEye on it initialises the trace with the given
     * elevation, builds the listener, then starts tracing and gathering in that order. With
     * hawkEye off it creates and starts a new local mileage manager with logging off, and
     * elevation is not used.
     */
    fun startTracking(elevation: Int) {
        if (voiceHelper == null) {
            voiceHelper = VoiceHelper()
            voiceHelper?.init(application)
        }
        if (SpUtil.get(application, "hawkEye", 1) == 1) { // 开启轨迹
            traceHelper.init(application, elevation)
            initTraceListener()
            traceHelper.getClient()!!.startTrace(traceHelper.getTrace(), traceListener)
            startGatherTrace()
        } else { //开启计费
            mileageManager = MileageCalculationCoreManager()
            mileageManager?.init(application)
            mileageManager?.setLogEnabled(false)
            mileageManager?.start()
        }
    }

    fun stopGather() {
        traceHelper.getClient()!!.stopGather(traceListener)
    }

    fun updateTracePrice(price: String) {
        traceHelper.setPrice(price)
    }

    fun initOrdeInfo(orderId: Int) {
        viewModelScope.launch {
            loadOrdeInfo(orderId)
        }
    }

    /** 按订单的行程状态显示页面，并开始上报位置（订单详情到了才上报） */
    fun updateState(strokeStatus: Int) {
        updateShrinkViews(strokeStatus)
        startStrokeCheck()
    }

    /** 本地里程（关闭鹰眼时）：取订单已算的里程并上报 */
    fun downLoadEntity() {
        checkMileage()
    }

    fun initonHalfway(orderId: Int, status: Int) {
        viewModelScope.launch {
            onHalfway(orderId, status)
        }
    }

    /**
     * Example: 2350 m and 125 s. The distance is 1000 m or more, so it becomes
     * MathUtil.divide(2350, 1000, 1) plus the kilometre unit. The time is 60 s or more, so 125/60
     * to one decimal is floored to 2 minutes. Under 1000 m the Double prints with a decimal, such
     * as "850.0". Under 60 s the Int remainTime is used.
     */
    fun updateRemainInfo(remainDistance: Int, remainTime: Int) {
        val distanceValue = remainDistance.toDouble()
        val timeValue = remainTime.toDouble()
        val builder = SpannableStringBuilder.valueOf(StringBuilder()
                .append(application.getString(R.string.order_remain))
                .append(if (distanceValue >= 1000)
                    MathUtil.divide(distanceValue, 1000.0, 1).toString() + application.getString(R.string.public_kilo2)
                else
                    distanceValue.toString() + application.getString(R.string.public_meter))
                .append(if (timeValue >= 60)
                    Math.floor(MathUtil.divide(timeValue, 60.0, 1)).toFloat().toInt().toString() + application.getString(R.string.order_minute)
                else
                    remainTime.toString() + application.getString(R.string.order_second))
                .toString())
        // The numeric parts are recomputed the same way so the span finds and styles those
        // substrings in the built text.
        val text = SpannableUtil.colorSizeSpan(application, R.color.public_gray_1ca, 24, builder,
                arrayOf(
                        if (distanceValue >= 1000) MathUtil.divide(distanceValue, 1000.0, 1).toString() else distanceValue.toString(),
                        if (timeValue >= 60) Math.floor(MathUtil.divide(timeValue, 60.0, 1)).toFloat().toInt().toString() else remainTime.toString()
                ))
        remainText.set(text)
    }

    fun initHalfwayInfo(orderId: Int) {
        viewModelScope.launch {
            loadHalfwayInfo(orderId)
        }
    }

    fun setGatherAndPackInterval(gatherInterval: Int, packInterval: Int) {
        traceHelper.setGatherAndPackInterval(gatherInterval, packInterval)
    }

    /**
     * Returns false without acting when the base class refuses the view id. Otherwise it maps each
     * id to a status code for the view. Id 2 instead requests a privacy number and needs user and
     * mobile loaded, or the `!!` throws.
     */
    override fun performAction(viewId: Int): Boolean {
        if (!super.performAction(viewId)) {
            return false
        }
        when (viewId) {
            1 -> getStatusCodeField().value = 4096
            2 -> viewModelScope.launch {
                axbBind(user!!.userName, mobile!!, orderId)
            }
            3 -> getStatusCodeField().value = 4098
            4 -> getStatusCodeField().value = 4099
            5 -> getStatusCodeField().value = 4101
            6 -> getStatusCodeField().value = 4103
            7 -> getStatusCodeField().value = 4104
            8 -> getStatusCodeField().value = 4105
            9 -> getStatusCodeField().value = 20560
            10 -> getStatusCodeField().value = 4368
            11 -> getStatusCodeField().value = 20561
            else -> {
            }
        }
        return super.performAction(viewId)
    }

    /**
     * Stores orderId and the user, then reads config row 1314. Content, value and extra must all
     * be present and value must parse as an Int, or this throws before the user check. The order
     * request is sent only when a user exists.
     */
    suspend fun loadOrdeInfo(orderId: Int) {
        this.orderId = orderId
        user = getUser()
        val config = application.getDatabase().configDao().query(1314L)
        configContent = config?.content!!
        configValue = Integer.parseInt(config!!.value!!)
        configExtra = config.extra!!
        if (user == null) {
            return
        }
        getOrderApi().getOrderInfo(user!!.tokenType, user!!.accessToken, orderId, endpointType)
                .subscribe(OrderInfoObserver(this, getStatusCodeField()))
    }

    /**
     * Resets and stops the travel timer and starts timer 1 before storing reachTime. It announces
     * arrival with the "driver_arrive" preference text, falling back to the resource, then sets
     * step 1 with stroke 100 and order 1 and posts 8192.
     */
    fun setReachTimeValue(reachTimes: Long) {
        mapStatusChangeViewCallback?.setTravelTime(0)
        mapStatusChangeViewCallback?.stopTravelTimer()
        mapStatusChangeViewCallback?.startTimer(1)
        this.reachTime = reachTimes
        voiceHelper?.speak(SpUtil.get(application, "driver_arrive",
                application.getString(R.string.order_arrive_at_passenger_departure_point)).toString())
        orderStep.set(1)
        strokeStatus = 100
        orderStatus = 1
        getStatusCodeField().value = 8192
    }

    /**
     * Also caches the result in user, so callers that only read user afterwards see the refreshed
     * value.
     */
    suspend fun getUser(): UserBean? {
        user = application.getDatabase().userDao().queryLastUser()
        return user
    }

    /**
     * Same config reading as loadOrdeInfo. The travel timer is reset and started before the user
     * check, so it runs even when no user is found.
     */
    suspend fun loadHalfwayInfo(orderId: Int) {
        this.orderId = orderId
        user = getUser()
        val config = application.getDatabase().configDao().query(1314L)
        configContent = config?.content!!
        configValue = Integer.parseInt(config!!.value!!)
        configExtra = config.extra!!
        mapStatusChangeViewCallback?.setTravelTime(0)
        mapStatusChangeViewCallback?.startTravelTimer()
        if (user == null) {
            return
        }
        getOrderApi().getHalfwayInfo(user!!.tokenType, user!!.accessToken, orderId, endpointType)
                .subscribe(HalfwayInfoObserver(this, getStatusCodeField()))
    }

    /**
     * Keeps the previous orderSn when the new one is null. Local mileage is bound only for an
     * unfinished trip with hawkEye off, and then user must be loaded. mobile prefers info.mobile
     * and falls back to clientMobile when that is empty.
     */
    fun fillOrderInfo(info: OrdeInfo) {
        if (info.orderSn != null) {
            orderSn = info.orderSn!!
        }
        tenantId = info.tenantId
        pricingModel = info.pricingModel
        agentId = info.agentId
        cityCode = info.cityCode
        if (strokeStatus < 130 && SpUtil.get(application, "hawkEye", 1) == 0) {
            mileageManager?.bindOrder(true, orderId, user!!.uid.toInt(), 4)
            mileageManager?.setOrderStarted(true)
        }
        originLocation = Location("gps")
        destinationLocation = Location("gps")
        originLocation?.latitude = info.origin?.lat?.toDouble() ?: 22.640151
        originLocation?.longitude = info.origin?.lon?.toDouble() ?: 114.037313
        destinationLocation?.latitude = info.destination?.lat?.toDouble() ?: 22.640151
        destinationLocation?.longitude = info.destination?.lon?.toDouble() ?: 114.037313
        mobile = if (!TextUtils.isEmpty(info.mobile)) info.mobile else info.clientMobile
        originAddressField.set(info.origin?.address)
        // A missing destination shows the placeholder address resource in the gray color instead
        // of an empty line.
        if (StringUtil.isEmpty(info.destination?.address)) {
            destinationAddressField.set(application.getString(R.string.order_endaddress))
            destinationColor.set(R.color.public_gray_bac0)
        } else {
            destinationAddressField.set(info.destination?.address)
            destinationColor.set(R.color.public_black_3)
        }
        userName = info.userName
        pickUpText.set(application.getString(R.string.order_pick_up) + info.userName)
        avatar = info.avatar ?: ""
        startTimeField.set(info.startTime)
        startTime = info.startTime
        boardTime = info.boardTime
        reachTime = info.reachTime
        appointment.set(info.isAppointment)
        appointmentHint.set(SpannableUtil.colorSpan(application, R.color.public_app_color,
                application.getString(R.string.order_please) + TimeUtil.formatTime(info.appointmentTime)
                        + application.getString(R.string.order_arrive_passenger_departure_point_ahead),
                arrayOf(TimeUtil.formatTime(info.appointmentTime))))
        priceField.set("\u4ef7\u683c\u83b7\u53d6\u4e2d")
    }

    /**
     * Returns silently before any request when location is not set yet. Config is still read
     * first, and user must be non-null after the check.
     */
    suspend fun onHalfway(orderId: Int, status: Int) {
        this.orderId = orderId
        user = getUser()
        val config = application.getDatabase().configDao().query(1314L)
        configContent = config?.content!!
        configValue = Integer.parseInt(config!!.value!!)
        configExtra = config.extra!!
        if (!::location.isInitialized) {
            return
        }
        getOrderApi().uploadDriverLocation(user!!.tokenType, user!!.accessToken, orderId,
                location.latitude, location.longitude, status)
                .subscribe(HalfwaySwitchObserver(this, status, getStatusCodeField()))
    }

    /**
     * Runs the address change only after navigation succeeded. Otherwise it posts 20481, the same
     * code as arriveAtPassengerGoOn.
     */
    fun driverSetAddress(addressType: Int, destinationAdCode: String, destinationAddress: String,
                         destinationLat: Double, destinationLon: Double) {
        if (navigationSucceeded) {
            viewModelScope.launch {
                DriverSetAddressCoroutine(this@SubstituteOrderDetailViewModel, destinationAdCode, destinationAddress,
                        destinationLat, destinationLon, addressType)()
            }
        } else {
            ToastUtil.show(application, application.getString(R.string.order_wait_for_the_navigation_to_succeed))
            getStatusCodeField().value = 20481
        }
    }

    /**
     * Builds "distance + meter-later + go-into + road name" and applies the size span to the
     * go-into substring.
     */
    fun updateGuideInfo(distanceArg: String, roadNameArg: String, turnIconArg: Bitmap) {
        turnIcon.set(turnIconArg)
        val text = distanceArg + application.getString(R.string.order_meter_later) +
                application.getString(R.string.order_go_into) + roadNameArg
        guideText.set(SpannableUtil.sizeSpan(application, R.dimen.order_order_guide_info, text,
                application.getString(R.string.order_go_into)))
    }

    /**
     * Moves to the in-trip step: stroke 110, order 2, wait timer stopped, boarding announced.
     * Tracing or local calculation is bound to this boardTime before mStartTimer(2) starts
     * polling. The halfway info is loaded, and a "userstatus.action" broadcast carries BizStatus 1
     * with orderSn before 8193 is posted.
     */
    fun boardPassenger(boardTime: Long) {
        if (appointment.get() == 1) {
            getStatusCodeField().value = 12336
        }
        strokeStatus = 110
        orderStatus = 2
        mapStatusChangeViewCallback?.stopWaitTimer()
        voiceHelper?.speak(SpUtil.get(application, "driver_get_on",
                application.getString(R.string.order_confirm_passenger_is_on_board)).toString())
        this.boardTime = boardTime
        if (SpUtil.get(application, "hawkEye", 1) == 1) {
            traceHelper.setOrderId(orderId)
            traceHelper.setStartTime(boardTime)
        } else {
            mileageManager?.setCalculating(true)
        }
        mStartTimer(2)
        initHalfwayInfo(orderId)
        orderStep.set(2)
        val intent = Intent("userstatus.action")
        intent.putExtra("BizStatus", 1)
        intent.putExtra("OrderId", orderSn)
        application.sendBroadcast(intent)
        getStatusCodeField().value = 8193
    }

    /**
     * Needs mobile and user loaded, or the `!!` throws inside the coroutine.
     */
    fun initAxbBindChange(changeNumber: String) {
        viewModelScope.launch {
            axbBindChange(changeNumber, mobile!!, user!!.userName, orderId)
        }
    }

    /**
     * Loads the user and returns quietly when there is none. The cancel request sends the current
     * location, so location must already be set.
     */
    suspend fun speciallyCancel(isPersonal: Int, reason: String) {
        user = getUser()
        if (user == null) {
            return
        }
        getOrderApi().cancelOrderByDriver(user!!.tokenType, user!!.accessToken, location.latitude, location.longitude,
                orderId, isPersonal, reason)
                .subscribe(WaitStartObserver(this, getStatusCodeField()))
    }

    fun initSubstituteCancel(isPersonal: Int, reason: String) {
        viewModelScope.launch {
            speciallyCancel(isPersonal, reason)
        }
    }

    /**
     * Takes tokens from a fresh database query instead of the cached user, and does nothing when
     * no user is stored.
     */
    suspend fun axbBind(userName: String, mobile: String, orderId: Int) {
        val bean = application.getDatabase().userDao().queryLastUser()
        if (bean != null) {
            getOrderApi().getPrivacyNumber(bean.tokenType, bean.accessToken, userName, mobile, orderId.toString())
                    .subscribe(PrivacyNumberObserver(this, getStatusCodeField()))
        }
    }

    /**
     * Same token lookup as axbBind. The original number is sent together with the new one, and the
     * result goes to a toast-showing observer.
     */
    suspend fun axbBindChange(changeNumber: String, mobile: String, userName: String, orderId: Int) {
        val bean = application.getDatabase().userDao().queryLastUser()
        if (bean != null) {
            getOrderApi().getPrivacyNumberWithOriginal(bean.tokenType, bean.accessToken, changeNumber, mobile, userName, orderId.toString())
                    .subscribe(PrivacyNumberToastObserver(this, getStatusCodeField()))
        }
    }
}
