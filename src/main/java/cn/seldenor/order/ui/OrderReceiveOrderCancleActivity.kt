/*
 * Full-screen dialog-style page that shows why an order was cancelled. initData picks a callback:
 * it reuses the player held by GlobOrderListService if there is one, and otherwise builds a
 * RunningOrderNotifier initialised with the application. It then maps orderCancleType to a reason
 * string, shows that string in tvCancelContent, passes it to CallBackReceiverCancel, and asks the
 * view model to load the order. Action 4096 hands control to OrderCancelService and closes the
 * page.
 */
package cn.seldenor.order.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import app.locator.ServiceLocator
import app.service.OrderCancelService
import app.util2.RunningOrderNotifier
import app.common.base.util.WindowUtil as WindowUtils
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderDialogReceiveOrderCancleBinding
import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel

/**
 * 展现订单取消原因对话框
 */
class OrderReceiveOrderCancleActivity : OrderBaseActivity<OrderReceiveOrderCancleViewModel, OrderDialogReceiveOrderCancleBinding>() {

    /**
     * Copied from the "type" extra in initData, 0 if absent.
     */
    var type = 0

    override fun bindData(savedInstanceState: Bundle?) {
        binding.vm = viewModel
    }

    override fun handleEvent(action: Int) {
        super.handleEvent(action)
        if (action == 4096) {
            // Cancel handling is delegated before finish, so the service gets this activity while
            // it is still alive.
            ServiceLocator.get(OrderCancelService::class.java).handleCancel(this)
            finish()
        }
    }

    override fun getLayout() = R.layout.order_dialog_receive_order_cancle

    /**
     * On each start the window gets the opening animation, is stretched to match the parent both
     * ways, and is then passed to WindowUtils.setupWindow.
     */
    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.windowAnimations = R.style.public_DialogOpenAnimation3
            window.attributes = lp
            val metrics = DisplayMetrics()
            val manager = windowManager
            manager?.defaultDisplay?.getMetrics(metrics)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            WindowUtils.setupWindow(window)
        }
    }


    override fun getViewModelClass() = OrderReceiveOrderCancleViewModel::class.java

    override fun initData() {
        val orderId = intent.getIntExtra("orderId", 0)
        //单例中有则直接拿，否则new出来
        if (GlobOrderListService().player == null) {
            viewModel.callback = RunningOrderNotifier()
            viewModel.callback?.init(application)
        } else {
            viewModel.callback = GlobOrderListService().player
        }

        val orderCancleType = intent.getIntExtra("orderCancleType", 0)

        // 1 driver, 2 overtime, 3 customer, 0 or missing means passenger; any other value leaves
        // the text as laid out and sends nothing to the callback.
        when (orderCancleType) {
            1 -> {
                binding.tvCancelContent.text = getString(R.string.public_order_cancel_by_driver)
                viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_by_driver))
            }

            2 -> {
                binding.tvCancelContent.text = getString(R.string.public_order_cancel_overtime)
                viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_overtime))
            }

            3 -> {
                binding.tvCancelContent.text = getString(R.string.public_order_cancel_by_customer)
                viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_by_customer))
            }

            0 -> {
                binding.tvCancelContent.text = getString(R.string.public_order_cancel_by_passenger)
                viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_by_passenger))
            }
        }
        type = intent.getIntExtra("type", 0)
        viewModel.initOrdeInfo(orderId)
    }
}
