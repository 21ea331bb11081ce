/*
 * Shows the password-setting screen for the mobile number from the intent, using an empty string
 * when the extra is missing. Click 16384 hands submission to the view model, and click 4098
 * finishes with result 2000.
 */
package cn.seldenor.mlogin

import android.os.Bundle
import cn.seldenor.mlogin.databinding.LoginActivityPasswordSetBinding
import cn.seldenor.mlogin.viewmodel.LoginPasswordSetViewModel

class LoginPasswordSetActivity :
    LoginBaseActivity<LoginPasswordSetViewModel, LoginActivityPasswordSetBinding>() {

    override fun getLayout(): Int {
        return R.layout.login_activity_password_set
    }

    override fun getViewModelClass(): Class<LoginPasswordSetViewModel> {
        return LoginPasswordSetViewModel::class.java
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
                // 2000 matches the result code the other login screens in this package forward on
                // to their callers.
                setResult(2000)
                finish()
            }


        }
    }

}
