/*
 * Runs location work as a foreground service. onCreate creates the notification channel, puts the
 * service in the foreground with its notification, and only then initializes the LocationService
 * taken from the ServiceLocator. createChannel is public and works with any Context.
 */
package cn.seldenor.lpublic.other

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.location.LocationService
import app.locator.ServiceLocator

/**
 * Keeps the driver's location coming while the app works, through the location module's service
 * (LocationService): each fix is broadcast in this app as
 * "cn.seldenor.lpublic.other.LocationForegroundService.Action" with the Location under "location".
 */
class LocationForegroundService : Service() {

    override fun onCreate() {
        super.onCreate()
        createChannel(this)
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, CHANNEL) else Notification.Builder(this)
        // Notification id 1, since startForeground rejects id 0; CHANNEL also serves as the
        // notification title.
        startForeground(1, builder.setSmallIcon(android.R.drawable.ic_menu_mylocation).setContentTitle(CHANNEL).build())
        ServiceLocator.get(LocationService::class.java).initialize(this)
    }

    /**
     * A bare Binder: binding succeeds but gives the client no methods to call.
     */
    override fun onBind(intent: Intent?): IBinder = Binder()

    companion object {
        const val ACTION = "cn.seldenor.lpublic.other.LocationForegroundService.Action"
        private const val CHANNEL = "seldenor_location"

        fun createChannel(context: Context) {
            // Channels exist from API 26 on; creating one whose id already exists does not add a
            // second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)
                    .createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
            }
        }
    }
}
