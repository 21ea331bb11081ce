/*
 * Shows the simple password screen for the mobile number from the intent, defaulting to an empty
 * string, with click 16384 submitting through the view model.
 */
package cn.seldenor.mlogin

import android.os.Bundle
import cn.seldenor.mlogin.databinding.LoginActivitySimplePasswordBinding
import cn.seldenor.mlogin.viewmodel.LoginPasswordSimpleViewModel

class LoginSimplePasswordActivity :
    LoginBaseActivity<LoginPasswordSimpleViewModel, LoginActivitySimplePasswordBinding>() {

    override fun getLayout(): Int {
        return R.layout.login_activity_simple_password
    }

    override fun getViewModelClass(): Class<LoginPasswordSimpleViewModel> {
        return LoginPasswordSimpleViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun initView() {
        mViewModel.initMobile(intent.getStringExtra("mobile") ?: "")
    }

    override fun init() {
    }

    override fun onViewClick(id: Int) {
        super.onViewClick(id)
        when (id) {
            16384 -> {
                mViewModel.submitPassword()
            }

            4098 -> {
                // Finishes without setting a result, so the launching password screen gets
                // RESULT_CANCELED and stays open.
                finish()
            }


        }
    }

}
