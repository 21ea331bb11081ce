package cn.seldenor.lpublic.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback2.BaseBean

/**
 * A pop-up under an anchor view that shows an item (its layout bound to it), e.g. the service
 * types to switch to; the screen behind it is dimmed to the given alpha while it shows.
 */
class ServiceModePopup(item: BaseBean, private val activity: Activity) {
    private val popup: PopupWindow
    private var anchor: View? = null
    private var bgAlpha = 1.0f

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, item.getLayout(), null, false)
        binding.setVariable(item.getvariableId(), item)
        binding.executePendingBindings()
        popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.setOnDismissListener { setWindowAlpha(1.0f) }
    }

    fun setAnchor(view: View) {
        anchor = view
    }

    /** A width in pixels, or -1 (match parent) / -2 (wrap content). */
    fun setPopupWidth(width: Int) {
        popup.width = width
    }

    fun setBgAlpha(alpha: Float) {
        bgAlpha = alpha
    }

    fun setOutsideTouchable(touchable: Boolean) {
        popup.isOutsideTouchable = touchable
    }

    fun showPopup() {
        setWindowAlpha(bgAlpha)
        popup.showAsDropDown(anchor)
    }

    fun dismiss() {
        popup.dismiss()
    }

    private fun setWindowAlpha(alpha: Float) {
        val attributes = activity.window.attributes
        attributes.alpha = alpha
        activity.window.attributes = attributes
    }
}
