/*
 * Runs the password login screen for the mobile number handed over in the intent. Click ids start
 * login, show or hide a drag-to-verify dialog and a verification-failed dialog, or switch to
 * SMS/image code login or simple password login. Every child page is started with request code 16,
 * and a RESULT_OK or 2000 from one is passed back to this screen's caller before finishing, which
 * lets the entry screen react under its own request code.
 */
package cn.seldenor.mlogin

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import cn.seldenor.mlogin.databinding.LoginActivityPasswordBinding
import cn.seldenor.mlogin.dialog.SeekBarDialog
import cn.seldenor.mlogin.dialog.VerifyNoPassDialog
import cn.seldenor.mlogin.viewmodel.LoginPasswordViewModel

/**
 * Function: 密码登录
 */
class LoginPasswordActivity: LoginBaseActivity<LoginPasswordViewModel, LoginActivityPasswordBinding>() {

    // 拖动证明弹窗
    private val seekBarDialog by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Created on first use; a successful drag dismisses it and then asks the view model to log
        // in with its token.
        createSeekBarDialog()
    }

    private fun createSeekBarDialog(): SeekBarDialog {
        return SeekBarDialog.newInstance().apply {
            setListener(object : SeekBarDialog.OnVerifyListener {
                override fun onVerified() {
                    // dismiss here resolves to the dialog itself, the receiver of apply, not to
                    // the activity.
                    dismiss()
                    mViewModel.loginWithToken()
                }

                override fun onDismissed() {
                    dismiss()
                }

            })
        }
    }

    // 验证失败
    private val verifyNoPassDialog by lazy(mode = LazyThreadSafetyMode.NONE) { createVerifyNoPassDialog() }

    private fun createVerifyNoPassDialog(): VerifyNoPassDialog {
        return VerifyNoPassDialog.newInstance().apply {
            setListener(object : VerifyNoPassDialog.OnVerifyFailListener {
                override fun onRetry() {
                    dismiss()
                    // Retrying sends the user to a code login page with flag 16, chosen by
                    // loginCode like the other switches.
                    startAuthOrImageActivity(16)
                }

                override fun onCancel() {
                    dismiss()
                }
            })
        }
    }

    private fun dismissSeekBarDialog() {
        // Only dismisses when the fragment is attached, so calling this when the dialog was never
        // shown does nothing.
        if (seekBarDialog.isAdded){
            seekBarDialog.dismiss()
        }
    }

    private fun dismissVerifyNoPassDialog() {
        if (!verifyNoPassDialog.isAdded) {
            verifyNoPassDialog.dismiss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.login_activity_password
    }

    override fun getViewModelClass(): Class<LoginPasswordViewModel> {
        return LoginPasswordViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun initView() {
        // Passed as-is, so the view model may receive null if the launcher omitted the extra.
        mViewModel.initMobile(intent.getStringExtra("mobile"))
    }

    override fun init() {

    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onViewClick(id: Int) {
        super.onViewClick(id)
        when (id) {
            4100 -> {
                mViewModel.login()
            }
            4103 -> {
                dismissSeekBarDialog()
            }
            4130 -> showSeekBarDialog()
            4131 -> showVerifyNoPassDialog()

            4096 -> { //切换到短信验证码登录
                startAuthOrImageActivity(32)
            }
            4097 -> startAuthOrImageActivity(16)

            4132 -> startSimplePasswordActivity()   //切换到简易密码登录
            4098 -> {
                // 2000 is the code the entry screen treats as a finished login, so it will open
                // the main page.
                setResult(2000)
                finish()
            }
        }
    }

    /**
     * 启动简易密码登录页
     */
    private fun startSimplePasswordActivity() {
        val intent = Intent(this, LoginSimplePasswordActivity::class.java)
        // Reads mobile from this screen's own intent, not from the view model.
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"))
        startActivityForResult(intent, 16)
    }

    /**
     * 显示拖动证明弹窗
     */
    private fun showSeekBarDialog(){
        if (!seekBarDialog.isAdded) {
            seekBarDialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * 显示验证失败弹窗
     */
    private fun showVerifyNoPassDialog() {
        if (!verifyNoPassDialog.isAdded) {
            verifyNoPassDialog.showDialog(supportFragmentManager)
        }
    }


    /**
     * 启动短信验证码登录页
     */
    private fun startAuthCodeActivity(flag: Int){
        val intent = Intent(this, LoginAuthCodeActivity::class.java)
        intent.putExtra("flag", flag)

        intent.putExtra("mobile", getIntent().getStringExtra("mobile"))
        startActivityForResult(intent, 16)
    }

    /**
     * 启动图形验证码登录页
     */
    private  fun  startImageAuthActivity(flag: Int) {

        val intent = Intent(this, LoginImageAuthActivity::class.java)
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"))
        intent.putExtra("flag", flag)
        startActivityForResult(intent, 16)
    }



    /**
     * Same choice as on the entry screen: loginCode 0 gives the SMS page, anything else the image
     * page, with the flag passed through as an intent extra.
     */
    private fun startAuthOrImageActivity(flag: Int){
        if (mViewModel.loginCode == 0) {
            startAuthCodeActivity(flag)
        } else {
            startImageAuthActivity(flag)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Both results are forwarded unchanged before finishing; any other result, such as a
            // cancelled child, keeps this screen open.
            requestCode == 16 && resultCode == Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            requestCode == 16 && resultCode == 2000 -> {
                setResult(2000)
                finish()
            }

        }
    }



}
