package cn.seldenor.lpublic.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * A service that runs in the foreground while the app works: its notification channel is named by
 * channelName() (getSocketTag() for the services that name it so).
 */
abstract class BaseForegroundService : Service() {
    val app: BaseApplication get() = application as BaseApplication

    val baseApplication: BaseApplication get() = app

    open fun getSocketTag(): String = javaClass.simpleName

    open fun channelName(): String = getSocketTag()

    override fun onCreate() {
        super.onCreate()
        refreshForeground()
    }

    /** Shows (again) the service's notification and keeps it in the foreground. */
    fun refreshForeground() {
        val channel = channelName()
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, channel)
        } else Notification.Builder(this)
        startForeground(channel.hashCode(), builder.setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(channel).build())
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
