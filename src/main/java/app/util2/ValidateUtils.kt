/*
 * Gathers stateless checks in one object: empty strings, a password pattern, location and network
 * state, and whether a service with a given class name is running, plus QR code and bitmap work
 * handed to BitmapUtils. Each system check reads its service from the given Context on every call
 * and keeps nothing between calls.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Handler
import androidx.core.location.LocationManagerCompat
import app.core.util.helper.BitmapUtils

/**
 * 校验与系统状态：空串、密码规则、定位开关、网络、服务是否在运行
 */
object ValidateUtils {
    val instance: ValidateUtils get() = this

    fun isEmpty(s: String?) = s.isNullOrEmpty()

    /** 6 到 16 位非空白字符，至少含一个字母和一个数字 */
    fun isPasswordValid(pwd: String) = Regex("^(?=.*[0-9])(?=.*[A-Za-z])\\S{6,16}$").matches(pwd)

    fun isLocationEnabled(ctx: Context) =
        LocationManagerCompat.isLocationEnabled(ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(ctx: Context) =
        (ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** 本应用中类名为 className 的服务是否在运行 */
    @Suppress("DEPRECATION")
    fun isRunning(ctx: Context, className: String) =
        (ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == className }

    fun isServiceRunning(ctx: Context, className: String) = isRunning(ctx, className)

    /** 在子线程生成二维码，作为 Message.obj 发给 handler */
    fun createQrCode(content: String?, handler: Handler) {
        // The message has what 0 and the bitmap as obj, and it arrives on the handler's own
        // thread; null content is encoded as an empty string.
        Thread { handler.obtainMessage(0, BitmapUtils.createQrCode(content.orEmpty())).sendToTarget() }.start()
    }

    fun saveBitmap(ctx: Context, bmp: Bitmap) = BitmapUtils.saveBitmap(ctx, bmp)
}
