/*
 * Shows the slider dialog as the screen starts and again on each tap of tvVerify. A passed slide
 * opens LoginAuthCodeActivity with this activity's extras under request 16. A 2000 result from
 * that screen is passed on, and this screen then finishes.
 */
package cn.seldenor.mlogin

import android.content.Intent
import cn.seldenor.mlogin.databinding.LoginActivityImageAuthBinding
import cn.seldenor.mlogin.dialog.SeekBarDialog
import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel

/**
 * The verification that the settings' loginCode puts before the SMS code: the slider (the app's
 * own graphic check), then LoginAuthCodeActivity with the same "flag" and "mobile". Passes its
 * 2000 on.
 */
class LoginImageAuthActivity : LoginBaseActivity<LoginBaseViewModel, LoginActivityImageAuthBinding>() {

    /**
     * Built on first access; NONE skips locking, which holds while it is touched only on the main
     * thread.
     */
    private val seekBarDialog by lazy(mode = LazyThreadSafetyMode.NONE) {
        SeekBarDialog.newInstance().apply {
            setListener(object : SeekBarDialog.OnVerifyListener {
                override fun onVerified() {
                    dismiss()
                    // putExtras copies every extra of this screen's intent, so flag and mobile
                    // reach the code screen unchanged.
                    this@LoginImageAuthActivity.startActivityForResult(Intent(this@LoginImageAuthActivity, LoginAuthCodeActivity::class.java)
                        .putExtras(this@LoginImageAuthActivity.intent), 16)
                }

                override fun onDismissed() {
                    dismiss()
                }
            })
        }
    }

    override fun getLayout(): Int = R.layout.login_activity_image_auth

    override fun getViewModelClass(): Class<LoginBaseViewModel> = LoginBaseViewModel::class.java

    override fun init() {
        mBinding.viewModel = mViewModel
        mBinding.tvVerify.setOnClickListener { showSeekBarDialog() }
        showSeekBarDialog()
    }

    private fun showSeekBarDialog() {
        // Showing an already added fragment would throw, so a tap while the dialog is up does
        // nothing.
        if (!seekBarDialog.isAdded) {
            seekBarDialog.showDialog(supportFragmentManager)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out of the code screen, leaves this screen open for
        // another try.
        if (requestCode == 16 && resultCode == 2000) {
            setResult(2000)
            finish()
        }
    }
}
