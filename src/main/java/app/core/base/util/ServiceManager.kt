package app.core.base.util

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.lpublic.router.LocationRouterService

/**
 * Starts the location service once a user is known, and keeps the app bound to it (the home
 * screen's LocationRouterService).
 */
object ServiceManager : LocationRouterService {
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

    /** Locating goes on in the running service: the screen binds to it. */
    override fun startLocation(activity: Activity) {
        bind(activity.application)
    }

    /** The page of a service mode is in the location module, which this source does not hold (README). */
    override fun openServiceMode(activity: Activity, mode: Int) {
    }
}
