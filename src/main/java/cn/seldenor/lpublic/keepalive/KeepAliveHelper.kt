package cn.seldenor.lpublic.keepalive

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Keeps the app taking orders in the background: opens the system's battery-optimisation
 * settings, where the driver lets the app run unrestricted.
 */
class KeepAliveHelper(private val context: Context) {
    fun open() {
        context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
