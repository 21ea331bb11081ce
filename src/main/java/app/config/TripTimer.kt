/*
 * Runs three independent one-second timers behind one process-wide instance. The first is a
 * Handler loop that counts up from totalSeconds into waitLiveData. The second is an Rx interval
 * that counts waitSeconds up into countDownLiveData. The third is an Rx countdown that fires once
 * after a given number of ticks and can broadcast a RequestBean. Each start call is paired with
 * its stop call: the Rx timers ignore a start while already running, whereas the Handler timer
 * restarts. Both Rx timers tick on the main thread, so their LiveData setters run there.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.util2.logi
import cn.seldenor.lpublic.data.entry.data.TimeBean
import cn.seldenor.lpublic.data.socket.RequestBean
import cn.seldenor.lpublic.other.WebSocketService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import java.util.concurrent.TimeUnit

/**
 * FileName: TripTimer
 */
class TripTimer private constructor() {
    companion object Provider {

        private var instance: TripTimer? = null

        private fun setInstance(instance: TripTimer) {
            this.instance = instance
        }

        private fun getOrCreateInstance(): TripTimer{
            if (instance == null)
                setInstance(TripTimer())
            return instance!!
        }

        /**
         * Synchronized so that concurrent first calls create a single instance. Each call replaces
         * the stored Context with the caller's, so the countdown broadcast uses whichever Context
         * was passed last.
         */
        @Synchronized
        fun getInstance(context: Context): TripTimer {
            val lookup = getOrCreateInstance()
            lookup.context = context
            return lookup
        }
    }

    private var waitDisposable: Disposable? = null
    private var countDownDisposable: Disposable? = null

    var waitSeconds: Int = 0
    var totalSeconds: Int = 0
    var countDownSeconds: Int = 0
    var waitStart: Int = 0
    var tripSeconds: Int = 0
    private var context: Context? = null
    val countDownLiveData = MutableLiveData<TimeBean>()
    val waitLiveData = MutableLiveData<TimeBean>()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * messages are handled on that thread. Message 1002 carries the current count in arg1 and the
     * type in arg2. Each one publishes arg1 + 1 and reposts itself a second later, so the chain
     * runs until stopHandlerTimer.
     */
    private val messageHandler: Handler =
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == 1002) {
                        waitLiveData.value = TimeBean(msg.arg1 + 1, msg.arg2)
                        //循环调用,一秒钟记录一次值
                        val currentWaitTime = msg.arg1 + 1
                        val message = obtainMessage()
                        message.what = 1002
                        message.arg1 = currentWaitTime
                        message.arg2 = msg.arg2
                        sendMessageDelayed(message, 1000)
                    }
                }
            }

    /**
     * Clears any pending 1002 messages first so only one chain runs, then seeds it with
     * totalSeconds. With totalSeconds 10, waitLiveData gets 11 at once, 12 a second later, and so
     * on.
     */
    fun startHandlerTimer(type: Int) {
        if (messageHandler != null) {
            stopHandlerTimer()
        }
        val message = messageHandler.obtainMessage()
        message.what = 1002
        message.arg2 = type
        message.arg1 = totalSeconds
        message.sendToTarget()
    }

    fun stopHandlerTimer() {
        messageHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns early while a subscription is live, so repeated calls don't stack timers.
     * waitSeconds is not reset, so a restart after stopWaitTimer continues from the old count. The
     * interval emits immediately, so the first value is the old count plus one.
     */
    fun startWaitTimer(type: Int) {
        if (waitDisposable != null && !waitDisposable!!.isDisposed) {
            return
        }

        waitDisposable = ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    waitSeconds++
                    countDownLiveData.value = TimeBean(waitSeconds, type)
                    "-----currentWaiTime----*$waitSeconds".logi<TripTimer>()
                }
    }

    fun stopWaitTimer() {
        waitDisposable?.dispose()
        waitDisposable = null
    }

    //开始倒计时
    fun startCountDown(type: Int, seconds: Int, isAutoCancel: Int, distance: Int, confirmFreight: Int) {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            return
        }
        // Reset on every start so each countdown begins from zero.
        countDownSeconds = 0
        countDownDisposable = ObservableInterval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // The interval fires at once, so the count is 1 at start and reaches seconds after
                // seconds minus one further ticks; with seconds 3 it ends about two seconds in. A
                // seconds value of 0 or less never matches, so that timer runs until
                // stopCountDown.
                countDownSeconds++
                if (countDownSeconds == seconds) {
                    countDownSeconds = 0
                    stopCountDown()
                    // Only when isAutoCancel is 1 does it broadcast action request.action,
                    // carrying a RequestBean of type, confirmFreight and distance under the extra
                    // key stroke. Nothing is sent if no Context was stored.
                    if (isAutoCancel == 1) {
                        "修改目的地发送长链接---".logi<WebSocketService>()
                        val requestBean = RequestBean(type, confirmFreight, distance)
                        val intent = Intent("request.action")
                        intent.putExtra("stroke", requestBean)
                        context?.sendBroadcast(intent)
                    }

                }
                "-----countDownTime----*$countDownSeconds".logi<TripTimer>()
            }
    }

    fun stopCountDown() {
        countDownDisposable?.dispose()
        countDownDisposable = null
    }
}
