/*
 * Shows short toasts from any thread. Calls made on the main thread show immediately, and calls
 * from other threads are posted through a main-looper Handler.
 */
package app.util2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * 短 Toast；从子线程、广播或协程里调用时切到主线程显示
 */
object ToastUtils {
    private val main = Handler(Looper.getMainLooper())

    fun show(ctx: Context, msg: String) {
        // The application context is used so a toast posted for later does not hold a caller's
        // activity.
        val app = ctx.applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
        else main.post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Resolves the string resource on the calling thread before showing or posting.
     */
    fun show(ctx: Context, @StringRes resId: Int) = show(ctx, ctx.getString(resId))

    fun showToast(ctx: Context, msg: String) = show(ctx, msg)

    fun showToast(ctx: Context, @StringRes resId: Int) = show(ctx, resId)
}
