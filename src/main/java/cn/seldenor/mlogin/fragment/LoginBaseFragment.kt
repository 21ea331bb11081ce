/*
 * Base fragment for login screens: it binds a login view model type and a data-binding type to the
 * shared fragment base, with LoginViewModel fixed as the repository type.
 */
package cn.seldenor.mlogin.fragment

import androidx.databinding.ViewDataBinding

import cn.seldenor.lpublic.base.BaseFragment
import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel

import login.model.LoginViewModel

abstract class LoginBaseFragment<A : LoginBaseViewModel, B : ViewDataBinding> :
        BaseFragment<A, LoginViewModel, B>() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
