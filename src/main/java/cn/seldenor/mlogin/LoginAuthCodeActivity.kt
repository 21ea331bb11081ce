package cn.seldenor.mlogin

import android.content.Intent
import android.os.Bundle
import cn.seldenor.mlogin.databinding.LoginActivityAuthCodeBinding
import cn.seldenor.mlogin.viewmodel.LoginAuthCodeViewModel

/**
 * SMS-code login: sends the code to the number of the "mobile" extra and logs in with the code
 * typed. A login from flag 16 (a first login, a forgotten password, a failed verification) goes
 * on to set the login password. Finishes with 2000 once logged in.
 */
class LoginAuthCodeActivity : LoginBaseActivity<LoginAuthCodeViewModel, LoginActivityAuthCodeBinding>() {

    override fun getLayout(): Int = R.layout.login_activity_auth_code

    override fun getViewModelClass(): Class<LoginAuthCodeViewModel> = LoginAuthCodeViewModel::class.java

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun init() {
        mViewModel.sendAuthCode(intent.getStringExtra("mobile") ?: "")
    }

    override fun onViewClick(id: Int) {
        if (id != 4098) return
        if (intent.getIntExtra("flag", 0) == 16) {
            val set = Intent(this, LoginPasswordSetActivity::class.java).putExtra("mobile", intent.getStringExtra("mobile"))
            startActivityForResult(set, 16)
        } else {
            setResult(2000)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == 2000) {
            setResult(2000)
            finish()
        }
    }
}
