/*
 * Holds one compile-time switch that all debug checks return. Error, debug and info logging are
 * written only while it is true, tagged with a fixed prefix plus a class name.
 */
package app.util2

import android.util.Log

/**
 * 调试日志开关与日志方法；isDebug/isEnabled/isLogEnabled 是同一个开关
 */
object DebugLog {
    /** 本构建没有 BuildConfig：日志开启 */
    private const val DEBUG = true

    val instance: DebugLog get() = this

    /**
     * JvmName keeps this property getter from clashing with the isDebug() function on the JVM.
     */
    @get:JvmName("debugFlag")
    val isDebug: Boolean get() = DEBUG

    fun isDebug() = DEBUG

    fun isEnabled() = DEBUG

    fun isLogEnabled() = DEBUG

    fun e(msg: String) {
        if (DEBUG) Log.e("GLOBL_LOG_PREFIX", msg)
    }

    /**
     * This reified overload needs its own JVM name because it has the same signature as e(String).
     */
    @JvmName("eFor")
    inline fun <reified T> e(msg: String) {
        if (isDebug()) Log.e("GLOBL_LOG_PREFIX-->" + T::class.java.simpleName, msg)
    }

    /**
     * This is a member extension, so it is callable only within DebugLog's scope. The tag uses the
     * receiver's runtime class.
     */
    fun Any.d(msg: String) {
        if (DEBUG) Log.d("GLOBL_LOG_PREFIX-->" + this::class.java.simpleName, msg)
    }
}

/** 以 T 的类名为标签输出本字符串 */
inline fun <reified T> String.logi() {
    // The tag comes from the type argument, not from the caller: "x".logi<Foo>() logs under Foo.
    if (DebugLog.isDebug()) Log.i("GLOBL_LOG_PREFIX-->" + T::class.java.simpleName, this)
}
