/*
 * Confirms the bill at the end of a trip: initial UI setup arranges the fare views by
 * viewModel.payType and listens for in-app location broadcasts, and handleAction turns view-model
 * action codes into navigation, dialogs and broadcasts. The order id read in initViewData is
 * stored in viewModel.serviceType and sent on every outgoing intent, so initViewData has to run
 * before any action fires. Submitting goes through a confirmation dialog that shows the total
 * price and calls viewModel.submitBill(). When a finishing action arrives, the code marks the
 * audio recording finished, broadcasts the new order status and replaces this screen with
 * OrderEvaluationActivity.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import cn.seldenor.lpublic.view.audiorecord.audio.AudioRecordManager
import app.common.base.util.BigDecimalUtil
import app.base.common.util.task.BackgroundTaskHelper
import cn.seldenor.baselibrary.tools.inputfilter.AmountInputFilter
import cn.seldenor.lpublic.view.audiorecord.audio.state.AudioRecordStatus
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityConfirmBillBinding
import cn.seldenor.order.dialog.DeleteTipDialog
import cn.seldenor.order.viewmodel.OrderConfirmBillViewModel

/**
 * @Description 用户确认订单信息
 */

class OrderConfirmBillActivity : OrderBaseActivity<OrderConfirmBillViewModel, OrderActivityConfirmBillBinding>() {

    override fun getLayout(): Int {
        return R.layout.order_activity_confirm_bill
    }

    /**
     * Registered in init() and unregistered in onDestroy(), so it lives exactly as long as the
     * activity; onDestroy assumes init already set it.
     */
    var locationReceiver: LocationReceiver? = null
    //提交账单提示框
    var deleteTipDialog: DeleteTipDialog? = null
    //注册广播
    override fun init() {
        locationReceiver = LocationReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("cn.seldenor.lpublic.other.LocationForegroundService.Action")
        // On API 33 and later the receiver must declare its export state; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app, while older versions fall back to the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(locationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(locationReceiver, intentFilter)
        }

        binding.etCarFare.filters= arrayOf(AmountInputFilter(true,10000))
        binding.etBrifee.filters= arrayOf(AmountInputFilter(true,1000))
        binding.etParkingfee.filters= arrayOf(AmountInputFilter(true,1000))
        binding.etTollfee.filters= arrayOf(AmountInputFilter(true,1000))
        viewModel.getStS()

        // Payment types 2 and 4 hide the travel-cost line and car-price row and show the price,
        // while type 5 hides the price and shows the car-price row; any other value leaves the
        // layout defaults untouched.
        when (viewModel.payType) {
            2, 4 -> {
                binding.tvPasengerPay.visibility=View.VISIBLE
                binding.tvPasengerPay.text = getString(R.string.order_sure)
                //支付金额显示修改
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvOrderTravelCosts.visibility = View.GONE
                binding.tvPriceRemark.text = getString(R.string.order_confirm_bill_tips)
                binding.rlCarPrice.visibility=View.GONE
            }
            (5) -> {
                //显示完成订单文案
                binding.tvPrice.visibility = View.GONE
                binding.tvOrderTravelCosts.visibility = View.GONE
                binding.tvPriceRemark.text = getString(R.string.order_confirm_bill_tips2)

                binding.rlCarPrice.visibility=View.VISIBLE
                binding.tvPasengerPay.text = getString(R.string.order_sure)
            }
        }

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request whose result code is 8888 closes this screen, regardless of requestCode, so
        // the bill detail screen can end the whole confirm flow.
        if (resultCode == 8888){
            finish()
        }
    }

    override fun handleAction(code: Int) {
        super.handleAction(code)
        when (code) {
            4096 ->{
                createUserAgreementDialog()
            }
            12336 -> {
                createRecordTipDialog()
            }
            8224 -> {
                //后台创建的订单
                if (viewModel.sourceTag == "backstage") {
                    when (viewModel.payType) {
                        2, 4 -> {
                            binding.tvPasengerPay.text = getString(R.string.order_passengers_pay)
                            binding.tvPasengerPay.visibility=View.GONE
                            binding.tvPrice.visibility = View.VISIBLE
                            binding.tvOrderTravelCosts.visibility = View.VISIBLE
                            binding.tvPriceRemark.text = getString(R.string.order_confirm_bill_tips)
                            binding.rlCarPrice.visibility=View.GONE
                        }
                        5 ->{
                            //当支付方式为现金
                            binding.tvPrice.visibility=View.GONE
                            binding.tvOrderTravelCosts.visibility = View.GONE
                            binding.tvPriceRemark.text = getString(R.string.order_confirm_bill_tips2)
                            binding.rlCarPrice.visibility=View.VISIBLE
                            binding.tvPasengerPay.text = getString(R.string.order_pay_in_cash)
                        }
                    }
                }

            }
            // Broadcast tells listeners in this package that the order moved to orderStatus 3 and
            // strokeStatus 133, keyed by the order id kept in serviceType.
            8226 -> {
                val statusIntent = Intent("updateStatus")
                statusIntent.setPackage(packageName)
                statusIntent.putExtra("orderStatus", 3)
                statusIntent.putExtra("strokeStatus", 133)
                statusIntent.putExtra("mOrderId", viewModel.serviceType)
                sendBroadcast(statusIntent)
                openEvaluation()
            }
            4097 ->{
                // Recording is marked finished and the upload broadcast is sent before the status
                // broadcast, so the audio for this order is handed off before the screen is
                // replaced.
                val VoiceRecordFile = AudioRecordManager.getInstance()
                VoiceRecordFile.setRecordStatus(AudioRecordStatus.AUDIO_RECORD_FINISH)
                //需要上传文件

                requestRecordAudio()
                val statusIntent = Intent("updateStatus")
                statusIntent.setPackage(packageName)
                statusIntent.putExtra("orderStatus", 3)
                statusIntent.putExtra("strokeStatus", 133)
                statusIntent.putExtra("mOrderId", viewModel.serviceType)
                sendBroadcast(statusIntent)
                openEvaluation()
            }
            16448 -> {
                // BackgroundTaskHelper.execute is run on a new plain thread, so the work stays off
                // the main thread and any UI change it makes must post back itself.
                Thread {
                    BackgroundTaskHelper.getInstance().execute(this@OrderConfirmBillActivity)
                }.start()
            }
        }
    }

    private fun requestRecordAudio() {
        // The upload is requested only by an in-package broadcast carrying the order id; whichever
        // receiver handles "ali_oss_update_audio" does the actual upload.
        val intent = Intent("ali_oss_update_audio")
        intent.setPackage(packageName)
        intent.putExtra("orderId",viewModel.serviceType)
        sendBroadcast(intent)
    }

    //1001  跳转详情
    private fun createUserAgreementDialog() {
        // Opens the bill detail for result with request code 1001 and passes the current location
        // and fee values along, so a result of 8888 from it reaches onActivityResult.
        val intent = Intent(this,OrderBillDetailActivity::class.java)
        intent.putExtra("orderId",viewModel.serviceType)
        intent.putExtra("location",viewModel.location)
        intent.putExtra("isConfirmBill",1)
        intent.putExtra("isAppointment",viewModel.billStatus)
        intent.putExtra("tollFeeDouble",viewModel.nightFee)
        intent.putExtra("briFeeDouble",viewModel.tollFee)
        intent.putExtra("parkingFeeDouble",viewModel.mileFee)
        startActivityForResult(intent,1001)
    }

    //弹出提示框
    private fun createRecordTipDialog() {
        if (deleteTipDialog == null) {
            // The total is formatted to 2 decimal places once, when the dialog is first built.
            // onConfirm does not dismiss or clear the dialog, while cancel does both.
            deleteTipDialog = DeleteTipDialog(BigDecimalUtil.format3(viewModel.totalPrice, 2), object : DeleteTipDialog.OnDeleteListener {
                override fun onConfirm() {
                    viewModel.submitBill()
                }

                override fun cancel() {
                    deleteTipDialog?.dismiss()
                    deleteTipDialog = null
                }
            })
        }
        // Works as a toggle: if the dialog is already added it is dismissed, otherwise it is shown
        // on the activity's fragment manager.
        deleteTipDialog?.run {
            if (isAdded)
                dismiss()
            else
                deleteTipDialog?.showDialog(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(locationReceiver)
        //停止录音
        val VoiceRecordFile =AudioRecordManager.getInstance()
        VoiceRecordFile.setRecordStatus(AudioRecordStatus.AUDIO_RECORD_STOP)
        super.onDestroy()
    }

    override fun getViewModelClass(): Class<OrderConfirmBillViewModel> =
            OrderConfirmBillViewModel::class.java

    override fun initViewData() {
        // A missing "orderId" extra yields 0, which is then sent on every later intent and
        // broadcast.
        viewModel.serviceType = intent.getIntExtra("orderId", 0)
        // The order price is only initialised when payType is not 5, the cash case that shows the
        // car-price row instead.
        if(viewModel.payType!=5){
            viewModel.initOrdePrice()
        }
        viewModel.billStatus = intent.getIntExtra("isAppointment",0)
        //定位信息
        viewModel.location = intent.getParcelableExtra("location")
        binding.etTollfee.apply {
            filters= arrayOf(AmountInputFilter())
        }
        binding.etBrifee.apply {
            filters= arrayOf(AmountInputFilter())
        }
        binding.etParkingfee.apply {
            filters= arrayOf(AmountInputFilter())
        }
    }
    //跳转到评价界面
    private fun openEvaluation() {
        // finish() right after startActivity means back navigation from the evaluation screen
        // skips this confirm screen.
        val intent = Intent(this,OrderEvaluationActivity::class.java)
        intent.putExtra("orderId",viewModel.serviceType)
        intent.putExtra("isAppointment",viewModel.billStatus)
        startActivity(intent)
        finish()
    }

    override fun bindViewModel(dataBinding: Bundle?) {
        binding.setViewModel(viewModel)
    }




    inner class LocationReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // getParcelableExtra returns null when the broadcast lacks "location", which would
            // clear the last known location.
            viewModel.location = intent.getParcelableExtra("location")
        }
    }


}
