/*
 * Runs as a foreground service that keeps one WebSocket client connected to a server whose address
 * comes from the local config table, and relays traffic both ways. Local broadcasts handled by
 * ActionReceiver carry location fixes, fares, wait times, passenger info, corrected tracks and
 * destination-change confirmations, which the send methods serialise to JSON and write to the
 * socket. Inbound frames reach JWebSocketClient.onMessage, which routes on pid, id and code to
 * broadcasts, voice prompts, navigator calls or preference writes. The service fields for
 * location, bizStatus, orderId, licenseId and vehicleNo are written by the receiver and by
 * incoming messages and read when building outgoing frames. onOpen starts the heartbeat, onClose
 * stops it and reconnects, and onStartCommand replaces the client.
 */
package cn.seldenor.lpublic.other

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.util.ArrayMap
import android.util.Log

import app.constants.AppConstants
import app.common.base.navigation.LoginNavigator
import app.locator.ServiceLocator
import app.common.base.navigation.MainNavigator
import app.common.base.navigation.OrderNavigator
import app.common.base.navigation.PayNavigator
import app.common.base.navigation.ReceiveNavigator
import app.common.base.navigation.RequestNavigator
import app.common.base.navigation.ScanNavigator
import app.util2.ActivityTracker
import app.util2.DebugLog
import app.common.base.util.JsonUtils
import app.util2.RunningOrderNotifier
import app.util2.SpUtils
import app.util2.ValidateUtils

import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseForegroundService
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.jedis.Sp
import cn.seldenor.lpublic.data.socket.Heart
import cn.seldenor.lpublic.data.socket.Locations
import cn.seldenor.lpublic.data.socket.ReplyBean
import cn.seldenor.lpublic.data.socket.RequestBean
import cn.seldenor.lpublic.data.socket.Sendpassenger

import com.alibaba.ha.adapter.service.tlog.TLogService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.net.URI
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class WebSocketService : BaseForegroundService() {

    /**
     * Created once in onCreate and then shared by every voice prompt in the message handlers;
     * stays null until onCreate has run.
     */
    var voiceHelper: RunningOrderNotifier? = null
    /**
     * Latest fix delivered by the location broadcast; onMessageDispatch reads it and opens no
     * order while it is null.
     */
    var location: Location? = null
    /**
     * Set only when an id 1 or id 2 order push arrives, from the last user row in the database;
     * nothing else in the class reads it.
     */
    var user: UserBean? = null
    /**
     * The current connection. Replaced on every start command and nulled in onDestroy; onClose
     * compares against it to decide whether a closing client is still the live one.
     */
    var client: JWebSocketClient? = null
    var receiver: ActionReceiver? = null
    /**
     * Subscription for the 10-second heartbeat. Null or disposed means no heartbeat runs, which is
     * the condition onOpen checks before starting one.
     */
    private var heartDisposable: Disposable? = null
    /**
     * Each of these holds a one-second polling task that waits for an open socket before sending a
     * single pending frame; while one is active, later calls of the same kind start no second
     * task.
     */
    private var requestDisposable: Disposable? = null
    private var correctionDisposable: Disposable? = null
    /**
     * Throttle counter for location uploads: 0 means no upload yet, after which it cycles between
     * 1 and 2 so that only every second fix is sent.
     */
    var locationCount = 0
    val serviceName = "RideHail网约车_socket"
    override fun channelName(): String = serviceName

    /**
     * @Synopsis  是否在前台
     */
    private var isForeground = true
    /**
     * 消息类别
     */
    var messageType = 2

    /**
     * Licence and plate text sent with every location upload; both stay empty until a
     * userlicenceplate broadcast arrives.
     */
    private var licenseId = ""

    var vehicleNo = ""

    /**
     * 司机当前业务状态
     */
    var bizStatus = 4

    /**
     * 司机当前业务订单ID
     */
    var orderId = "0"


    /**
     * Sets up the voice helper and subscribes to the local broadcasts before any start command can
     * open the socket, so fixes and plate data can arrive before the first connection.
     */
    override fun onCreate() {
        super.onCreate()
        // The guard keeps an existing helper, but a fresh service instance always has null here,
        // so in practice a new helper is built on each create.
        if (voiceHelper == null) {
            voiceHelper = RunningOrderNotifier().apply {
                init(app)
            }
        }

        //注册广播
        receiver = ActionReceiver()
        // Every action listed here must also be matched in ActionReceiver.onReceive to have any
        // effect; the strings must agree exactly with what senders put in their intents.
        val filter = IntentFilter()
        filter.addAction("cn.seldenor.lpublic.other.LocationForegroundService.Action")
        filter.addAction("senddistance.action")
        filter.addAction("sendwaittime.action")
        filter.addAction("userlicenceplate.action")
        filter.addAction("userstatus.action")
        filter.addAction("cn.seldenor.kuaichedaijia.driver.foreground_state.action")
        filter.addAction("sendpassengerinfo.action")
        filter.addAction("senddataaftercorrection.action")
        filter.addAction("intercitycancelorder.action")
        filter.addAction("intercityscanorder.action")
        filter.addAction("callcarturnsendorder.action")
        filter.addAction("request.action")
        // The receiver is unregistered in onDestroy, which relies on this registration having
        // happened.
        registerAppReceiver(receiver, filter)
    }

    /**
     * 注册仅接收本应用广播的接收器
     */
    private fun registerAppReceiver(receiver: BroadcastReceiver?, filter: IntentFilter) {
        // 33 and 0x4 are the values of Build.VERSION_CODES.TIRAMISU and
        // Context.RECEIVER_NOT_EXPORTED. On API 33 and later the receiver is registered as not
        // exported, so broadcasts from other apps are not delivered to it. Older versions use the
        // plain registration.
        val tiramisu = 33
        val receiverNotExported = 0x4
        if (Build.VERSION.SDK_INT >= tiramisu) {
            registerReceiver(receiver, filter, receiverNotExported)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    /**
     * Teardown order: close the socket, stop the heartbeat, unregister the receiver, then let the
     * base class finish. Exceptions from close are printed and do not stop the remaining steps.
     */
    override fun onDestroy() {
        try {
            client?.run {
                close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // With the field nulled, an onClose from the closed client that runs after this point
            // finds that it is no longer the current client and does not start a reconnect or
            // touch the heartbeat.
            client = null
        }
        // Only the heartbeat is stopped here; a pending correction or request task keeps polling
        // on the main thread until it sends or is disposed.
        cancelHeartTask()
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Each start command rebuilds the connection on a background coroutine: it reads the config
     * row, builds the URI, closes any previous client and connects a new one. The method itself
     * returns right away with the base class result, before the connection is made.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        GlobalScope.launch {
            val configDao = app.database().configDao()
            // The row with id 1314 holds the server address; if it is missing, both parts of the
            // address become null.
            val config = configDao.query(1314L)
            // The URI text is the host value followed directly by the port value; no separator is
            // inserted between them, so the stored values must already form a valid WebSocket
            // address when joined.
            val url = URI(config?.host + config?.port)
            // The old client is closed before the field is reassigned. When its onClose arrives
            // after the reassignment, it does not match client and so triggers no reconnect.
            client?.close()
            client = JWebSocketClient(url)
            client?.run {
                // The client is freshly constructed here, so the connect() branch is what normally runs.
                // A failure in connect() is logged and retried once. A second failure escapes the
                // coroutine.
                if (isOpen) {
                    reconnect()
                } else {
                    try {
                        connect()
                    } catch (e: Exception) {
                        if (DebugLog.isEnabled()) Log.e("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "----链接异常-----${e.printStackTrace()}----${e.message}")
                        connect()
                    }
                }
            }
        }
        // The connection work above runs on its own, so this return value does not depend on
        // whether connect succeeds.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 取消请求task
     */
    fun cancelRequestTask() {
        // Disposing and then nulling the field lets the "null or disposed" check in the send
        // method start a new polling task on its next call; calling this with no task does
        // nothing.
        requestDisposable?.run {
            dispose()
            requestDisposable = null
        }
    }

    /**
     * 取消纠偏task
     */
    fun cancelCorrectionTask() {
        // Called by the correction polling task itself as soon as it sends, so that task fires at
        // most one successful send.
        correctionDisposable?.run {
            dispose()
            correctionDisposable = null
        }
    }

    /**
     * 取消心跳task
     */
    fun cancelHeartTask() {
        // Called from onClose for the current client and from onDestroy; onOpen only starts a new
        // heartbeat after this has run.
        heartDisposable?.run {
            dispose()
            heartDisposable = null
        }
    }

    /**
     * 上传司机经纬度信息
     */
    private fun uploadDriverLocation(location: Location) {
        // Builds and sends one location frame on a background coroutine. It sends nothing if no
        // user row exists or the socket is not open at that moment, and there is no retry, so a
        // missed fix is simply dropped.
        GlobalScope.launch {
            val user = app.database().userDao().queryLastUser() ?: return@launch
            val params = ArrayMap<String, Any>()
            // id 10 combined with the current messageType, which tracks the serviceType
            // preference, marks the frame as a driver position report for the server.
            params["id"] = 10
            params["type"] = messageType
            params["uid"] = user.uid
            // messageId is the current time in milliseconds as text, so two uploads in the same
            // millisecond share an id.
            params["messageId"] = System.currentTimeMillis().toString()
            params["isDriver"] = 1
            params["LicenseId"] = licenseId
            // Region code saved by the location branch of the receiver; empty until an adcode of
            // at least four characters has been seen.
            params["DriverRegionCode"] = SpUtils.get(applicationContext, "citycodenew", "").toString() //行政区域编码
            params["VehicleNo"] = vehicleNo
            // Whole seconds, not milliseconds: 12,345,678 ms becomes 12,345.
            params["PositionTime"] = System.currentTimeMillis() / 1000 //定位时间
            params["Encrypt"] = 3
            params["tenantId"] = 18 //租户ID
            // Direction comes from the fix's extras under "direction"; with no extras or no such
            // key it is sent as an empty string.
            params["Direction"] = location.extras?.getString("direction", "") ?: ""//方向角
            params["Elevation"] = location.altitude.toString()//海拔高度
            params["Speed"] = location.speed.toString() //gps速度
            params["BizStatus"] = bizStatus  //业务状态
            params["OrderId"] = orderId  //订单ID
            val data = ArrayMap<String, Any>()
            data["lat"] = location.latitude //纬度
            data["lon"] = location.longitude //经度
            params["data"] = data

            // The open check and the send are separate steps, so the socket can close in between;
            // send is still reached through the safe call on client.
            if (client != null && client!!.isOpen) {
                if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输位置---${JsonUtils.toJson(params)}")
                client?.send(JsonUtils.toJson(params))
                TLogService.logd("WebSocketService", "长链接传输位置", JsonUtils.toJson(params))
            }
        }
    }

    /**
     * 发送给服务器的计价信息和等待信息
     */
    private fun sendDistanceOrWait(type: Int, specially: Sp.Specially) {
        // type 1 and any other type differ only in the log label; the payload is the same
        // Specially bean serialised as JSON. Nothing is sent or queued while the socket is closed.
        GlobalScope.launch {
            if (client != null && client!!.isOpen) {
                if (type == 1) {
                    TLogService.logd("WebSocketService", "长链接传输价格", JsonUtils.toJson(specially))
                    if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输价格---${JsonUtils.toJson(specially)}")
                } else {
                    TLogService.logd("WebSocketService", "长链接传输等待时长", JsonUtils.toJson(specially))
                    if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输等待时长---${JsonUtils.toJson(specially)}")
                }
                client?.send(JsonUtils.toJson(specially))
            }
        }
    }

    /**
     * 发送乘客信息接口
     */
    private fun sendPassengerSharing(bran: Sendpassenger.SendpassengerBran) {
        // Sends the passenger-sharing bean as JSON only when the socket is open at that moment;
        // otherwise the bean is dropped.
        GlobalScope.launch {
            if (client != null && client!!.isOpen) {
                if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输司乘同显---${JsonUtils.toJson(bran)}")
                TLogService.logd("WebSocketService", "长链接传输司乘同显", JsonUtils.toJson(bran))
                client?.send(JsonUtils.toJson(bran))
            }
        }
    }

    /**
     * 发送给服务器纠偏后的数据
     */
    private fun sendCorrectionData(bean: Locations.LocationBean) {
        // Sends at once when the socket is open; otherwise it starts a one-second poll on the main
        // thread that waits for an open socket and then sends this bean once.
        GlobalScope.launch {
            if (client != null && client!!.isOpen) {
                if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输纠偏后数据---${JsonUtils.toJson(bean)}")
                TLogService.logd("WebSocketService", "长链接传输纠偏后数据", JsonUtils.toJson(bean))
                client?.send(JsonUtils.toJson(bean))
            } else {
                // A poll already pending keeps the bean it captured; a later bean that arrives
                // while the socket is still closed starts no new poll and is not sent.
                if (correctionDisposable == null || correctionDisposable!!.isDisposed) {
                    correctionDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
                        // A tick returns early while a client exists but is not open. Once it is
                        // open, or when client is null, the task cancels itself first and then
                        // sends through the safe call.
                        if (client != null && !client!!.isOpen) return@subscribe
                        cancelCorrectionTask()
                        TLogService.logd("WebSocketService", "长链接传输纠偏后数据", JsonUtils.toJson(bean))
                        if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输纠偏后数据---${JsonUtils.toJson(bean)}")
                        client?.send(JsonUtils.toJson(bean))
                    }
                }
            }
        }
    }

    /**
     * socket收到消息后向服务器发送响应
     */
    private fun sendOrderStatusReply(bean: ReplyBean) {
        // Acknowledges a server message by its messageId. It runs on the socket library's callback
        // thread straight from onMessage, and nothing is retried if the socket is not open.
        if (client != null && client!!.isOpen) {
            TLogService.logd("WebSocketService", "长链接传输收到订单状态变化的回复", JsonUtils.toJson(bean))
            if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输收到订单状态变化的回复---${JsonUtils.toJson(bean)}")
            client?.send(JsonUtils.toJson(bean))
        }
    }

    /**
     * Socket长链接传输请求确认
     */
    private fun sendRequestConfirm(request: RequestBean) {
        // Same open-or-poll pattern as the correction upload, with a separate disposable, so a
        // pending request confirmation and a pending correction can poll at the same time.
        if (client != null && client!!.isOpen) {
            TLogService.logd("WebSocketService", "长链接倒计时结束主动发送请求确认成功修改目的地", JsonUtils.toJson(request))
            if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接倒计时结束主动发送请求确认成功修改目的地---${JsonUtils.toJson(request)}")
            client?.send(JsonUtils.toJson(request))
        } else {
            // Only one confirmation poll runs at a time; a later request that arrives while one is
            // pending is not sent by it.
            if (requestDisposable == null || requestDisposable!!.isDisposed) {
                requestDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
                    if (client != null && !client!!.isOpen) return@subscribe
                    cancelRequestTask()
                    TLogService.logd("WebSocketService", "长链接倒计时结束主动发送请求确认成功修改目的地", JsonUtils.toJson(request))
                    client?.send(JsonUtils.toJson(request))
                }
            }
        }
    }

    /**
     * 发送心跳方法
     */
   private fun sendHeartbeat() {
        // Runs every 10 seconds from the heartbeat subscription. Each tick reads the last user on
        // a coroutine, so no heartbeat goes out while no user row exists or the socket is closed.
        GlobalScope.launch {
            val user = app.database().userDao().queryLastUser() ?: return@launch
            val hb = Heart(user.uid)
            if (client != null && client!!.isOpen) {
                if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长链接传输心跳---${JsonUtils.toJson(hb)}")
                client?.send(JsonUtils.toJson(hb))
                TLogService.logd("WebSocketService", "长链接传输心跳", JsonUtils.toJson(hb))
            }
        }
    }


    /**
     * Inner class so that each branch can update the service's fields and call its private send
     * methods directly; it is registered in onCreate and unregistered in onDestroy.
     */
    inner class ActionReceiver : BroadcastReceiver() {

        /**
         * Branches are chosen by exact action string. Several branches read parcelable extras
         * under "stroke" into non-null types, so a broadcast without that extra fails in the
         * branch instead of being ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == "cn.seldenor.lpublic.other.LocationForegroundService.Action" -> {   //广播获取位置信息
                    // The "location" extra must be present. Every path below, and the order
                    // dispatch, which waits for it, depends on a fix having arrived through this
                    // broadcast.
                    location = intent.getParcelableExtra("location")
                    // The adcode extra is optional; when the fix has no extras, the stored region
                    // code stays as it was.
                    val extras = location!!.extras
                    if (extras != null) {
                        val adcode = extras.getString("adcode", "")
                        if (adcode != null && adcode.length >= 4) {
                            // This keeps the first four digits of the adcode and sets the last two
                            // to zero, so "440305" is stored as "440300". Shorter adcodes are not
                            // stored.
                            val adcoda = adcode.substring(0, 4) + "00"
                            SpUtils.put(applicationContext, "citycodenew", adcoda)
                        }
                    }
                    // Positions are uploaded only while the carStatus preference is 1. Otherwise
                    // the fix is still stored in location but nothing is sent, and locationCount
                    // is left unchanged.
                    if (SpUtils.get(app, AppConstants.carStatus, 0) == 1) {
                        if (SpUtils.get(app, AppConstants.serviceType, 2) != null) {
                            // messageType follows the serviceType preference, default 2, and is
                            // refreshed on every fix before the upload that uses it.
                            messageType = SpUtils.get(app, AppConstants.serviceType, 2).toString().toInt()
                        }
                        // Trace: fix 1 at count 0 uploads and the count becomes 1; fix 2 makes it
                        // 2; fix 3 makes it 3, resets it to 1 and uploads; fix 4 makes it 2; fix 5
                        // uploads again. So the first fix and then every second fix are sent.
                        if (locationCount == 0) {
                            uploadDriverLocation(location!!)
                        }
                        locationCount++
                        if (locationCount == 3) {
                            locationCount = 1
                            uploadDriverLocation(location!!)
                        }

                    }
                }
                // Fare updates and wait-time updates share one bean type and extra key; only the
                // type argument, 1 for fare and 2 for wait, sets the log label.
                intent.action == "senddistance.action" -> {  //广播获取计价价格信息
                    val distance: Sp.Specially = intent.getParcelableExtra<Sp.Specially>("stroke")
                    sendDistanceOrWait(1, distance)
                }
                intent.action == "sendwaittime.action" -> {  //广播获取等待时长信息
                    val distance: Sp.Specially = intent.getParcelableExtra<Sp.Specially>("stroke")
                    sendDistanceOrWait(2, distance)
                }
                // Plate and licence values are kept in fields until the next broadcast of this
                // kind and are used by every later location upload.
                intent.action == "userlicenceplate.action" -> {  //车牌信息
                    licenseId = intent.getStringExtra("LicenseId")
                    vehicleNo = intent.getStringExtra("VehicleNo")
                }
                // bizStatus falls back to 4 when the extra is absent. orderId replaces the value
                // that a new-order push or a cancellation set.
                intent.action == "userstatus.action" -> {  //司机当前状态
                    bizStatus = intent.getIntExtra("BizStatus", 4)
                    orderId = intent.getStringExtra("OrderId")
                }
                // Only recorded and logged; nothing else in this class reads isForeground.
                intent.action == "cn.seldenor.kuaichedaijia.driver.foreground_state.action" -> {  //应用和前后台切换
                    isForeground = intent.getBooleanExtra("cn.seldenor.kuaichedaijia.driver.is_foreground", false)
                    if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "应用前后台切换---$isForeground")
                }
                // Forwarded as is; the send is dropped if the socket is closed when the coroutine
                // runs.
                intent.action == "sendpassengerinfo.action" -> {  //广播获取司乘信息
                    val distance: Sendpassenger.SendpassengerBran = intent.getParcelableExtra<Sendpassenger.SendpassengerBran>("stroke")
                    sendPassengerSharing(distance)
                }
                // Corrected track points take the polling path when the socket is closed, so one
                // point can wait for a reconnect.
                intent.action == "senddataaftercorrection.action" -> { //接收纠偏后的数据
                    val distance: Locations.LocationBean = intent.getParcelableExtra<Locations.LocationBean>("stroke")
                    sendCorrectionData(distance)
                }
                // Request confirmations also wait for an open socket through their own polling
                // task.
                intent.action == "request.action" -> {  //重新确定修改目的地状态
                    if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "修改目的地接收长链接---")
                    val request: RequestBean = intent.getParcelableExtra<RequestBean>("stroke")
                    sendRequestConfirm(request)
                }
            }
        }
    }


    /**
     * Inner class so the callbacks can reach the service's fields, send methods and broadcasts.
     * One instance exists per start command, and callbacks run on the library's threads, not the
     * main thread.
     */
    inner class JWebSocketClient(uri: URI) : WebSocketClient(uri) {

        private var lastData = ""

        fun setLastData(w: String) {
            lastData = w
        }

        fun getLastData(): String {
            return lastData
        }

        /**
         * ordersIds for which an id 1 push has already opened an order screen. Access is
         * synchronized because dispatch runs on coroutine threads. The list lives as long as this
         * client, so a client created on a later start command starts empty.
         */
        private val handledIds = ArrayList<Int>()

        /**
         * Starts the heartbeat at once and then every 10 seconds on the main thread, but only if
         * none is running; after a reconnect onClose has already disposed the old one, so a fresh
         * one starts.
         */
        override fun onOpen(handshake: ServerHandshake?) {
            TLogService.logd("WebSocketService", "长连接打开了", "${handshake?.httpStatusMessage}")
            if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长连接打开了 ${handshake?.httpStatusMessage}")
            //长连接成功后开始发送心跳了
            if (heartDisposable == null || heartDisposable!!.isDisposed) {
                // An initial delay of 0 means the first heartbeat goes out right after the
                // connection opens.
                heartDisposable = Observable.interval(0, 10, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    override fun accept(t: Long) {
                        sendHeartbeat()
                    }
                })
            }
        }

        /**
         * Routes each frame by its pid. The pid blocks are independent if statements, but since
         * pid is a single value, at most one of them handles a given frame.
         */
        override fun onMessage(msg: String?) {
            if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长连接来消息了 message:$msg")
            TLogService.logd("WebSocketService", "长连接来消息了", msg)
            if (msg != null) {
                // Every frame must carry pid, id and code as integer text; a missing key or
                // non-numeric value throws here, inside the library's callback, before any
                // routing.
                val pid = JsonUtils.getValue(msg, "pid")!!.toInt()
                val id = JsonUtils.getValue(msg, "id")!!.toInt()
                val code = JsonUtils.getValue(msg, "code")!!.toInt()
                // pid 15 frames are acted on only with code 200; other codes are logged above and
                // otherwise ignored.
                if (pid == 15) {
                    if (code == 200) {
                        val data = JsonUtils.getValue(msg, "data")
                        when (id) {
                            // Order pushes: the user row is loaded off the callback thread and
                            // stored before dispatch, which then decides from the current screen
                            // and the last fix whether to open the order.
                            1, 2 -> {
                                GlobalScope.launch {
                                    val user = app.database().userDao().queryLastUser() ?: return@launch
                                    this@WebSocketService.user = user
                                    onMessageDispatch(data, id)
                                }
                            }
                            3 -> { //订单状态改变
                                if (data != null) {
                                    // The acknowledgement goes out before orderStatus is parsed,
                                    // so the server gets it even if parsing below throws. A frame
                                    // without messageId is acknowledged with an empty id.
                                    val messageId = JsonUtils.getValue(msg, "messageId") ?: ""
                                    sendOrderStatusReply(ReplyBean(messageId))
                                    val orderStatus = JsonUtils.getValue(data, "orderStatus")!!.toInt()
                                    // Read from preferences on each frame, default 2; it chooses
                                    // the cancellation route when no specially handled screen is
                                    // in front.
                                    val serviceType = SpUtils.get(app, AppConstants.serviceType, 2).toString().toInt()
                                    if (DebugLog.isEnabled()) Log.e("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "------serviceType----$serviceType--------")
                                    when (orderStatus) {
                                        8 -> { //订单取消
                                            // The service fields are reset before the local
                                            // orderId below shadows the field, so later location
                                            // uploads report status 3 and order "0".
                                            bizStatus = 3
                                            orderId = "0"
                                            val orderId = JsonUtils.getValue(data, "orderId")!!.toInt()
                                            val orderCancleType = JsonUtils.getValue(data, "orderCancleType")!!.toInt()
                                            val mainNavigator = ServiceLocator.get(MainNavigator::class.java)
                                            val orderNavigator = ServiceLocator.get(OrderNavigator::class.java)
                                            // Each screen test compares KClass.toString() of the
                                            // current activity with a navigator-supplied name, so
                                            // those names must be in that exact form. The first
                                            // matching screen wins.
                                            when {
                                                // With the scan screen in front, the cancellation
                                                // only resets the fields above: no broadcast, prompt
                                                // or navigation.
                                                ActivityTracker.currentActivity()::class.toString() == orderNavigator.scanClassName() -> Unit
                                                ActivityTracker.currentActivity()::class.toString() == orderNavigator.orderClassName() -> {
                                                    sendBroadcast(Intent("cancelorder.action").apply {
                                                        putExtra("orderId", orderId)
                                                        putExtra("orderCancleType", orderCancleType)
                                                    })
                                                }
                                                // On the main screen, the callback, the voice prompt
                                                // chosen by orderCancleType and a broadcast without
                                                // the cancel type all happen; a type outside 0 to 3
                                                // gives no prompt.
                                                ActivityTracker.currentActivity()::class.toString() == mainNavigator.className() -> {
                                                    ServiceLocator.get(MainNavigator::class.java).callback()?.onOrderCanceled()
                                                    when (orderCancleType) {
                                                        1 -> voiceHelper?.speak(getString(R.string.public_order_cancel_by_driver))  //司机取消订单
                                                        2 -> voiceHelper?.speak(getString(R.string.public_order_cancel_overtime)) //订单超时取消
                                                        3 -> voiceHelper?.speak(getString(R.string.public_order_cancel_by_customer))  //乘客取消
                                                        0 -> voiceHelper?.speak(getString(R.string.public_order_cancel_by_passenger)) //乘客申请取消
                                                    }
                                                    sendBroadcast(Intent("cancelorder.action").apply {
                                                        putExtra("orderId", orderId)
                                                    })
                                                }
                                                else -> {
                                                    // For service types 6, 4, 2 and 5, the last
                                                    // cancelOrder argument is 1 when that type's own
                                                    // screen or the cancel screen is in front and 0
                                                    // otherwise. Any other service type leaves the
                                                    // cancellation without navigation.
                                                    when (serviceType) {
                                                        6 -> {
                                                            val receivenavi = ServiceLocator.get(ReceiveNavigator::class.java)
                                                            when {
                                                                ActivityTracker.currentActivity()::class.toString() == receivenavi?.className() || ActivityTracker.currentActivity()::class.toString() == orderNavigator.cancelClassName() -> {
                                                                    orderNavigator?.cancelOrder(app, orderId, orderCancleType, 1)
                                                                }
                                                                else -> {
                                                                    orderNavigator?.cancelOrder(app, orderId, orderCancleType, 0)
                                                                }
                                                            }

                                                        }
                                                        4 -> {
                                                            val paynavi = ServiceLocator.get(PayNavigator::class.java)
                                                            if (ActivityTracker.currentActivity()::class.toString() == paynavi?.className() || ActivityTracker.currentActivity()::class.toString() == orderNavigator.cancelClassName()) {
                                                                orderNavigator?.cancelOrder(app, orderId, orderCancleType, 1)
                                                            } else {
                                                                orderNavigator?.cancelOrder(app, orderId, orderCancleType, 0)
                                                            }
                                                        }
                                                        2 -> {
                                                            val requestNavigator = ServiceLocator.get(RequestNavigator::class.java)
                                                            when {
                                                                ActivityTracker.currentActivity()::class.toString() == requestNavigator?.className() || ActivityTracker.currentActivity()::class.toString() == orderNavigator.cancelClassName() -> {
                                                                    orderNavigator?.cancelOrder(app, orderId, orderCancleType, 1)
                                                                }
                                                                else -> {
                                                                    orderNavigator?.cancelOrder(app, orderId, orderCancleType, 0)
                                                                }
                                                            }
                                                        }
                                                        5 -> {
                                                            val scannavi = ServiceLocator.get(ScanNavigator::class.java)
                                                            if (ActivityTracker.currentActivity()::class.toString() == scannavi?.className() || ActivityTracker.currentActivity()::class.toString() == orderNavigator.cancelClassName()
                                                            ) {
                                                                if (DebugLog.isEnabled()) Log.e("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "------11111----")
                                                                orderNavigator?.cancelOrder(app, orderId, orderCancleType, 1)
                                                            } else {
                                                                if (DebugLog.isEnabled()) Log.e("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "------00000----")
                                                                orderNavigator?.cancelOrder(app, orderId, orderCancleType, 0)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Status 4 prompts the driver and tells listeners that
                                        // payment is pending; other statuses besides 8, 4 and 9
                                        // are acknowledged but otherwise ignored.
                                        4 -> {   //待支付
                                            voiceHelper?.speak(getString(R.string.public_passenger_pay))
                                            sendBroadcast(Intent("payorder.action"))
                                        }
                                        // Status 9 prompts the driver and broadcasts an intercity
                                        // cancellation.
                                        9->{
                                            voiceHelper?.speak(getString(R.string.public_receiver_cancel2))
                                            sendBroadcast(Intent("intercitycancelorder.action"))
                                        }
                                    }
                                }
                            }
                            // The user rows are deleted on a background coroutine while navigation
                            // continues here, so the login screen may open before the delete has
                            // finished.
                            4 -> {
                                GlobalScope.launch {
                                    BaseApplication.instance().database().userDao().deleteAll()
                                }
                                val loginnavi = ServiceLocator.get(LoginNavigator::class.java)
                                if (loginnavi.isLoginShowing()) { //避免同时响应多个event造成的跳转操作
                                    if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + Application::class.simpleName, "toLogin---->已经在登录模块，无需再次跳转操作")
                                    // This return leaves onMessage entirely, not just this branch;
                                    // since pid is 15, none of the later pid blocks would have
                                    // applied anyway.
                                    return
                                }
                                loginnavi.openLogin(app, 9)
                            }
                            5 -> {
                            }
                            // Shift notices are handled only for serviceType 6. content, shiftId
                            // and orderId must all be present, and orderId and shiftId must be
                            // integer text, or this branch throws.
                            6 -> {
                                if (data != null) {
                                    val serviceType = JsonUtils.getValue(data, "serviceType")!!
                                    if (serviceType.toInt() == 6) {
                                        val orderNavigator = ServiceLocator.get(OrderNavigator::class.java)
                                        val content = JsonUtils.getValue(data, "content")!!
                                        val contentText = content.toString()
                                        val shiftid = JsonUtils.getValue(data, "shiftId")!!
                                        val shiftidStatus = shiftid.toString()
                                        val orderId = JsonUtils.getValue(data, "orderId")!!
                                        val orderidText = orderId.toString()
                                        // The tip is shown unless the shift screen is already in
                                        // front.
                                        if (ActivityTracker.currentActivity()::class.toString() != orderNavigator.shiftClassName()) {
                                            orderNavigator.showShiftTip(this@WebSocketService, orderidText.toInt(),contentText,shiftidStatus.toInt())
                                        }
                                    }
                                }
                            }
                            // Made non-interruptible before speaking, so this announcement is set
                            // to play through instead of being cut off by the next prompt; the
                            // shiftId goes out as text here, while onMessageDispatch sends it as
                            // an Int.
                            7 -> {
                                if (data != null) {
                                    val serviceType = JsonUtils.getValue(data, "serviceType")!!
                                    if (serviceType.toInt() == 6) {
                                        val content = JsonUtils.getValue(data, "content")!!
                                        val contentText = content.toString()
                                        val shiftid = JsonUtils.getValue(data, "shiftId")!!
                                        val shiftidStatus = shiftid.toString()
                                        if (DebugLog.isEnabled()) Log.e("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "----获取语音控件---" + voiceHelper + "----------")
                                        voiceHelper?.setInterruptible(false)
                                        voiceHelper?.speak(contentText)
                                        sendBroadcast(Intent("intercityscanorder.action").apply {
                                            putExtra("shiftId",shiftidStatus)
                                        })

                                    }
                                }
                            }
                            // ids 8 and 9 do the same work: acknowledge, then pass offerPrice and
                            // the new end point to listeners. The acknowledgement is sent even
                            // when data is absent.
                            8 -> {
                                val messageId = JsonUtils.getValue(msg, "messageId") ?: ""
                                sendOrderStatusReply(ReplyBean(messageId))
                                if (data != null) {
                                    val offerPrice = JsonUtils.getValue(data, "offerPrice")
                                    val endLat = JsonUtils.getValue(data, "endLat") //终点纬度
                                    val endLng = JsonUtils.getValue(data, "endLng") //终点经度
                                    sendBroadcast(Intent("confirm_modification.action").apply {
                                        putExtra("offerPrice", offerPrice)
                                        putExtra("endLat", endLat)
                                        putExtra("endLng", endLng)
                                    })
                                }
                            }
                            // Same handling as id 8, applied when the destination change has been
                            // completed.
                            9 -> { //目的地更改完成
                                val messageId = JsonUtils.getValue(msg, "messageId") ?: ""
                                sendOrderStatusReply(ReplyBean(messageId))
                                if (data != null) {
                                    val offerPrice = JsonUtils.getValue(data, "offerPrice")
                                    val endLat = JsonUtils.getValue(data, "endLat") //终点纬度
                                    val endLng = JsonUtils.getValue(data, "endLng") //终点经度
                                    sendBroadcast(Intent("confirm_modification.action").apply {
                                        putExtra("offerPrice", offerPrice)
                                        putExtra("endLat", endLat)
                                        putExtra("endLng", endLng)
                                    })
                                }
                            }
                            // Acknowledged and broadcast without a payload, so listeners learn
                            // only that the change was refused.
                            10 -> { //目的地更改取消
                                val messageId = JsonUtils.getValue(msg, "messageId") ?: ""
                                sendOrderStatusReply(ReplyBean(messageId))
                                sendBroadcast(Intent("refuse_to_modify.action"))
                            }
                            // Speaks the server-supplied content as is; content is required when
                            // data is present.
                            11 -> {
                                if (data != null) {
                                    val content = JsonUtils.getValue(data, "content")!!
                                    val contentStatus = content.toString()
                                    voiceHelper?.speak(contentStatus)
                                }
                            }
                            // Stored in preferences under "onlineTime" first, so listeners
                            // receiving the broadcast can read the new value from there.
                            13 -> { //统计当前司机当日在线工时
                                if (data != null) {
                                    val onlineTime = JsonUtils.getValue(data, "onlineTime").toString()
                                    SpUtils.put(this@WebSocketService,"onlineTime",onlineTime)
                                    sendBroadcast(Intent("online_hours_today.action"))
                                }
                            }
                            // Any prompt already playing is stopped first, so the address
                            // announcement is heard at once; the broadcast carries the address and
                            // end point but not offerPrice.
                            15->{  //终点更新提醒
                                if (data != null) {
                                    val endAddress = JsonUtils.getValue(data, "endAddress")
                                    val offerPrice = JsonUtils.getValue(data, "offerPrice")
                                    val endLat = JsonUtils.getValue(data, "endLat") //终点纬度
                                    val endLng = JsonUtils.getValue(data, "endLng") //终点经度
                                    val substring = "终点更新提醒，用户已修改行程终点为$endAddress，请根据修改后的导航路线前往终点"
                                    voiceHelper?.stop()
                                    voiceHelper?.speak(substring)
                                    sendBroadcast(Intent("editdestination .action").apply {
                                        putExtra("endAddress", endAddress)
                                        putExtra("endLat", endLat)
                                        putExtra("endLng", endLng)
                                    })
                                }
                            }
                        }
                    }
                }


                // Destination-change confirmations on pid 20 do not depend on pid 15 handling.
                if (pid == 20) {
                    if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "代表确认修改目的地---code=$code")
                    if (code == 200) {
                        // The "isSend" flag is set on any code 200 reply, before checking whether
                        // data is present.
                        SpUtils.put(BaseApplication.instance(), "isSend", true)
                        val data = JsonUtils.getValue(msg, "data")
                        if (data != null) {
                            val offerPrice = JsonUtils.getValue(data, "offerPrice")
                            val endLat = JsonUtils.getValue(data, "endLat") //终点纬度
                            val endLng = JsonUtils.getValue(data, "endLng") //终点经度
                            sendBroadcast(Intent("confirm_modification.action").apply {
                                putExtra("offerPrice", offerPrice)
                                putExtra("endLat", endLat)
                                putExtra("endLng", endLng)
                            })
                        }
                    }
                }

                // Live fare breakdown: only id 9 is handled, and code is not checked. Every field
                // is forwarded as returned by getValue, absent ones included.
                if (pid == 30) {   //实时计价
                    val data = JsonUtils.getValue(msg, "data")
                    if (id == 9) {
                        if (data != null) {
                            val mileageFee = JsonUtils.getValue(data, "mileageFee")//里程费
                            val mileage = JsonUtils.getValue(data, "mileage")//行驶里程
                            val time = JsonUtils.getValue(data, "time")
                            val howFee = JsonUtils.getValue(data, "howFee")
                            val price = JsonUtils.getValue(data, "price")//订单总价格
                            val driverPrice = JsonUtils.getValue(data, "driverPrice")
                            val waitTime = JsonUtils.getValue(data, "waitTime")//等待时长
                            val waitPrice = JsonUtils.getValue(data, "waitPrice")//等待费用
                            sendBroadcast(Intent("pricedetailed.action").apply {
                                putExtra("mileageFee", mileageFee)
                                putExtra("mileage", mileage)
                                putExtra("time", time)
                                putExtra("howFee", howFee)
                                putExtra("price", price)
                                putExtra("driverPrice", driverPrice)
                                putExtra("waitTime", waitTime)
                                putExtra("waitPrice", waitPrice)
                            })
                        }
                    }
                }
                // Live waiting fee: only id 10 is handled, again without a code check.
                if (pid == 31) {   //实时等待计价
                    val data = JsonUtils.getValue(msg, "data")
                    if (id == 10) {
                        if (data != null) {
                            val waitPrice = JsonUtils.getValue(data, "waitPrice")  //等待费用
                            val waitTime = JsonUtils.getValue(data, "waitTime")//等待时长
                            sendBroadcast(Intent("waitpricedetailed.action").apply {
                                putExtra("waitPrice", waitPrice)
                                putExtra("waitTime", waitTime)
                            })
                        }
                    }
                }

                // A code 200 reply only tells listeners to fetch the corrected data; nothing from
                // the frame is forwarded.
                if (pid == 40) {  //位置纠偏
                    if (code == 200) {
                        sendBroadcast(Intent("getdataaftercorrection.action"))
                    }
                }
            }
        }

        /**
         * Logs every close, but only the current client reacts: it stops the heartbeat and tries
         * one reconnect.
         */
        override fun onClose(code: Int, reason: String?, remote: Boolean) {
            TLogService.logd("WebSocketService", "长连接关闭了", "code:$code\treason:$reason\tremote:$remote")
            if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长连接关闭了 code:$code\treason:$reason\tremote:$remote")
            // Identity check against the field: a client already replaced by a start command, or
            // closed after onDestroy nulled the field, does nothing here.
            if (client === this@JWebSocketClient) {
                cancelHeartTask()
                // reconnect() is run on a new thread rather than on the library's close callback. Its
                // exceptions are only printed, so a failed attempt ends the reconnect until
                // another close or start command.
                Thread(Runnable { try {
                    client!!.reconnect()
                } catch ( e: Exception) {
                    e.printStackTrace()
                } }).start()
            }
        }

        /**
         * Errors are only logged; any reconnect is left to the onClose callback that handles the
         * close.
         */
        override fun onError(e: Exception?) {
            TLogService.logd("WebSocketService", "长连接出错了", "message:${e?.message}")
            if (DebugLog.isEnabled()) Log.i("GLOBL_LOG_PREFIX-->" + WebSocketService::class.simpleName, "长连接出错了 message:${e?.message}")
        }

        /**
         * Opens an order screen for an id 1 or id 2 push. Missing or empty fields in data default
         * to 0, or to an empty orderSn, and a null data returns at once.
         */
        private fun onMessageDispatch(data: String?, id: Int) {
            data ?: return
            var ordersId = 0
            var isScanOrder = 0
            var serviceType = 0
            var shiftId = 0
            var orderSn = ""
            // Each field is parsed only when present and non-empty, but present values must be
            // integer text or toInt throws.
            if (!ValidateUtils.isEmpty(JsonUtils.getValue(data, "ordersId"))) {
                ordersId = JsonUtils.getValue(data, "ordersId")!!.toInt()
            }
            if (!ValidateUtils.isEmpty(JsonUtils.getValue(data, "isScanOrder"))) {
                isScanOrder = JsonUtils.getValue(data, "isScanOrder")!!.toInt() //是否是扫码单
            }
            if (!ValidateUtils.isEmpty(JsonUtils.getValue(data, "serviceType"))) {
                serviceType = JsonUtils.getValue(data, "serviceType")!!.toInt() //服务类型
            }
            if (!ValidateUtils.isEmpty(JsonUtils.getValue(data, "shiftId"))) {
                shiftId = JsonUtils.getValue(data, "shiftId")!!.toInt()//班次ID
            }
            if (!ValidateUtils.isEmpty(JsonUtils.getValue(data, "orderSn"))) {
                orderSn = JsonUtils.getValue(data, "orderSn")!!.toString()//订单号
            }

            // The navigators are looked up once per push and shared by both id branches.
            val orderNavigator = ServiceLocator.get(OrderNavigator::class.java)
            val requestNavigator = ServiceLocator.get(RequestNavigator::class.java)
            // id 1 is a new-order push and id 2 a resent push; any other id does nothing here.
            when (id) {
                1->{
                    when (serviceType) {
                        6 -> {
                            sendBroadcast(Intent("intercityscanorder.action").apply {
                                putExtra("shiftId",shiftId)
                            })
                        }
                        10 -> {
                            sendBroadcast(Intent("callcarturnsendorder.action"))
                        }
                        else -> {
                            // With the order screen already in front, the push is ignored
                            // completely and bizStatus and orderId keep their values.
                            if (ActivityTracker.currentActivity()::class.toString() != orderNavigator.orderClassName()) {
                                // The status is set before the location and duplicate checks, so
                                // later uploads report status 2 and this orderSn even if no screen
                                // opens.
                                bizStatus = 2
                                orderId = orderSn
                                // Before the first fix the push is left unhandled, so the same
                                // order pushed again once a fix has arrived still opens.
                                if (location != null && synchronized(handledIds) { !handledIds.contains(ordersId) && handledIds.add(ordersId) }) {
                                    // Scan orders open in mode 3 and others in mode 1. Example:
                                    // ordersId 57 with isScanOrder 1 opens once in mode 3; a
                                    // second push for 57 on this client finds it in handledIds and
                                    // opens nothing.
                                    if (isScanOrder == 1) {
                                        orderNavigator?.startOrder(app, ordersId, 3, location!!)
                                    } else {
                                        orderNavigator?.startOrder(app, ordersId, 1, location!!)
                                    }
                                }
                            }
                        }
                    }
                }
                2->{
                    // An id 2 push opens the order only when neither the order screen nor the
                    // request screen is in front, and a fix has arrived. It does not use handledIds.
                    if (location != null && ActivityTracker.currentActivity()::class.toString() != orderNavigator.orderClassName()
                        && ActivityTracker.currentActivity()::class.toString() != requestNavigator.className()) {
                        // Resent orders always open in mode 2 with the last fix, however often the
                        // same ordersId arrives.
                        orderNavigator?.startOrder(app, ordersId, 2, location!!)
                    }
                }

            }

        }
    }
}
