package app.base.common.util.task

import android.app.Activity
import android.content.Intent
import lib.common.core.utils.OSSFileUtils
import java.io.File

/**
 * Once the recordings' STS key is there: asks for the upload of the recordings that earlier orders
 * left behind (each order's folder under the audit path, kept after a failed upload), not those of
 * the screen's own order, whose recording is still open.
 */
class BackgroundTaskHelper private constructor() {
    fun execute(activity: Activity) {
        val current = activity.intent.getIntExtra("orderId", 0).toString()
        File(OSSFileUtils.auditPath(activity)).listFiles()?.filter { it.isDirectory && it.name != current }?.forEach {
            it.name.toIntOrNull()?.let { orderId ->
                activity.sendBroadcast(Intent("ali_oss_update_audio").setPackage(activity.packageName).putExtra("orderId", orderId))
            }
        }
    }

    companion object {
        private val instance = BackgroundTaskHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
