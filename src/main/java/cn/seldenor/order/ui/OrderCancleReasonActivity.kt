/*
 * Lets the user choose a reason for cancelling an order and returns it to the caller.
 * setupReceiver asks the view model to load the reasons and registers a receiver for the in-app
 * "finish" action. Event 4096 puts the chosen reason text and the isPersonal flag into a RESULT_OK
 * intent and finishes. A "finish" broadcast calls the app service's lifecycle listener onShow,
 * removes this activity from that service, then closes the page.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat

import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityOrderCancleReasonBinding
import cn.seldenor.order.viewmodel.OrderCancleReasonViewModel

import app.locator.ServiceLocator
import app.service.LifecycleService as AppService

/**
 * 订单取消原因
 */
class OrderCancleReasonActivity :
    OrderBaseActivity<OrderCancleReasonViewModel, OrderActivityOrderCancleReasonBinding>() {
    override fun getLayout(): Int = R.layout.order_activity_order_cancle_reason

    /**
     * Created and registered in setupReceiver.
     */
    private var cancelReceiver: CancelReceiver? = null

    override fun bindViewModel(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun handleEvent(event: Int) {
        super.handleEvent(event)
        when (event) {
            4096 -> {
                val intent = Intent()
                intent.putExtra(
                    "orderCancleReason",
                    mViewModel.cancelReason!!.reason
                )
                intent.putExtra("isPersonal", mViewModel.isPersonal)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun getViewModelClass(): Class<OrderCancleReasonViewModel> {
        return OrderCancleReasonViewModel::class.java
    }

    override fun setupReceiver() {
        // Reasons are requested before the receiver is registered, and the page can be closed by
        // "finish" at any point afterwards.
        mViewModel.loadReasons()
        cancelReceiver = CancelReceiver()
        val filter = IntentFilter()
        filter.addAction("finish")
        ContextCompat.registerReceiver(
            this,
            cancelReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * 收到 "finish" 广播时关闭页面
     */
    inner class CancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                // The filter only adds "finish", and any other action falls through with no
                // effect.
                intent.action == "finish" -> {
                    // The safe call skips onShow when the service has no lifecycle listener.
                    ServiceLocator.get(AppService::class.java)
                        .getLifecycleListener()
                        ?.onShow()
                    ServiceLocator.get(AppService::class.java)
                        .removeActivity(this@OrderCancleReasonActivity)
                    finish()
                }
            }
        }
    }

    /**
     * Nothing runs here; loading and registration happen in setupReceiver.
     */
    override fun init() {
    }


}
