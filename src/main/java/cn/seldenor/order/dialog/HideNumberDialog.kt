/*
 * Shows a centred dialog that displays a phone number split into dash-separated groups and relays
 * three event codes to a Callback: confirm, cancel and call. The number comes from the constructor
 * and is formatted once in initData directly into the binding's privacyText view. onStart resizes
 * the window to 85% of the screen width.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.DialogHideNumberBinding
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel

class HideNumberDialog(val callback: Callback, val telA: String) : OrderBaseFragment<OrderEvaluationDetailViewModel, DialogHideNumberBinding>() {
    override fun getViewModelClass(): Class<OrderEvaluationDetailViewModel> {
        return OrderEvaluationDetailViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        getBinding().setViewModel(getViewModel())
        if (telA == null) {
            return
        }
        // Dashes are inserted at index 3 and then at index 8, which already counts the first dash.
        // So "13812345678" becomes "138-12345678" and then "138-1234-5678". The number needs at
        // least seven characters, or the second insert is out of range.
        val sbPhoneNumber = StringBuffer(telA)
        sbPhoneNumber.insert(3, "-")
        sbPhoneNumber.insert(8, "-")
        getBinding().privacyText.text = sbPhoneNumber.toString()
    }

    override fun onEventCode(code: Int) {
        super.onEventCode(code)
        // 4101 calls onConfirm, 4102 calls onCancel and 4103 calls onCall.
        when (code) {
            4101 -> {
                callback?.onConfirm()
            }
            4102 -> {
                callback?.onCancel()
            }
            4103 -> {
                callback?.onCall()
            }

        }
    }


  override  fun init() {

    }

    override fun initListeners() {

    }

    override fun onStart() {
        super.onStart()
        val dlgWin = dialog?.window ?: return
        dlgWin.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dlgWin.attributes
        params.width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.public_DialogOpenAnimation
        dlgWin.attributes = params

    }



    interface Callback {
        /**
         * 取消
         */
        fun onCancel()

        /**
         * 确定
         */
        fun onConfirm()

        fun onCall()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
    fun showDialog(manager: FragmentManager) {
        super.show(manager, HideNumberDialog::class.toString())
    }
    override fun getLayout(): Int {
        return R.layout.dialog_hide_number
    }
}
