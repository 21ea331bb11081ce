/*
 * Installs a process-wide uncaught-exception handler that turns a crash into a log entry, a long
 * toast and a stored preference value, then kills the process. init saves the context and the
 * handler that was installed before, then puts this object in its place. uncaughtException calls
 * reportCrash, which builds the text of the throwable and its cause chain and hands it to a new
 * thread with its own Looper. The crashing thread then sleeps three seconds so that thread can
 * show the toast and write its output before the process ends. The companion keeps one shared
 * instance that is created lazily.
 */
package app.base.common.lib.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.widget.Toast
import app.base.core.util.PrefsWriter
import com.alibaba.ha.adapter.service.tlog.TLogService
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

@SuppressLint("StaticFieldLeak")
class CrashHandler : Thread.UncaughtExceptionHandler {
    var endpoint:String = "http://cn-hangzhou.log.aliyuncs.com"

    var project:String = ""

    var logStore:String  = ""

    /** APP当前版本  */
    var appVersion:String = ""

    var channel:String = ""

    /** 标识  */
    var crashTag:String = ""

    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var context: Context? = null

    /**
     * Falls back to the previous handler only when reportCrash returns false, which it does only
     * for a null throwable; ex is non-null here, so the reporting path runs and the process is
     * ended.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        if (!reportCrash(ex)) {
            val handler = previousHandler
            if (handler != null) {
                handler?.uncaughtException(thread, ex)
                return
            }
        }
        try {
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Killing our own pid and then calling exitProcess(1) ends the app here rather than
        // returning control to the system's default crash handling.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(1)
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        this.context = context
        // Must run before the next line, otherwise the saved previous handler would be this object
        // itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 记录崩溃信息
     */
    private fun reportCrash(e: Throwable?): Boolean {
        if (e == null) {
            return false
        }
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        e.printStackTrace(pw)
        // printStackTrace already prints the Caused by sections, so this loop writes each cause's
        // trace a second time after the full trace.
        var cause: Throwable? = e.cause
        // 遍历所有异常原因
        while (cause != null) {
            cause.printStackTrace(pw)

            cause = cause.cause
        }
        val msg = writer.toString()
        // Uses a separate thread with prepare and loop because Toast needs a Looper on the calling
        // thread; loop does not return, so this thread lives until the process is killed.
        object : Thread() {
            override fun run() {
                Looper.prepare()
                TLogService.loge("app_crash"
                        , "app_crash"
                        , msg
                )
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                PrefsWriter.put(msg,
                    "seldenor_background_crash",
                    true)
                Looper.loop()
            }
        }.start()
        return true
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CrashHandler? = null

        /**
         * 返回实例
         */
        @Synchronized
        fun getInstance(): CrashHandler {
            return getOrCreateInstance()!!
        }

        fun getOrCreateInstance(): CrashHandler? {
            if (instance == null) {
                instance = CrashHandler()
            }
            return instance
        }

        /**
         * Setting null makes the next getInstance build a fresh handler.
         */
        fun setInstance(value: CrashHandler?) {
            instance = value
        }
    }
}
