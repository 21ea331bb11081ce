/*
 * Shows a centred help dialog bound to HelpViewModel and passes its confirm and cancel event codes
 * to the Callback given at construction. Each time the dialog starts, onStart sets a transparent
 * background, a width of 85% of the screen and an open animation.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.DialogHelpBinding
import cn.seldenor.order.viewmodel.HelpViewModel

class HelpDialog(val callback: Callback) : OrderBaseFragment<HelpViewModel, DialogHelpBinding>() {
    override fun getViewModelClass(): Class<HelpViewModel> {
        return HelpViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().setViewModel(getViewModel())

    }

    override fun onEventCode(code: Int) {
        super.onEventCode(code)
        // 4096 triggers onConfirm and 4097 triggers onCancel; other codes reach only the base
        // handler.
        when (code) {
            4096 -> {
                callback?.onConfirm()
            }
            4097 -> {
                callback?.onCancel()
            }
        }
    }

  override  fun init() {

  }

    override fun initListeners() {

    }

    override fun onStart() {
        super.onStart()
        val dlgWin = dialog?.window?:return
        dlgWin.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dlgWin.attributes
        // For example, a screen 720 px wide gives a dialog width of 612 px.
        params.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.public_DialogOpenAnimation
        dlgWin.attributes = params
    }

    interface Callback {
        /**
         * 确定
         */
        fun onConfirm()
        /**
         * 取消
         */
        fun onCancel()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
    fun show(manager: FragmentManager) {
        // The fragment is tagged with the class's toString.
        super.show(manager, HelpDialog::class.toString())
    }

    override fun getLayout(): Int = R.layout.dialog_help
}
