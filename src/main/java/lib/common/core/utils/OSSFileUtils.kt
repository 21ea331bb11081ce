/*
 * Builds the per-order audio directory path under the app's private files directory, lists the
 * files of one directory, and deletes a directory together with everything in it.
 */
package lib.common.core.utils

import android.content.Context
import java.io.File

/**
 * 待上传的订单录音文件：每单一个目录 auditPath(ctx) + orderId
 */
object OSSFileUtils {
    fun auditPath(ctx: Context): String = ctx.filesDir.absolutePath + "/audit/"

    /** 目录下所有文件的绝对路径；不是目录时返回 null */
    fun getFilesAllName(dir: File): List<String>? = dir.listFiles()?.filter { it.isFile }?.map { it.absolutePath }

    fun deleteDir(path: String) {
        File(path).deleteRecursively()
    }
}
