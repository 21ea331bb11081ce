/*
 * Shows a full-width dialog pinned to the bottom of the screen on a white background. It forwards
 * its two event codes to the OrderCancelCallback given at construction: 4096 goes to onConfirm and
 * 4097 to onDismiss. The class keeps no fields of its own, so all content comes from the layout
 * bound to OrderOrderCancleViewModel.
 */
package cn.seldenor.order.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogOrderCancleBinding
import cn.seldenor.order.viewmodel.dialog.OrderOrderCancleViewModel

class OrderCancleDialog(val callback: OrderCancelCallback) : OrderBaseFragment<OrderOrderCancleViewModel, OrderDialogOrderCancleBinding>() {

    override fun getViewModelClass(): Class<OrderOrderCancleViewModel> = OrderOrderCancleViewModel::class.java

    override fun setupView(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
    }

    override fun onEvent(eventType: Int) {
        super.onEvent(eventType)
        when (eventType) {
            // This method calls no dismiss itself, so after either event the dialog stays up
            // unless the callback or the base class closes it.
            4096 -> callback.onConfirm()
            4097 -> callback.onDismiss()

            else -> {}
        }
    }

    override fun getLayout(): Int = R.layout.order_dialog_order_cancle

    override fun init() {
    }

    override fun onInitComplete() {
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, OrderCancleDialog::class.toString())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.white)
            val params = window.attributes
            // Width is the full screen width in pixels, and gravity BOTTOM holds the window
            // against the lower edge.
            params.width = resources.displayMetrics.widthPixels
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.public_DialogOpenAnimation
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OrderCancelCallback {
        /**
         * 取消
         */
        fun onDismiss()

        /**
         * 立即取消
         */
        fun onConfirm()
    }
}
