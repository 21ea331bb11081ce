/*
 * Shows an order's bill and handles the steps that follow it. init registers a location receiver,
 * copies the order id, appointment flag and three fee amounts from the launching intent into the
 * view model, asks it to refresh the price, then sets the two payment labels from payType. Until
 * onDestroy unregisters it, each location broadcast overwrites the view model's location.
 * View-model events drive the rest: one ends recording, broadcasts the upload and status, then
 * opens the evaluation screen and closes; others re-apply the labels, open a web view, or toggle a
 * confirm dialog showing the trip fee.
 */
package cn.seldenor.order.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat

import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.view.audiorecord.audio.state.AudioRecordStatus
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivitBillDetailBinding
import cn.seldenor.order.dialog.DeleteTipDialog
import cn.seldenor.order.viewmodel.OrderBillDetailViewModel

import app.common.base.util.BigDecimalUtil
import cn.seldenor.lpublic.view.audiorecord.audio.AudioRecordManager

/**
 * 账单详情
 */
class OrderBillDetailActivity : OrderBaseActivity<OrderBillDetailViewModel, OrderActivitBillDetailBinding>() {

    override fun getLayout(): Int = R.layout.order_activit_bill_detail

    /**
     * Created in init and unregistered in onDestroy; each location it receives replaces the view
     * model's location.
     */
    var locationReceiver: LocationReceiver? = null
    /**
     * Built lazily by createRecordTipDialog and reset to null only by its cancel callback.
     */
    var deleteTipDialog: DeleteTipDialog? = null

    override fun bindViewModel(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun getViewModelClass(): Class<OrderBillDetailViewModel> {
        return OrderBillDetailViewModel::class.java
    }

    override fun setupReceiver() {
    }

    override fun init() {
        locationReceiver = LocationReceiver()
        // The action string must equal the one the location service sends; RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering to it.
        val intentFilter = IntentFilter("cn.seldenor.lpublic.other.LocationForegroundService.Action")
        ContextCompat.registerReceiver(
            this,
            locationReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Missing extras fall back to 0 or 0.0, so a launch without fees starts the view model
        // with zero amounts.
        mViewModel.orderId = intent.getIntExtra("orderId", 0)
        mViewModel.isAppointment = intent.getIntExtra("isAppointment", 0)
        mViewModel.extraFee = intent.getDoubleExtra("tollFeeDouble", 0.0)
        mViewModel.baseFare = intent.getDoubleExtra("briFeeDouble", 0.0)
        mViewModel.surcharge = intent.getDoubleExtra("parkingFeeDouble", 0.0)
        // Only a bill opened for confirmation (isConfirmBill == 1) takes its first location from
        // the intent; otherwise the location arrives later through the receiver.
        if (intent.getIntExtra("isConfirmBill", 0) == 1)
            mViewModel.location = intent.getParcelableExtra("location")
        // payType is read only after this call, so the label choice below follows whatever state
        // the refresh leaves.
        mViewModel.refreshOrderPrice()
        // payType 2 or 4 shows both labels only when confirming and hides them otherwise; 5 sets
        // the cash and online texts; any other value leaves the layout unchanged.
        when (mViewModel.payType) {
            2, 4 -> if (intent.getIntExtra("isConfirmBill", 0) == 1) {
                mBinding.tvPasengerPay.visibility = View.VISIBLE
                mBinding.tvPasengerPay.text = getString(R.string.order_passengers_pay)
                mBinding.tvDriverPay.visibility = View.VISIBLE
                mBinding.tvDriverPay.text = getString(R.string.order_driver_paid)
            } else {
                mBinding.tvPasengerPay.visibility = View.GONE
                mBinding.tvDriverPay.visibility = View.GONE
            }
            5 -> {
                mBinding.tvPasengerPay.text = getString(R.string.order_pay_in_cash)
                mBinding.tvDriverPay.visibility = View.VISIBLE
                mBinding.tvDriverPay.text = getString(R.string.order_online_payment)
            }
        }
    }

    /**
     * 接收定位服务广播的位置
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // getParcelableExtra returns null when the extra is absent, so the view model's
            // location can become null here.
            val location = intent.getParcelableExtra<Location>("location")
            mViewModel.location = location
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(locationReceiver)
    }

    /**
     * 广播通知上传本单录音
     */
    private fun requestRecordAudio() {
        // setPackage limits the broadcast to receivers inside this app.
        val intent1 = Intent("ali_oss_update_audio")
        intent1.setPackage(packageName)
        intent1.putExtra("orderId", mViewModel.orderId)
        sendBroadcast(intent1)
    }

    /**
     * 显示或关闭带总价的确认弹窗
     */
    private fun createRecordTipDialog() {
        // The trip fee is formatted once, when the dialog is first built, so a later tripFee
        // change appears only after cancel clears the field.
        if (deleteTipDialog == null) {
            deleteTipDialog = DeleteTipDialog(
                BigDecimalUtil.format3(mViewModel.tripFee, 2),
                object : DeleteTipDialog.OnDeleteListener {
                    override fun onConfirm() {
                        mViewModel.dispatchPayType()
                    }

                    override fun cancel() {
                        deleteTipDialog?.dismiss()
                        deleteTipDialog = null
                    }
                }
            )
        }
        // Acts as a toggle: a dialog already added is dismissed, otherwise it is shown; onConfirm
        // does not clear the field, so the same instance is reused next time.
        if (deleteTipDialog?.isAdded == true) {
            deleteTipDialog?.dismiss()
        } else {
            deleteTipDialog?.showDialog(supportFragmentManager)
        }
    }

    /**
     * 跳转到评价页并关闭当前页
     */
    private fun createUserAgreementDialog() {
        startActivity(Intent(this, OrderEvaluationActivity::class.java).apply {
            putExtra("orderId", mViewModel.orderId)
            putExtra("isAppointment", mViewModel.isAppointment)
        })
        // The result is set before finish so the caller receives code 8888.
        setResult(8888)
        finish()
    }


    override fun handleEvent(event: Int) {
        super.handleEvent(event)
        when (event) {
            // Order matters: recording is marked finished, the upload for this order is requested,
            // the status broadcast goes out, and only then does the screen close.
            4097 -> {

                val audioRecordManager: AudioRecordManager =
                    AudioRecordManager.getInstance()
                audioRecordManager.setStatus(AudioRecordStatus.AUDIO_RECORD_FINISH)
                requestRecordAudio()//结束录音
                // Carries orderStatus 3, strokeStatus 133 and the order id, kept inside this app
                // by setPackage.
                val intent = Intent("updateStatus")
                intent.setPackage(packageName)
                intent.putExtra("orderStatus", 3)
                intent.putExtra("strokeStatus", 133)
                intent.putExtra("mOrderId", mViewModel.orderId)
                sendBroadcast(intent)
                createUserAgreementDialog()
            }
            8224 -> {
                // Labels are re-applied only for the "backstage" platform; unlike init, payType 5
                // also hides the passenger label.
                if (mViewModel.platform == "backstage") {
                    when (mViewModel.payType) {
                        2, 4 -> {
                            // intent here is the activity's launching intent, not a broadcast.
                            if (intent.getIntExtra("isConfirmBill", 0) == 1) {
                                mBinding.tvPasengerPay.visibility = View.VISIBLE
                                mBinding.tvPasengerPay.text =
                                    getString(R.string.order_passengers_pay)
                                mBinding.tvDriverPay.visibility = View.VISIBLE
                                mBinding.tvDriverPay.text = getString(R.string.order_driver_paid)
                            } else {
                                mBinding.tvPasengerPay.visibility = View.GONE
                                mBinding.tvDriverPay.visibility = View.GONE
                            }
                        }
                        5 -> {
                            mBinding.tvPasengerPay.visibility = View.GONE
                            mBinding.tvPasengerPay.text = getString(R.string.order_pay_in_cash)
                            mBinding.tvDriverPay.visibility = View.VISIBLE
                            mBinding.tvDriverPay.text = getString(R.string.order_online_payment)
                        }
                    }
                }
            }
            12336 -> {
               SeldenorWebView.start(this, 1)
            }
            12337 -> {
                createRecordTipDialog()
            }
        }
    }
}
