/*
 * Builds a fixed, centred permission hint dialog whose title and message are picked by type; the
 * right button hands control to a TipDialogListener, while the left button only dismisses.
 */
package app.permission.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.common.base.util.WindowUtil as WindowUtils
import cn.seldenor.order.R

class PermissionTipDialog(
    val mListener: TipDialogListener?,
    context: Context, var type: Int?
) : Dialog(context) {

    interface TipDialogListener {
        fun onConfirm()
    }

    init {
        // The window exists once Dialog is constructed, so it is styled here before
        // setContentView; the transparent resource replaces the default window background.
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.windowAnimations = R.style.public_DialogOpenAnimation3
        window.attributes = lp
        val displayMetrics = context.resources.displayMetrics
        // Width is 72% of the screen width, truncated: a 1080 px wide display gives 777 px, and
        // the height follows the content.
        window.setLayout((displayMetrics.widthPixels * 0.72).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        WindowUtils.configure(window)
        // With both flags off, back presses and outside taps do nothing, so the two buttons are
        // the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_camera_tip)
        // Types 1 and 3 share a title but differ in message; null or any other value keeps the
        // layout's own texts.
        if (type != null && type == 0) {
            findViewById<TextView>(R.id.tv_authority_tip_title)!!.text = "相机权限未开启"
            findViewById<TextView>(R.id.tv_authority_tip_content)!!
                    .text = "当前相机权限未开启，无法为您打开相机，您可在系统设置中开启"
        } else if (type != null && type == 1) {
            findViewById<TextView>(R.id.tv_authority_tip_title)!!.text = "存储权限未开启"
            findViewById<TextView>(R.id.tv_authority_tip_content)!!
                    .text = "当前存储权限未开启，无法为您访问媒体，您可在系统设置中开启"
        } else if (type != null && type == 2) {
            findViewById<TextView>(R.id.tv_authority_tip_title)!!.text = "麦克风权限未开启"
            findViewById<TextView>(R.id.tv_authority_tip_content)!!
                    .text = "当前麦克风权限未开启，无法为您提供行程录音保护，您可在系统设置中开启"
        } else if (type == 3) {
            findViewById<TextView>(R.id.tv_authority_tip_title)!!.text = "存储权限未开启"
            findViewById<TextView>(R.id.tv_authority_tip_content)!!
                    .text = "当前存储权限未开启，无法为您保存图片，您可在系统设置中开启"
        }
        findViewById<TextView>(R.id.tv_authority_tip_lift).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_authority_tip_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Confirm does not dismiss the dialog itself; the listener PermissionRequester
                // passes in dismisses and releases it.
                mListener!!.onConfirm()
            }
        })
    }
}
