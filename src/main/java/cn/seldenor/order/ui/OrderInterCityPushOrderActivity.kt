/*
 * Pops up a pushed intercity order over the lock screen: it takes the order id, shift id and
 * content text from the launching intent and has the view model load that order. The screen can
 * close in three ways: code 4096, the 20-second countdown started by code 4101 running out, or a
 * "cancelorder.action" broadcast. The first two also broadcast "intercityscanorder.action" with
 * the shift id. The notifier is finished by code 4096 and by the cancel broadcast, but not on
 * timeout. The activity owns both the countdown and the cancel receiver and releases them in
 * onDestroy.
 */
package cn.seldenor.order.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.WindowManager
import app.common.base.util.WindowUtil as WindowUtils
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityIntercityOrderPushBinding
import cn.seldenor.order.viewmodel.OrderIntercityOrderPushViewModel

class OrderInterCityPushOrderActivity : OrderBaseActivity<OrderIntercityOrderPushViewModel, OrderActivityIntercityOrderPushBinding>() {
    override fun getLayout(): Int = R.layout.order_activity_intercity_order_push

    override fun init() {
        // These flags wake the screen, lift the keyguard and keep the display on, so the order
        // shows on a locked device; fullscreen hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        cancelOrderReceiver = CancelOrderReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("cancelorder.action")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, RECEIVER_NOT_EXPORTED limits this receiver to broadcasts
            // from this app.
            registerReceiver(cancelOrderReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelOrderReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending onFinish from broadcasting and calling finish after the
        // activity is gone.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        cancelOrderReceiver?.let { unregisterReceiver(it) }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            val params = attributes
            // Assigning attributes back is what makes the window apply the new animation style.
            params.windowAnimations = R.style.public_DialogOpenAnimation3
            attributes = params

            val outMetrics = DisplayMetrics()
            this@OrderInterCityPushOrderActivity.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            // -1 is MATCH_PARENT, so the window fills the screen in both directions before
            // WindowUtils applies its settings.
            setLayout(-1, -1)
            WindowUtils.applyWindow(this)
        }
    }

    override fun getViewModelClass(): Class<OrderIntercityOrderPushViewModel> = OrderIntercityOrderPushViewModel::class.java

    override fun initView() {
        val orderId = intent.getIntExtra("orderId", 0)
        viewModel.setShiftId(intent.getIntExtra("shiftId", 0))
        // A missing content extra becomes an empty string, and a missing order id or shift id
        // becomes 0.
        viewModel.setContent(intent.getStringExtra("content") ?: "")
        viewModel.loadOrderDetail(orderId)
    }

    /**
     * ViewModel 绑定到View
     */
    override fun bindViewModel(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // Clears any timer that already exists, so a later startCountDown begins with no other
        // countdown pending.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    override fun handleCode(code: Int) {
        super.handleCode(code)
        when (code) {
            4096 -> {
                // The notifier is finished with false before the shift broadcast; if there is no
                // notifier, that step is skipped.
                viewModel.getNotifier()?.finish(false)
                val intent = Intent("intercityscanorder.action")
                intent.putExtra("shiftId", viewModel.getShiftId())
                sendBroadcast(intent)
                finish()
            }
            4101 -> startCountDown()
            else -> {
            }
        }
    }

    private fun startCountDown() {
        // Counts down 20000 ms with a tick every 1000 ms; on timeout it sends the same shift
        // broadcast as code 4096 but leaves the notifier alone.
        countDownTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onFinish() {
                val intent = Intent("intercityscanorder.action")
                intent.putExtra("shiftId", viewModel.getShiftId())
                sendBroadcast(intent)
                finish()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so with 19600 ms left the label ends
                // in 19s.
                binding.ivCommit.text = "${getString(R.string.order_i_see)} ${millisUntilFinished / 1000}s"
            }
        }
        countDownTimer?.start()
    }

    private var countDownTimer: CountDownTimer? = null

    private var cancelOrderReceiver: CancelOrderReceiver? = null

    inner class CancelOrderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any cancel broadcast, whatever its extras, finishes the notifier with the cancel
            // message and closes the screen.
            viewModel.getNotifier()?.finish(getString(R.string.order_order_cancel))
            finish()
        }
    }
}
