/*
 * Handles the reply to switching the halfway wait on or off. On code 0 it stores the new wait flag
 * in preferences and posts status code 4369; other codes change nothing.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.SpUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

/**
 * 功能:中途等待开关
 */
internal class HalfwaySwitchObserver(private val viewModel: SubstituteOrderDetailViewModel,private val mode:Int, data: MutableLiveData<Int>?) : BaseObserver<Results<Any>>(data) {
    override fun onSuccess(t: Results<Any>) {
        if (t.code == 0) {
            // Mode 0 stores 1, and any other mode stores 2.
            if (mode == 0) {
                SpUtils.put( viewModel.getApplication(), "whetherToHalfwayWait", 1)
            } else {
                SpUtils.put( viewModel.getApplication(), "whetherToHalfwayWait", 2)
            }
            viewModel.getStatusCodeField().value =  4369

        }
    }
}
