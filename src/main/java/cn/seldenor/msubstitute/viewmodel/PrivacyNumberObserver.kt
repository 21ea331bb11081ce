/*
 * Handles the privacy number binding reply by posting a status code to the view model's LiveData.
 * On a successful binding it first stores telA as bindNumber and telX as changeNumber.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.PrivacyNumberBean

/**
 * 功能:隐私绑定号码
 */
internal class PrivacyNumberObserver(val viewModel: SubstituteOrderDetailViewModel, data: MutableLiveData<Int>?) : BaseObserver<Results<PrivacyNumberBean>>(data) {
    override fun onSuccess(t: Results<PrivacyNumberBean>) {
        // Code 0 with status 1 posts 4097, and code 0 with no data or another status posts 4112.
        // Code 1 and errors post 4113, and any other code posts nothing.
        when (t.code) {
            0 -> if (t.data == null) {
                viewModel.getStatusCodeField().value = 4112
            } else {
                if (t.data!!.status == 1) {
                    viewModel.bindNumber = t.data!!.telA
                    viewModel.changeNumber = t.data!!.telX
                    viewModel.getStatusCodeField().value = 4097
                } else {
                    viewModel.getStatusCodeField().value = 4112
                }
            }
            1 -> {
                viewModel.getStatusCodeField().value = 4113
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        viewModel.getStatusCodeField().value = 4113
    }
}
