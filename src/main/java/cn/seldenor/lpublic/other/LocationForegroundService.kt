package cn.seldenor.lpublic.other

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.IBinder

/**
 * Keeps the driver's location coming while the app works: each fix is broadcast in this app as
 * "cn.seldenor.lpublic.other.LocationForegroundService.Action" with the Location under "location".
 */
class LocationForegroundService : Service(), LocationListener {

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        createChannel(this)
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, CHANNEL) else Notification.Builder(this)
        startForeground(1, builder.setSmallIcon(android.R.drawable.ic_menu_mylocation).setContentTitle(CHANNEL).build())
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (manager.isProviderEnabled(provider)) manager.requestLocationUpdates(provider, 5000L, 0f, this)
        }
    }

    override fun onLocationChanged(location: Location) {
        sendBroadcast(Intent(ACTION).setPackage(packageName).putExtra("location", location))
    }

    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDestroy()
    }

    companion object {
        const val ACTION = "cn.seldenor.lpublic.other.LocationForegroundService.Action"
        private const val CHANNEL = "seldenor_location"

        fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java)
                    .createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW))
            }
        }
    }
}
