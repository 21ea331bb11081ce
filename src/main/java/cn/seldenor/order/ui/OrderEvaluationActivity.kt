/*
 * Rates a finished order: initViewData reads the order id and trip status from the intent and asks
 * the view model to load the order and common passengers. Tapping a comment label toggles its
 * selected state and background through the adapter's click callback. Actions routed through
 * handleAction place a call, publish the rating, or open the bill detail. PaidReceiver listens for
 * an in-app payment broadcast and switches the pay status text to paid while the screen is alive.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import app.callback2.BaseBean
import cn.seldenor.lpublic.view.AutoBindingRecycleView
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityEvaluationBinding
import cn.seldenor.order.viewmodel.OrderEvaluationViewModel

/**
 * @功能描述 订单的评价界面
 */

class OrderEvaluationActivity : OrderBaseActivity<OrderEvaluationViewModel,OrderActivityEvaluationBinding>(), BindingRecycleViewAdapter.OnItemClickListener {

    /**
     * Registered in init() and unregistered in onDestroy(); the null-safe unregister skips the
     * call if init never ran.
     */
    var paidReceiver: PaidReceiver? = null


    override fun getLayout(): Int = R.layout.order_activity_evaluation

    override fun init() {
        paidReceiver = PaidReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("payorder.action")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(paidReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(paidReceiver,intentFilter)
        }
        // The click listener is attached only when the list's adapter is a
        // BindingRecycleViewAdapter; any other adapter leaves label taps unhandled.
        findViewById<AutoBindingRecycleView>(R.id.rv_evaluation).adapter.run {
            if (this is BindingRecycleViewAdapter<*>)
                this.setOnItemClickListener(this@OrderEvaluationActivity)
        }

    }

    override fun getViewModelClass(): Class<OrderEvaluationViewModel> =OrderEvaluationViewModel::class.java

    override fun initViewData() {
        // Source type 6 marks a cross-city order, which shows the intercity group and hides the
        // order name. The check reads mSourceType as it stands before loadOrderInfo is called.
        if (viewModel.mSourceType == 6) {
            //表示跨城订单评分
            binding.groupIntercity.visibility = View.VISIBLE
            binding.tvOrderName.visibility = View.GONE
        } else {
            binding.groupIntercity.visibility = View.GONE
            binding.tvOrderName.visibility = View.VISIBLE
        }
        viewModel.orderId = intent.getIntExtra("orderId", 0)
        viewModel.tripStatus = intent.getIntExtra("isAppointment",0)
        viewModel.loadOrderInfo(viewModel.orderId)
        viewModel.loadCommonPassengers()
    }

    override fun bindViewModel(dataBinding: Bundle?) {
        binding.setViewModel(viewModel)
    }

    //点击的时候
    override fun toggleSelect(iBean: BaseBean) {
        // Each tap flips isSelect and swaps the background to match, gray for unselected and the
        // highlighted drawable for selected; beans that are not CommentLabel are ignored.
        if (iBean is OrderEvaluationViewModel.CommentLabel) {
            if (iBean.isSelect.get()) {
                iBean.isSelect.set(false)

                iBean.background.set(R.drawable.order_btn_rectangle_gray_5)
            } else {
                iBean.isSelect.set(true)
                iBean.background.set(R.drawable.order_radius_bgede_d5)
            }
        }
    }


    override fun handleAction(code: Int) {
        super.handleAction(code)
        when(code) {
            //拨打电话
            4096 ->{
                // No call is placed when mobile is null.
                viewModel.mobile?.run {
                    callPhone(this)
                }

            }
            //发布评论
            4097 ->{
                //通知更新订单状态
                val statusIntent = Intent("updateStatus")
                // Order status 3 is passed through unchanged; any other status is reported as 7,
                // with strokeStatus 134 marking that the rating was published.
                if (viewModel.orderStatus == 3) {
                    statusIntent.putExtra("orderStatus", viewModel.orderStatus)
                } else {
                    statusIntent.putExtra("orderStatus", 7)
                }
                statusIntent.putExtra("strokeStatus", 134)
                statusIntent.putExtra("mOrderId", viewModel.orderId)
                sendBroadcast(statusIntent)

                openEvaluationDetail()
                // Finishing after starting the detail screen removes this screen from the back
                // stack, so the order cannot be rated twice from back navigation.
                finish()
            }
            //点击账单详情
            4112 ->{
                getUserAgreementDialog()
            }
        }

    }

    //点击账单详情
    private fun getUserAgreementDialog() {
        val intent = Intent(this, OrderBillDetailActivity::class.java)
        intent.putExtra("orderId",viewModel.orderId)
        intent.putExtra("isAppointment",viewModel.tripStatus)
        startActivity(intent)
    }
    private fun openEvaluationDetail() {
        val intent = Intent(this, OrderEvaluationDetailActivity::class.java)
        intent.putExtra("orderId",viewModel.orderId)
        intent.putExtra("isAppointment",viewModel.tripStatus)
        startActivity(intent)
    }


    inner class PaidReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The broadcast content is ignored; receiving any "payorder.action" sets the status
            // text to the paid string followed by the travel costs string.
            viewModel.payStatusText.set(getString(R.string.order_have_paid) + getString(R.string.order_travel_costs))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paidReceiver?.apply {
            unregisterReceiver(this)
        }
    }


}
