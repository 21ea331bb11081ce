package cn.seldenor.mlogin

import androidx.databinding.ViewDataBinding
import cn.seldenor.lpublic.base.BaseActivity
import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel
import login.model.LoginViewModel

/**
 * Base of the login screens, on the login repository: each code the view model posts goes to
 * onViewClick.
 */
abstract class LoginBaseActivity<VM : LoginBaseViewModel, B : ViewDataBinding> : BaseActivity<VM, LoginViewModel, B>() {

    override fun onEvent(code: Int) = onViewClick(code)

    open fun onViewClick(id: Int) {}
}
