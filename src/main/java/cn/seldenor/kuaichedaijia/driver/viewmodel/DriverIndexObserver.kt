/*
 * Reacts to a driver-index reply only when its code is zero. For status 2 it deactivates the map
 * helper, broadcasts BizStatus 4 with OrderId 0, and speaks the stored driver_collect text or a
 * stop-taking-orders default. For any status it then hands the status and payload to
 * refreshDriverIndex.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.content.Intent
import app.util2.SpUtils
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex

class DriverIndexObserver(private val mainViewModel: MainViewModel,
                                         private val status: Int) : BaseObserver<Results<DriverIndex>>() {


    override fun onSuccess(t: Results<DriverIndex>) {
        if (t.code == 0) {
            if (status == 2) {
                mainViewModel.mapHelper?.setActive(false)
                val intent = Intent("userstatus.action")
                intent.putExtra("BizStatus", 4)
                intent.putExtra("OrderId", "0")
                mainViewModel.application.sendBroadcast(intent)
                mainViewModel.mapHelper?.speak(SpUtils.get(mainViewModel.application, "driver_collect", mainViewModel.application.getString(R.string.public_stop_taking_orders)).toString())
            }
            // t.data may be null here, and it is passed on without a check.
            mainViewModel.refreshDriverIndex(status, t.data)
        }
    }
}
