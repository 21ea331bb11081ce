package cn.seldenor.lpublic.other

import android.content.Intent
import android.os.IBinder
import cn.seldenor.lpublic.base.BaseForegroundService

/**
 * The foreground service of the app's Redis channel (the redis host, port and password of the
 * settings row 1314). What it exchanges over that channel is not in this source (README); the home
 * screen's startJedisService has no caller, so nothing starts it.
 */
class JedisForegroundService : BaseForegroundService() {
    override fun onBind(intent: Intent?): IBinder? = null
}
