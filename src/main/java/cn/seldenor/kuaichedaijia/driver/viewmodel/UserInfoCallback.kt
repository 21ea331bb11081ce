/*
 * A BaseViewModel.Callback whose run passes the response data to applyUserInfo on the view model
 * held by the observer that created it.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity

class UserInfoCallback(val observer: UserInfoObserver, val results: Results<UserInfoEntity>) : BaseViewModel.Callback {
    override fun run() {
        observer.viewModel.applyUserInfo(results.data)
    }
}
