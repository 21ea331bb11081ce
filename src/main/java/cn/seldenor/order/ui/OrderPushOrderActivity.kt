/*
 * Shows a pushed order, can wake the screen and appear over the lock screen, and reacts to integer
 * action codes in handleEvent by opening another screen or closing. init registers a receiver for
 * "cancelorder.action" broadcasts. initData copies the order id, location and type from the
 * launching intent into the view model and calls updateStatus(1, orderId). Action 4101 with
 * orderStatus 2 starts a 30-second countdown on the commit button, and the page closes when it
 * ends unless isGrabbed is set. onDestroy cancels the timer and unregisters the receiver.
 */
package cn.seldenor.order.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.locator.ServiceLocator
import app.service.OrderArriveService
import app.service.OrderMeetService
import app.service.OrderStartService
import app.util2.ToastUtils
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderFragmentOrderPushBinding
import cn.seldenor.order.viewmodel.OrderPushViewModel

/**
 * 推单页
 */
class OrderPushOrderActivity : OrderBaseActivity<OrderPushViewModel, OrderFragmentOrderPushBinding>() {

    /**
     * Assigned only in getRecordTipDialog; bindData and onDestroy cancel it and reset it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 根据订单状态显示抢单倒计时
     */
    private fun getRecordTipDialog() {
        // Status 2 shows the close icon and starts the countdown; any other status shows the other
        // button and a fixed start label with no timer.
        if (viewModel.orderStatus == 2) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivNoCommit.visibility = View.INVISIBLE
            // Thirty one-second ticks, 30000 ms in all. Integer division means a tick with 12345
            // ms left shows "12s".
            countDownTimer = object : CountDownTimer(1000L * 30, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    if (!viewModel.isGrabbed) {
                        // The label is the right-now string, a line break, then the whole seconds
                        // left; once isGrabbed is true each tick shows the grabbing text instead.
                        binding.ivCommit.text = SpannableUtil.getSizeSpannable(
                            this@OrderPushOrderActivity, 30,
                            getString(R.string.public_order_right_now) + "\n" + millisUntilFinished / 1000 + "s",
                            getString(R.string.public_order_right_now)
                        ).toString()
                    } else {
                        binding.ivCommit.text = getString(R.string.public_grabing_order)
                    }
                }

                override fun onFinish() {
                    // If nothing has been grabbed when the 30 s run out, the page closes itself;
                    // after a grab, closing is left to the action codes.
                    if (!viewModel.isGrabbed) {
                        finish()
                    }
                }
            }
            countDownTimer?.start()
        } else {
            binding.ivClose.visibility = View.GONE
            binding.ivNoCommit.visibility = View.VISIBLE
            binding.ivCommit.text = getString(R.string.public_start_stroke)
        }
    }

    /**
     * 跳转确认账单页
     */
    private fun getUserAgreementDialog() {
        // Passes the order id, location and appointment flag on, then finishes so this page does
        // not stay in the back stack.
        val intent = Intent(this, OrderConfirmBillActivity::class.java)
        intent.putExtra("orderId", viewModel.orderId)
        intent.putExtra("location", viewModel.location)
        intent.putExtra("isAppointment", viewModel.isAppointment)
        startActivity(intent)
        finish()
    }

    /**
     * 按订单状态跳转对应页面
     */
    private fun requestRecordAudio() {

        // orderState picks the service: 5 start, 4 arrive, 2 meet, each given the same id,
        // location and 0x2000. Any other state opens nothing, but the page still finishes.
        // location!! throws if initData received no "location" extra, and a service that
        // ServiceLocator cannot supply is skipped.
        when (viewModel.orderState) {
            5 -> {
                ServiceLocator.get(OrderStartService::class.java)?.openOrder(this, viewModel.orderId, viewModel.location!!, 0x2000)
            }
            4 -> {
                ServiceLocator.get(OrderArriveService::class.java)?.openOrder(this, viewModel.orderId, viewModel.location!!, 0x2000)
            }
            2 -> {
                ServiceLocator.get(OrderMeetService::class.java)?.openOrder(this, viewModel.orderId, viewModel.location!!, 0x2000)
            }
        }
        finish()

    }

    override fun handleEvent(action: Int) {
        super.handleEvent(action)
        // super.handleEvent runs first for every code. 4097 and 4103 only close the page, 4098
        // shows a cancellation toast first, and unlisted codes do nothing more here.
        when (action) {
            4099 -> getUserAgreementDialog()

            4097 -> finish()

            4100 -> requestRecordAudio()

            4101 -> getRecordTipDialog()

            4098 -> {
                ToastUtils.show(this, getString(R.string.order_order_cancel))
                finish()
            }

            4103 -> finish()
        }

    }

    override fun getLayout() = R.layout.order_fragment_order_push

    /**
     * These flags let the page turn the screen on, show above the keyguard and keep the screen on
     * while it is visible.
     */
    override fun init() {
        // 防息屏
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        cancelReceiver = CancelReceiver()
        //注册广播
        val filter = IntentFilter()
        filter.addAction("cancelorder.action")
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver; it is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, cancelReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, so the timer cannot touch binding or
        // call finish after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        cancelReceiver?.let { unregisterReceiver(it) }
    }


    override fun getViewModelClass() = OrderPushViewModel::class.java

    override fun initData() {
        // Missing extras give orderId 0, type 0 and a null location.
        viewModel.orderId = intent.getIntExtra("orderId", 0)
        viewModel.location = intent.getParcelableExtra("location")
        viewModel.type = intent.getIntExtra("type", 0)
        viewModel.updateStatus(1, viewModel.orderId)
    }
    private var cancelReceiver : CancelReceiver?=null
    override fun bindData(savedInstanceState: Bundle?) {
        binding.vm = viewModel
        // Drops any timer left from an earlier run before the view model is bound.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Every cancel broadcast closes the page, but only one whose orderId matches passes a reason
     * to the callback. Types 1, 2, 3 and 0 map to the driver, overtime, customer and passenger
     * strings, and other types send nothing. Missing extras read as 0, so a broadcast with no type
     * counts as a passenger cancel, and one with no id matches only when this page's orderId is
     * also 0.
     */
    inner class CancelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val orderId = intent?.getIntExtra("orderId", 0) ?: 0
            val cancelType = intent?.getIntExtra("orderCancleType", 0) ?: 0
            if (viewModel.orderId == orderId) {
                when (cancelType) {
                    1 -> {
                        viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_by_driver))
                    }

                    2 -> {
                        viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_overtime))
                    }

                    3 -> {
                        viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_by_customer))
                    }

                    0 -> {
                        viewModel.callback?.CallBackReceiverCancel(getString(R.string.public_order_cancel_by_passenger))
                    }
                }
                finish()
            } else {
                //不是本订单直接finish
                finish()
            }
        }
    }
}
