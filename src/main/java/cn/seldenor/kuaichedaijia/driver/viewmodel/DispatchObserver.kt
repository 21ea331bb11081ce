/*
 * Handles the reply to a request that sets the driver's car status to the status given at
 * construction. A failure, whether a non-zero code in onNext or an exception in onError, sets
 * warning 8197 and shows a toast. A zero code in onSuccess stores the new status, announces it and
 * refreshes.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.util2.SpUtils
import app.util2.ToastUtils
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.Dispatch

class DispatchObserver(private val mainViewModel: MainViewModel,
                                      private val status: Int, data: MutableLiveData<Results<Dispatch>>) : BaseObserver<Results<Dispatch>>(data) {


    override fun onNext(t: Results<Dispatch>) {
        super.onNext(t)
        // The toast uses the server msg when present, and otherwise status followed by message.
        if (t.code != 0) {
            mainViewModel.warningText.value = 8197
            if (t.msg != null) {
                ToastUtils.show(BaseApplication.instance(), t.msg!!)
            } else {
                ToastUtils.show(BaseApplication.instance(), t.status.toString() + "" + t.message)
            }
        }
    }

    override fun onSuccess(t: Results<Dispatch>) {
        if (t.code == 0) {
            // A change to status 1 is refused when declaring is enabled and the payload has
            // isDeclare 0; a null payload does not match this check and lets the change through.
            if (status == 1 && mainViewModel.declareEnabled == 1 && t.data?.isDeclare == 0) {
                //未申报，不能接单
                mainViewModel.warningText.value = 12295
                return
            }
            // The status is stored in memory and in SpUtils only after the declare check has
            // passed.
            mainViewModel.carStatus = status
            SpUtils.put(mainViewModel.application, AppConstants.carStatusKey(), status)
            if (mainViewModel.carStatus == 1) {
                mainViewModel.mapHelper?.setActive(false)
                // Speaks the text saved under driver_out, or the start-taking-orders string when
                // none is stored.
                mainViewModel.mapHelper?.speak(SpUtils.get(mainViewModel.application, "driver_out", mainViewModel.application.getString(R.string.public_start_taking_orders)).toString())
                val intent = Intent("userstatus.action")
                intent.putExtra("BizStatus", 3)
                intent.putExtra("OrderId", "0")
                mainViewModel.application.sendBroadcast(intent)
            } else if (mainViewModel.carStatus == 0) {
                mainViewModel.initDriverIndex(2)
            }
            // refreshStatus runs for every accepted status, including values other than 0 and 1.
            mainViewModel.refreshStatus()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        mainViewModel.warningText.value = 8197//网络异常
        ToastUtils.show(BaseApplication.instance(), mainViewModel.application.getString(R.string.public_network_anomalies))
    }
}
