/*
 * A centred, non-cancellable dialog that shows a total price and reports cancel or confirm to a
 * listener that cannot be null. init copies totalPrice into DeleteTipViewModel, and initView binds
 * that view model to the confirm-pay layout. onEvent maps code 4113 to cancel and 4114 to
 * onConfirm, and neither branch dismisses the dialog itself. onStart styles and sizes the window
 * once the dialog exists.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import app.common.base.util.WindowUtil as WindowUtils

import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.DialogConfirmPayBinding

class DeleteTipDialog(
    var totalPrice: String,
    val callback: OnDeleteListener
) :
    OrderBaseFragment<DeleteTipViewModel, DialogConfirmPayBinding>() {

    interface OnDeleteListener {
        fun onConfirm()
        fun cancel()
    }

    override fun getViewModelClass(): Class<DeleteTipViewModel> {
        return DeleteTipViewModel::class.java
    }

    override fun init() {
        // totalPrice is read only here, so later changes to the field do not reach the view.
        getViewModel().totalPrice.set(totalPrice)
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().setViewModel(getViewModel())
    }

    override fun getLayout(): Int = R.layout.dialog_confirm_pay


    /**
     * Codes other than 4113 and 4114 get only the base handling.
     */
    override fun onEvent(event: Int) {
        super.onEvent(event)
        when (event) {
            // cancel button
            4113 -> callback.cancel()
            // confirm button
            4114 -> callback.onConfirm()
        }
    }

    override fun initListener() {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Back presses and outside touches no longer close the dialog.
            dialog?.setCancelable(false)
            setBackgroundDrawableResource(android.R.color.transparent)
            val param = attributes
            // 显示在中间
            param.gravity = Gravity.CENTER
            param.windowAnimations = R.style.public_DialogOpenAnimation3
            // attributes is reassigned so that the window applies the changed gravity and
            // animation.
            attributes = param

            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // The width is 72% of the display width. For example, 720 px gives 720 × 0.72 = 518.4,
            // truncated to 518 px.
            setLayout((displayMetrics.widthPixels * 0.72).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            WindowUtils.setupWindow(this)
        }
    }

    fun showDialog(manager: FragmentManager) {
        // The transaction is tagged with the class's string form, so every instance uses the same
        // tag.
        super.show(manager, DeleteTipDialog::class.toString())
    }
}
