/*
 * Collects app version, device, telephony and network details, returning an empty string for any
 * item it cannot read. Two values are remembered between calls. The last context used for a
 * version lookup lets getVersionName() work without a context. The last local IP found is also
 * kept.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 应用版本、设备和网络信息（登录日志、设备信息上报、请求头）；取不到的项为空串
 */
@SuppressLint("MissingPermission", "HardwareIds")
@Suppress("DEPRECATION")
object AppInfo {
    val instance: AppInfo get() = this

    /** 最近一次传入的应用上下文，供无参的 getVersionName() 使用 */
    private var app: Context? = null

    /** 上一次 getCurrentIp() 得到的地址 */
    private var lastIp = ""

    /**
     * Every context-taking version lookup stores the application context. Until one has run, the
     * no-argument getVersionName returns "".
     */
    private fun packageInfo(ctx: Context) = ctx.packageManager.getPackageInfo(ctx.packageName, 0).also { app = ctx.applicationContext }

    /**
     * The long version code is truncated to its low 32 bits by toInt.
     */
    fun getVersionCode(ctx: Context): Int = PackageInfoCompat.getLongVersionCode(packageInfo(ctx)).toInt()

    fun getVersionName(ctx: Context): String = packageInfo(ctx).versionName ?: ""

    /**
     * Returns "" until a context-taking version method has been called.
     */
    fun getVersionName(): String = app?.let { getVersionName(it) } ?: ""

    fun getAppVersion(ctx: Context) = getVersionName(ctx)

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun getDeviceModel(): String = Build.MODEL

    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun getPhoneType(ctx: Context): String = Build.BRAND + " " + Build.MODEL

    fun getPhoneSystem(ctx: Context): String = "Android " + Build.VERSION.RELEASE

    /**
     * Each hardware address byte becomes two uppercase hex digits joined by colons: bytes 0x0A,
     * 0x1B give 0A:1B. A missing wlan0 or address gives "".
     */
    fun getMacAddress(ctx: Context): String =
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { "%02X".format(it) } ?: ""

    private fun telephony(ctx: Context) = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /** Android 10 起普通应用读不到，返回空串 */
    fun getImei(ctx: Context): String = runCatching { telephony(ctx).deviceId }.getOrNull() ?: ""

    /**
     * runCatching turns a thrown exception into "". A null subscriber id also becomes "".
     */
    fun getImsi(ctx: Context): String = runCatching { telephony(ctx).subscriberId }.getOrNull() ?: ""

    /**
     * The SSID is reported wrapped in double quotes, which removeSurrounding strips. Any failure
     * gives "".
     */
    fun getWifiName(ctx: Context): String = runCatching {
        (ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ssid.removeSurrounding("\"")
    }.getOrNull() ?: ""

    fun getLastIp() = lastIp

    /** 本机第一个非回环 IPv4 地址 */
    fun getCurrentIp(): String {
        // Flattens all addresses of all interfaces in enumeration order and takes the first
        // non-loopback IPv4 address, or "" if there is none.
        val ip = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: ""
        // An empty result also overwrites the stored lastIp.
        lastIp = ip
        return ip
    }
}
