/*
 * Applies the server's halfway-wait info to the order detail view model. When waiting is on, it
 * sets the elapsed wait seconds, marks the button and wait state as waiting, stores flag 1 in
 * preferences and posts status code 4369. When waiting is off, it sets the total wait, shows it as
 * hh:mm:ss, and resets the button and state to 0. Any non-zero code or missing data leaves
 * everything unchanged.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeHalfwayInfo
import java.text.DecimalFormat
import java.util.Calendar

/**
 *  功能:获取当前中途等待信息
 */
internal class HalfwayInfoObserver(private val viewModel: SubstituteOrderDetailViewModel, data: MutableLiveData<Int>?)  : BaseObserver<Results<OrdeHalfwayInfo>>(data) {

    override fun onSuccess(t: Results<OrdeHalfwayInfo>) {
        if (t.code == 0) {
            if (t.data == null) {

                return
            }
            // Only status 1 counts as waiting; null or any other value takes the off branch.
            if (t.data!!.status != null && t.data!!.status == 1) {//中途等待开启
                val sCalendar = Calendar.getInstance()  //系统当前的时间
                //当前时间(秒)
                val s = (sCalendar.timeInMillis / 1000).toInt()
                if (t.data!!.beginTime!! > 0) {
                    // Elapsed seconds = now − beginTime + totalWaitTime, so now 1000, begin 940
                    // and a prior total of 30 give 90.
                    viewModel.travelSeconds.set(s - t.data!!.beginTime!!.toInt() + t.data!!.totalWaitTime!!.toInt())
                } else {
                    viewModel.travelSeconds.set(t.data!!.totalWaitTime!!.toInt())
                }
                viewModel.waitButtonText.set( "结束等待")
                viewModel.waitState.set(1)
                SpUtils.put(viewModel.getApplication(), "whetherToHalfwayWait", 1)
                viewModel.getStatusCodeField().value =  4369

            } else {//中途等待未开启

                viewModel.travelSeconds.set(t.data!!.totalWaitTime?.toInt())

                //按 时:分:秒 显示
                val df = DecimalFormat("00")
                // For example, 3725 seconds gives 01, 02 and 05, shown as 01:02:05.
                val h = df.format(t.data!!.totalWaitTime!!.toInt() / 3600).toString()
                val m = df.format(t.data!!.totalWaitTime!!.toInt() % 3600 / 60).toString()
                val s1 = df.format(t.data!!.totalWaitTime!!.toInt() % 60).toString()
                viewModel.travelTimeField.set("$h:$m:$s1")
                viewModel.waitButtonText.set( "开启等待")
                viewModel.waitState.set( 0)
            }

        }
    }
}
