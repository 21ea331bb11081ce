// Stand-in for the image compression on Luban (top.zibin.luban, not served): the picture is scaled down by powers of
// two until its longer side is at most 1280 px and saved as a JPEG (quality 80) in the app's cache; the listener hears
// the start, then the compressed file or the error, on the caller's thread.
package app.shared.common.util.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

fun compressImage(context: Context, file: File, listener: n.a.a.e.a) {
    listener.onStart()
    try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("not an image: $file")
        val out = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        listener.onSuccess(out)
    } catch (e: IOException) {
        listener.onError(e)
    }
}
