/*
 * Clears the view model's grab state when the server accepts deleting a grab address.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

class DeleteLocationObserver(private val viewModel: ModelSettingViewModel) : BaseObserver<Results<Any>>() {

    override fun onResultSuccess(t: Results<Any>) {

        // Other codes leave the switch, address and level list unchanged.
        if (t.code == 0 ){
            viewModel.grabSwitch.set(false)
            viewModel.addressText.set("")
            viewModel.carLevels =""


        }


    }


}
