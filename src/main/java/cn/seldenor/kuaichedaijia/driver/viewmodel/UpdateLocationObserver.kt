/*
 * Raises UI event 4100 when the server accepts a reported grab address, and postValue lets the
 * answer arrive on any thread.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

class UpdateLocationObserver(private val viewModel: ModelSettingViewModel) : BaseObserver<Results<Any>>() {

    override fun onResultSuccess(t: Results<Any>) {
        if (t.code == 0){
            viewModel.uiEvent.postValue(4100)

        }
    }


}
