package app.shared.picker.selector

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import cn.seldenor.lpublic.base.BaseApplication
import java.io.File

/**
 * Picks images in the system's gallery, started from the activity for its result (requestCode). The
 * gallery draws its own bars, grid and camera button, so the colours, span count and camera flag don't
 * reach it; obtainResult gives the picked images as files the app can read (copies in its cache).
 */
class ImageSelector private constructor(private val activity: Activity) {
    private val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
    private var requestCode = 0

    companion object {
        fun with(activity: Activity) = ImageSelector(activity)

        fun obtainResult(data: Intent?): ArrayList<String> {
            val clip = data?.clipData
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            val app = BaseApplication.instance()
            return uris.mapTo(ArrayList()) { uri ->
                val copy = File(app.cacheDir, "picked_" + System.nanoTime())
                app.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
                copy.absolutePath
            }
        }
    }

    fun requestCode(code: Int) = apply { requestCode = code }

    fun statusBarColor(color: Int) = this

    fun titleBarColor(color: Int) = this

    fun title(title: String) = apply { intent.putExtra(Intent.EXTRA_TITLE, title) }

    fun maxSelectCount(count: Int) = apply { intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1) }

    fun spanCount(count: Int) = this

    fun showCamera(show: Boolean) = this

    @Suppress("DEPRECATION")
    fun start() = activity.startActivityForResult(intent, requestCode)
}
