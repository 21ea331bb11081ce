/*
 * Shows a QR code for a shift and closes when a matching scan broadcast arrives. init reads the
 * shift id, asks the view model for the QR content and registers ScanOrderReceiver; onDestroy
 * unregisters it and clears pending permission subscriptions. Code 4128 asks for permissions and
 * then renders and saves the QR image.
 */
package cn.seldenor.kuaichedaijia.driver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast

import cn.seldenor.kuaichedaijia.driver.databinding.ActivityQcodeBinding
import cn.seldenor.kuaichedaijia.driver.viewmodel.MyQcodeViewModel

import app.util2.ToastUtils
import app.util2.ValidateUtils

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class QCodeActivity : MainBaseActivity<MyQcodeViewModel, ActivityQcodeBinding>() {

    /**
     * Both permissions must be granted before the QR bitmap is saved.
     */
    val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Holds the permission request subscriptions so onDestroy can clear them.
     */
    private val disposables = CompositeDisposable()

    override fun onMessageEvent(code: Int) {
        super.onMessageEvent(code)
        when (code) {
            4112 -> {
                finish()
                // The same animation is used for both arguments of the transition.
                overridePendingTransition(R.anim.public_push_top_out, R.anim.public_push_top_out)
            }
            4128 -> {
                getGpsTipDialog()
            }
        }
    }

    override fun init() {
        // A missing extra gives 0, and a broadcast without shiftId also reads as 0, so those two
        // cases match each other.
        viewModel.shiftId = intent.getIntExtra("ORDER_SHIFT_ID", 0)
        viewModel.requestQrCode()
        /**
         *  注册广播
         */
        scanOrderReceiver = ScanOrderReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("intercityscanorder.action")
        registerReceiver(scanOrderReceiver, intentFilter)
    }

    private fun getGpsTipDialog() {
        val helper = RxPermissions(this)
        // RxPermissions emits true only when every requested permission is granted.
        val disposable = helper.request(*permissions).subscribe {
            if (it) {
                // The bitmap comes back as msg.obj on a main-looper Handler, so the save and the
                // toast run on the UI thread.
                ValidateUtils.createQrCode(viewModel.qrCodeContent.get(), object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        val bitmap = msg.obj as Bitmap
                        ValidateUtils.saveBitmap(application, bitmap)
                        ToastUtils.showToast(application, application.getString(R.string.save_successfully))
                    }
                })
            } else {
                Toast.makeText(this, R.string.public_permission_photo, Toast.LENGTH_SHORT).show()
            }
        }
        disposable.addTo(disposables)
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        /**
         * 注销广播
         */
        unregisterReceiver(scanOrderReceiver)
        disposables.clear()
    }

    override fun getViewModelClass(): Class<MyQcodeViewModel> {
        return MyQcodeViewModel::class.java
    }

    override fun initBinding(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
    }

    override fun getLayout(): Int = R.layout.activity_qcode


    var scanOrderReceiver: ScanOrderReceiver? = null

    inner class ScanOrderReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                //班次扫码上车成功
                "intercityscanorder.action" -> {
                    // Only a scan for this activity's shift closes it; broadcasts for other shifts
                    // are ignored.
                    if (intent.getIntExtra("shiftId", 0) == viewModel.shiftId) {
                        finish()
                    }
                }
                else -> {
                }
            }
        }
    }


}
