/*
 * Turns text into a black-and-white QR bitmap with ZXing's QRCodeWriter, and inserts bitmaps into
 * the system gallery. showQrCode combines QR creation with an ImageView.
 */
package app.core.util.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码生成与保存图片到相册
 */
object BitmapUtils {
    fun createQrCode(content: String, size: Int = 480): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        // The pixel index is read as x = it % size and y = it / size, so rows fill in order. For
        // example, at size 480 index 481 is x 1, y 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** 存入系统相册 */
    @Suppress("DEPRECATION")
    fun saveBitmap(ctx: Context, bmp: Bitmap) {
        // Each image is titled img_ plus the current milliseconds, with no description.
        MediaStore.Images.Media.insertImage(ctx.contentResolver, bmp, "img_" + System.currentTimeMillis(), null)
    }
}

/** 把 content 画成二维码显示在 iv 上 */
fun showQrCode(iv: ImageView, content: String?) {
    // A null content is encoded as an empty string.
    iv.setImageBitmap(BitmapUtils.createQrCode(content.orEmpty()))
}
