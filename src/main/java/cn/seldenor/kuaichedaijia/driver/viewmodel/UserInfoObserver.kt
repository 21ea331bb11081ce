/*
 * Routes the user-info response in onNext: code 0 goes to handleResults together with a
 * UserInfoCallback, code -1 sets warningText, and other codes are ignored.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity

class UserInfoObserver(val viewModel: MainViewModel) : BaseObserver<Results<UserInfoEntity>>() {
    override fun onNext(t: Results<UserInfoEntity>) {
        super.onNext(t)
        when (t.code) {
            0 -> {
                viewModel.handleResults(t, UserInfoCallback(this, t))
            }
            -1 -> {
                viewModel.warningText.value = 259
            }
        }
    }

    /**
     * Left empty, since the response is handled entirely in onNext.
     */
    override fun onResult(t: Results<UserInfoEntity>) {
    }
}
