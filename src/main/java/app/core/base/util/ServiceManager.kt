package app.core.base.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import cn.seldenor.lpublic.other.LocationForegroundService

/**
 * Starts the location service once a user is known, and keeps the app bound to it.
 */
object ServiceManager {
    val instance: ServiceManager get() = this

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    fun initialize(app: Application) {
        LocationForegroundService.createChannel(app)
    }

    fun start(app: Application) {
        app.startService(Intent(app, LocationForegroundService::class.java))
    }

    fun bind(app: Application) {
        app.bindService(Intent(app, LocationForegroundService::class.java), connection, Context.BIND_AUTO_CREATE)
    }
}
