/*
 * Shows a finished order: it reads the order id and appointment flag from the launching intent,
 * and the view model loads the evaluation and then the order detail. A "payorder.action" receiver
 * is registered in init and unregistered in onDestroy, and any such broadcast updates the pay
 * status text. Codes reaching handleCode either place a call to the view model's phone number or
 * open the bill detail screen for the same order.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityOrderOverBinding
import cn.seldenor.order.viewmodel.OrderOverVModel

class OrderOverActivity : OrderBaseActivity<OrderOverVModel, OrderActivityOrderOverBinding>() {
    override fun getLayout(): Int = R.layout.order_activity_order_over
    override fun init() {
        // The receiver is kept in a field so that onDestroy unregisters this exact instance.
        payResultReceiver = PayResultReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("payorder.action")
        // On Android 13 and later, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from
        // this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payResultReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        payResultReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun getViewModelClass(): Class<OrderOverVModel> = OrderOverVModel::class.java


    override fun initView() {
        // Both extras default to 0 when absent, and both loads use the id just stored.
        viewModel.setOrderId(intent.getIntExtra("orderId", 0))
        viewModel.setIsAppointment(intent.getIntExtra("isAppointment", 0))
        viewModel.loadEvaluation(viewModel.getOrderId())
        viewModel.loadOrderDetail(viewModel.getOrderId())
    }

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun handleCode(code: Int) {
        super.handleCode(code)
        when (code) {
            4096 -> {
                // No call is placed when the number is null.
                if (viewModel.getPhoneNumber() != null) {
                    callPhone(viewModel.getPhoneNumber()!!)
                }
            }
            4112 -> openBillDetail()
            else -> {
            }
        }
    }

    private fun openBillDetail() {
        // Passes the order id and appointment flag on, so the bill screen shows this order.
        val intent = Intent(this, OrderBillDetailActivity::class.java).apply {
            putExtra("orderId", viewModel.getOrderId())
            putExtra("isAppointment", viewModel.getIsAppointment())
        }
        startActivity(intent)
    }

    inner class PayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores the intent and joins the paid label and the travel costs label with no
            // separator.
            viewModel.getPayStatusText().set(getString(R.string.order_have_paid) +getString(R.string.order_travel_costs))
        }
    }

    var payResultReceiver: PayResultReceiver? = null
}
