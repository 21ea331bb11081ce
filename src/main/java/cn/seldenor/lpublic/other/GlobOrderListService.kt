/*
 * Polls an order pool over HTTP on a timer inside a foreground service and reads one order at a
 * time aloud through RunningOrderNotifier, waking the screen when it speaks. One ActionReceiver,
 * registered in onCreate, drives the service: start and stop broadcasts create and dispose the
 * polling intervals, and other broadcasts update the foreground flag and the location used in each
 * query. An audio broadcast uploads an order's recordings through OSSService and then posts the
 * returned URLs to the server. orderIndex and lastRecordCount persist across ticks, so successive
 * polls step through the list instead of repeating its first record.
 */
package cn.seldenor.lpublic.other

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log

import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseForegroundService
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.socket.GlobOrderList
import cn.seldenor.lpublic.util.OrderListManager

import app.util2.RunningOrderNotifier
import app.util2.DebugLog
import app.util2.SpUtils
import app.common.base.util.JsonUtils
import lib.common.core.utils.OSSFileUtils
import lib.common.core.utils.oss.OSSService
import lib.common.core.network.http.client.HttpUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.util.concurrent.TimeUnit

import app.constants.AppConstants.carStatus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils

/**
 * 轮询全局订单列表并语音播报的前台服务
 */
class GlobOrderListService : BaseForegroundService(){
	val serviceName = "Demo网约车_glob_socket"
	/**
	 * Interval period in seconds, overwritten by each start broadcast; a start without the extra
	 * sets it to 0.
	 */
	private var refreshPeriod :Long= 10
	private var foreground = true
	private var receiver: ActionReceiver? = null
	var disposable: CompositeDisposable? = null
	/**
	 * Sent unchanged as the serviceType query parameter of every poll; a start without the extra
	 * sets it to 0.
	 */
	private var serviceType = 2//服务类型,由广播传入
	//经纬度
	var location: Location? = null
	var player: RunningOrderNotifier? = null
	private val orderIds: ArrayList<Int> = ArrayList()
	/**
	 * Next record to speak; it advances only after a record is handed to the player and wraps at
	 * the end, so with 3 records successive spoken ticks use 0, 1, 2, then 0 again.
	 */
	private var orderIndex = 0
	/**
	 * Size of the previous list; a change in size restarts orderIndex at 0, while a new list of
	 * the same size keeps the current index.
	 */
	private var lastRecordCount: Int = 0
	/**
	 * Reloaded from the database before each request; its tokenType and accessToken form the
	 * authorization value.
	 */
	var user: UserBean? = null
	/** The order list manager the home screen may reuse; the service keeps none of its own. */
	var orderListManager: OrderListManager? = null
	
	override fun getSocketTag(): String {
		return serviceName
	}

	fun getNotifier(): RunningOrderNotifier? {
		return player
	}
	
	override fun onCreate() {
		super.onCreate()
		// The player exists before the receiver is registered, so refreshList never runs before
		// the player has been created.
		if (player == null) {
			player = RunningOrderNotifier()
			player?.init(baseApplication)
		}
		//注册广播
		registerReceivers()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposing the composite ends every polling interval still running.
		disposable?.dispose()
		receiver?.let { unregisterReceiver(it) }
	}
	
	
	inner class ActionReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			when (intent?.action) {
				"cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action" -> {//开启刷新订单列表
					// serviceType is read at each tick, so a later start changes the query of all
					// running intervals, while refreshPeriod only shapes intervals created after
					// it.
					serviceType = intent.getIntExtra("cn.seldenor.kuaichedaijia.driver.serviceType", 0)
					refreshPeriod = intent.getLongExtra("cn.seldenor.kuaichedaijia.driver.timer_period", 0)
					// Created lazily; the stop branch nulls it so the next start begins with a
					// fresh composite.
					if (disposable == null) disposable = CompositeDisposable()
					// Waits one second, then fires every refreshPeriod seconds on the main thread.
					// Each start broadcast adds another interval to the same composite, and only
					// the stop action (or the service's end) removes them.
					val subscribe = ObservableInterval(1L, refreshPeriod, TimeUnit.SECONDS,
							AndroidSchedulers.mainThread())
							.subscribe {
								// Checked on every tick: while the stored status is not 1 the
								// timer keeps firing but nothing is fetched.
								if (SpUtils.get(baseApplication, carStatus, 0) == 1) {//刷新订单列表
									refreshList()
								}
							}
					subscribe.addTo(disposable!!)
				}
				"cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action" -> {//停止刷新订单列表
					if (disposable != null) {
						disposable?.dispose()
						disposable?.clear()
						// Dropping the reference matters because a disposed CompositeDisposable
						// disposes anything added to it afterwards, which would kill the next
						// start's interval at once.
						disposable = null
					}
				}
				"cn.seldenor.kuaichedaijia.driver.foreground_state.action" -> {//监听前后台切换
					// Defaults to false when the extra is missing.
					foreground = intent.getBooleanExtra("cn.seldenor.kuaichedaijia.driver.is_foreground",false)
					val foregroundLog = "应用前后台切换---$foreground"
					if (DebugLog.isDebug()) {
						Log.i("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, foregroundLog)
					}
				}
				"cn.seldenor.lpublic.other.LocationForegroundService.Action" -> {//监听经纬度返回
					location = intent.getParcelableExtra("location")
				}
				"ali_oss_update_audio" -> {
					if (DebugLog.isDebug()) {
						Log.i("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, "收到上传请求---")
					}
					val orderId=  intent.getIntExtra("orderId",0)
					// The audio directory is the audit path with the order id appended, e.g. id 57
					// gives that path followed by "57"; a missing id reads as 0.
					val lastIndexOf = OSSFileUtils.auditPath(this@GlobOrderListService) + orderId
					uploadFiles(lastIndexOf, orderId)

				}
			}
		}
		
	}
	
	private fun registerReceivers() {
		// Registration happens once per service instance.
		if (receiver == null) {
			receiver = ActionReceiver()
			val filter = IntentFilter().apply {
				addAction("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action")
				addAction("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action")
				addAction("cn.seldenor.kuaichedaijia.driver.foreground_state.action")
				addAction("cn.seldenor.lpublic.other.LocationForegroundService.Action")

				addAction("ali_oss_update_audio")
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// From API 33 a runtime receiver must declare its export state;
				// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
				registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
			} else {
				registerReceiver(receiver,filter)
			}
		}
	}
	
	/**
	 * 唤醒屏幕
	 */
	@SuppressLint("InvalidWakeLockTag")
	fun wakeScreen() {
		val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
		// Only acts while the screen is off; ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the
		// screen on when the lock is acquired.
		if (!pm.isInteractive) {
			val wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
					or PowerManager.FULL_WAKE_LOCK, "wakeupScreen");
			if (wl != null) {
//				点亮屏幕
				wl.acquire(60000);
//				释放
				wl.release();
			}
		}
		
	}

	private fun refreshList(){
		//登录后执行
		GlobalScope.launch {
			// Runs in a coroutine so the database query and the HTTP call stay off the main thread
			// that the interval fires on; without a stored user the tick does nothing.
			val lastUser = baseApplication.db().userDao().queryLastUser()
			if (lastUser != null) {
				user = lastUser
				// For example, tokenType "Bearer" and accessToken "abc" give "Bearer abc".
				val token = "${user!!.tokenType} ${user!!.accessToken}"
					// current=1 requests the first page; orderType and robFilter are fixed, and a
					// null location puts the text "null" into lat and lon.
					val msg = "lat=${location?.latitude}&lon=${location?.longitude}&current=1&serviceType=$serviceType&orderType=3&robFilter=3"
					val string = HttpUtils.request("https://api.example/order/pool/", token, msg)
					if (!TextUtils.isEmpty(string)) {
						// A reply that is not JSON, such as an error page, reads as no list.
						val globOrderList =string?.let { runCatching { JsonUtils.fromJson( it, GlobOrderList::class.java) }.getOrNull() }
						//订单列表
						if (globOrderList != null && globOrderList.code == 0 && globOrderList.data != null && globOrderList.data!!.records.isNotEmpty()) {
								val records = globOrderList.data!!.records
								//赋初值
								if (lastRecordCount != records.size) {
									orderIndex = 0
								}
								lastRecordCount = records.size
							val playLog = "播放---${player?.isSpeaking()}----------${player?.speechQueue()?.size}"
							if (DebugLog.isDebug()) {
								Log.i("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, playLog)
							}
							// Guards against an index past the end of the list, which is then
							// reset.
							if (orderIndex <= records.size - 1) {
								refreshForeground()
								// A record is spoken only when the player is idle with an empty
								// queue; otherwise orderIndex stays put and the same record is
								// tried on the next tick.
								if (!player?.isSpeaking()!!) {//如果在播放的话就不马上播放新的一个订单,
									if (player?.speechQueue()?.size == 0) {
										// The label is the real-time label when isAppointment is 0
										// and the appointment label otherwise; when isFriendshake
										// is 1, the shake-order label replaces it and the text
										// ends at the origin with the depart phrase instead of
										// naming the destination, followed by reckonDistance in
										// kilometres.
										val orderType = if (records[orderIndex].isAppointment == 0) baseApplication.getString(R.string.public_real_time) else baseApplication.getString(R.string.public_appointment)
										val orderType1 = if (records[orderIndex].isFriendshake == 1) baseApplication.getString(R.string.public_shark_order) else "$orderType${baseApplication.getString(R.string.public_order)}"
										val msg = "${baseApplication.getString(R.string.public_system_recommend)}$orderType1${baseApplication.getString(R.string.public_comma)}${baseApplication.getString(R.string.public_from)}" +
												"${records[orderIndex].originAddress}${if (records[orderIndex].isFriendshake == 1) baseApplication.getString(R.string.public_depart) + baseApplication.getString(R.string.public_comma) else baseApplication.getString(R.string.public_comma) + baseApplication.getString(R.string.public_to) + records[orderIndex].destinationAddress}" +
												"${baseApplication.getString(R.string.public_away_from_you)}${records[orderIndex].reckonDistance}${baseApplication.getString(R.string.public_kilo)}"
										if (DebugLog.isDebug()) {
											Log.i("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, "播放---")
										}
										player?.speak(msg)
										//如果屏幕当前处于熄屏状态则需要点亮屏幕
										wakeScreen()
										orderIndex ++
									}
								}

								// Wraps after the last record so the next spoken tick starts over
								// at the first.
								if (orderIndex == records.size){
									orderIndex = 0
								}
							} else {
								orderIndex = 0
							}
						}

					}
				}
		}
	}
	private fun uploadFiles(path : String , orderId : Int) {
		val strings : List<String>? = OSSFileUtils.getFilesAllName(File(path))
		// An empty directory or a null listing uploads nothing.
		if (strings != null && strings.isNotEmpty()) {
			OSSService.client().upload(object : OSSService.OSSCallback {
				override fun onProgress(message: String?, current: Long, total: Long) {
					val progressLog = "上传文件过程中---$message----$current---$total"
					if (DebugLog.isDebug()) {
						Log.e("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, progressLog)
					}
				}
				
				override fun onSuccess(url : List<String>?) {
					val successLog = "上传文件成功----$url"
					if (DebugLog.isDebug()) {
						Log.e("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, successLog)
					}
					// The local recordings are deleted only after a successful upload; a failed
					// upload leaves them in place.
					if (File(path).exists()) {
						OSSFileUtils.deleteDir(path)
					}
					// The URLs are joined with commas, e.g. ["a.mp3", "b.mp3"] becomes
					// "a.mp3,b.mp3".
					val images: String = StringUtils.join(url, ',')
					uploadMp3(images, orderId)
				}
				
				// A failure is only logged; nothing is retried here.
				override fun onFailure(error: String?) {
					val failureLog = "上传文件失败---$error"
					if (DebugLog.isDebug()) {
						Log.e("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, failureLog)
					}
				}

			}, strings)
		}
	}
	/**
	 * Sends the joined URLs with the order id, authorized by the last stored user's token; without
	 * a stored user nothing is sent.
	 */
	private fun uploadMp3(urls: String,orderId: Int){
		GlobalScope.launch {
			val lastUser = baseApplication.db().userDao().queryLastUser()
			if (lastUser != null) {
				user = lastUser
				val token = "${user!!.tokenType} ${user!!.accessToken}"
				val msg = "orderId=$orderId&urls=$urls"
				val prepareLog = "准备上传oss返回链接给后台---$msg"
				if (DebugLog.isDebug()) {
					Log.e("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, prepareLog)
				}
				// A null reply becomes empty, which skips parsing.
				val request = HttpUtils.request("https://api.example/order/saveMP3/", token, msg) ?: ""
				if (!TextUtils.isEmpty(request)) {
					// A reply without a numeric code, such as an error page, is no success.
					val code = runCatching { JsonUtils.getValue(request,"code") }.getOrNull()
					// A code of 0 counts as success, and the result is only logged, in debug
					// builds.
					if (code?.toIntOrNull() == 0 && DebugLog.isDebug()) {
						Log.e("GLOBL_LOG_PREFIX-->" + GlobOrderListService::class.simpleName, "上传链接给后台成功---")
					}
				}
			}

		}
	}
	
}
