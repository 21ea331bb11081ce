/*
 * Shows the evaluation and detail of one order: it reads the order id and appointment flag from
 * the launching intent, and the view model loads both the order detail and its evaluation. A
 * receiver for the "payorder.action" broadcast lives from init until onDestroy, and any such
 * broadcast rewrites the view model's pay status text. Codes reaching handleCode each pick one
 * action: opening the bill detail screen, placing a call, or telling the lifecycle listener to
 * hide or show and then finishing. The bill screen and the order type checks read their values
 * back from the view model.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import app.service.LifecycleService
import app.util2.ActivityTracker
import app.util2.DebugLog
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityEvaluationDetailBinding
import cn.seldenor.order.dialog.HideNumberDialog
import cn.seldenor.order.dialog.HideNumberOtherDialog
import cn.seldenor.order.viewmodel.OrderEvaluationDetailViewModel
import servicelocator.getLifecycleListener

class OrderEvaluationDetailActivity : OrderBaseActivity<OrderEvaluationDetailViewModel, OrderActivityEvaluationDetailBinding>() {
    override fun getLayout(): Int = R.layout.order_activity_evaluation_detail
    override fun init() {
        // The receiver is kept in a field so that onDestroy unregisters this same instance.
        payResultReceiver = PayResultReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("payorder.action")
        // Android 13 adds an export flag to registerReceiver, and RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out; older versions use the two-argument call.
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

    override fun getViewModelClass(): Class<OrderEvaluationDetailViewModel> = OrderEvaluationDetailViewModel::class.java
    override fun initView() {
        // Type 6 shows the intercity group and hides the plain order name, and every other type
        // does the reverse.
        if (viewModel.getOrderType() == 6) {//城际订单
            binding.groupIntercity.visibility = View.VISIBLE
            binding.tvOrderName.visibility = View.GONE

        } else {
            binding.groupIntercity.visibility = View.GONE
            binding.tvOrderName.visibility = View.VISIBLE
        }



        // When an extra is missing, the order id and the appointment flag both fall back to 0, and
        // both loads then run with that id.
        viewModel.setOrderId(intent.getIntExtra("orderId", 0))
        viewModel.setIsAppointment(intent.getIntExtra("isAppointment", 0))
        viewModel.loadOrderDetail(viewModel.getOrderId())
        viewModel.loadEvaluation(viewModel.getOrderId())

        // The complete and reset views follow the same type 6 split as the group above.
        if (viewModel.getOrderType() == 6) {//城际订单
            binding.tvComplete.visibility = View.GONE
            binding.tvReset.visibility = View.GONE
        } else {
            binding.tvComplete.visibility = View.VISIBLE
            binding.tvReset.visibility = View.VISIBLE
        }
    }

    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    /**
     * Forwards the stored order id and appointment flag so that the bill detail screen loads the
     * same order.
     */
    private fun openBillDetail() {
        val intent = Intent(this, OrderBillDetailActivity::class.java).apply {
            putExtra("orderId", viewModel.getOrderId())
            putExtra("isAppointment", viewModel.getIsAppointment())
        }
        startActivity(intent)
    }

    /**
     * 隐藏号码
     */
    var hideNumberDialog: HideNumberDialog? = null

    /**
     * 隐藏号码
     */
    var hideNumberOtherDialog: HideNumberOtherDialog? = null

    /**
     * The base handler runs first; codes not listed here do nothing more.
     */
    override fun handleCode(code: Int) {
        super.handleCode(code)
        when (code) {
            4099 -> openBillDetail()
            4096, 4101 -> {
                // A null phone number skips the call with no message; the number is read a second
                // time for the call itself.
                if (viewModel.getPhoneNumber() != null) {
                    callPhone(viewModel.getPhoneNumber()!!)
                }
            }
            4097 -> {
                // If get() yields no listener, the hide callback is skipped but the activity still
                // finishes.
                val listener = LifecycleService::class.java.getLifecycleListener().get()
                listener?.onHide()
                finish()
            }
            4098 -> {
                DebugLog.e("获当前所有 存在类----"+ActivityTracker.getActivityCls())
                val listener = LifecycleService::class.java.getLifecycleListener().get()
                listener?.onShow()
                finish()
            }
            else -> {

            }
        }
    }

    inner class PayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The intent's contents are ignored; the text becomes the paid label and the travel
            // costs label joined with no separator.
            viewModel.getPayStatusText().set(getString(R.string.order_have_paid) + getString(R.string.order_travel_costs))
        }
    }

    var payResultReceiver: PayResultReceiver? = null

}
