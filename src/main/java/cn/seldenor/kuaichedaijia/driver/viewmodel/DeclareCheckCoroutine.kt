/*
 * Runs one check: with a stored user, the call is authorised as "tokenType accessToken", and its
 * result goes to a DeclareStatusObserver that reads this object's tag and viewModel.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

class DeclareCheckCoroutine(val viewModel: MainViewModel, val tag: Int) {

    /**
     * 查询最近登录的用户，并用其令牌请求司机申报状态
     */
    suspend fun run() {
        val user = viewModel.application.getDatabase().userDao().queryLastUser()
        user?.let {
            viewModel.apiService.getUnreadCount("${it.tokenType} ${it.accessToken}")
                    .subscribe(DeclareStatusObserver(this@DeclareCheckCoroutine))
        }
    }
}
