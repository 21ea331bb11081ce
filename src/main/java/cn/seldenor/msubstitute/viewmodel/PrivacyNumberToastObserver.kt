/*
 * Handles the privacy number binding reply like PrivacyNumberObserver, but posts 4114 instead of
 * 4097 on a successful binding. For code 1 it shows the server message as a toast instead of
 * posting a code.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.ToastUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.PrivacyNumberBean

/**
 * 功能:隐私绑定号码
 */
internal class PrivacyNumberToastObserver(private val viewModel: SubstituteOrderDetailViewModel, data: MutableLiveData<Int>?) : BaseObserver<Results<PrivacyNumberBean>>(data) {
    override fun onSuccess(t: Results<PrivacyNumberBean>) {
        when (t.code) {
            // Here, code 0 with no data posts nothing, unlike PrivacyNumberObserver.
            0 -> if (t.data == null) {
            } else {
                if (t.data!!.status == 1) {
                    viewModel.bindNumber = t.data!!.telA
                    viewModel.changeNumber = t.data!!.telX
                    viewModel.getStatusCodeField().value = 4114
                } else {
                    viewModel.getStatusCodeField().value = 4112
                }
            }
            1 -> {
                ToastUtils.show(viewModel.getApplication(), t.msg!!)
            }
        }
    }

    /**
     * Errors still post 4113, as in the non-toast handler.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        viewModel.getStatusCodeField().value = 4113
    }
}
