/*
 * On a successful wait-start reply, resets the map view's wait seconds to 0, stops its wait timer
 * and posts status code 12288.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

/**
 * 功能:等待开启.
 */
internal class WaitStartObserver(private val viewModel: SubstituteOrderDetailViewModel, data: MutableLiveData<Int>?) : BaseObserver<Results<String>>(data) {
    override fun onSuccess(t: Results<String>) {
        if (t.code == 0) {
            viewModel.mapStatusChangeViewCallback?.setWaitSeconds(0)
            viewModel. mapStatusChangeViewCallback?.stopWaitTimer()
            viewModel.getStatusCodeField().value =  12288
            // A non-null data string is also posted to the error LiveData.
            if (t.data != null) {

                viewModel.getErrorField().value = t.data
            }
        }
    }
}
