/*
 * Runs the phone-number login entry screen: it binds its view model, builds the agreement line
 * with two tappable spans, and routes click ids to code requests, agreement pages, password login
 * or the user-agreement dialogs. The two agreement dialogs form a loop: disagreeing hides the
 * first and shows the second, and confirming on the second shows the first again. Child login
 * pages are started for a result, and a result code of 2000 from any of them opens the main page
 * and closes this screen.
 */
package cn.seldenor.mlogin

import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.mlogin.databinding.LoginActivityMainBinding
import cn.seldenor.mlogin.dialog.UserAgreementDialog
import cn.seldenor.mlogin.dialog.UserAgreementDisagreeDialog
import cn.seldenor.mlogin.viewmodel.LoginMainViewModel
import app.locator.ServiceLocator
import kotlin.LazyThreadSafetyMode
import app.common.base.navigation.MainNavigator as MainPageService
import app.util2.ToastUtils

class LoginMainActivity : LoginBaseActivity<LoginMainViewModel, LoginActivityMainBinding>() {
    //用户协议
    private val userAgreementDialog by lazy(mode = LazyThreadSafetyMode.NONE) {
        createUserAgreementDialog()
    }

    //不同意用户协议
    private val userAgreementDisagreeDialog by lazy(mode = LazyThreadSafetyMode.NONE) {
        createUserAgreementDisagreeDialog()
    }

    /**
     * 首次弹窗
     */
    private fun createUserAgreementDialog(): UserAgreementDialog {
        return UserAgreementDialog.newInstance().apply {
            setListener(object : UserAgreementDialog.OnAgreementListener {
                override fun onAgree() {
                    // Agreeing goes straight to a code page with flag 16, and
                    // startAuthOrImageActivity picks the SMS or image variant from loginCode.
                    startAuthOrImageActivity(16)
                    userAgreementDialog.dismiss()
                }

                override fun onDisagree() {
                    userAgreementDialog.dismiss()
                    showUserAgreementDisagreeDialog()
                }
            })
        }
    }

    /**
     * 第二次弹窗
     */
    private fun createUserAgreementDisagreeDialog(): UserAgreementDisagreeDialog {
        return UserAgreementDisagreeDialog.newInstance(2).apply {
            setListener(object : UserAgreementDisagreeDialog.OnDisagreeListener {
                override fun onConfirm() {
                    userAgreementDisagreeDialog.dismiss()
                    // Confirming reopens the first dialog, so the user can cycle between both
                    // dialogs until agreeing or quitting.
                    showUserAgreementDialog()
                }

                override fun quit() {
                    userAgreementDisagreeDialog.dismiss()
                }
            })

        }
    }

    private fun startPasswordActivity() {
        val intent = Intent(this, LoginPasswordActivity::class.java)
        intent.putExtra("mobile", mViewModel.mobile.get())
        // Uses request code 32; LoginPasswordActivity answers 2000 on its own 4098 click or when a
        // page it launched returned 2000, and onActivityResult then opens the main page.
        startActivityForResult(intent, 32)
    }

    /**
     * Set from the launching intent's "flag" extra in initView, 0 when the extra is missing.
     */
    var flag = 0

    override fun getLayout(): Int {
        return R.layout.login_activity_main
    }


    override fun getViewModelClass(): Class<LoginMainViewModel> {
        return LoginMainViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }


    override fun initView() {
        flag = intent.getIntExtra("flag", 0)
        // The first span opens DriverAgreement and the second DriverPrivacyPolicy, both with type
        // 1; the text passed is the prefix followed by both link labels joined by the symbol
        // string, and the two labels are also passed separately.
        mViewModel.protocolText.set(
            SpannableUtil.buildAgreementText(
                this@LoginMainActivity,
                R.color.public_app_color,
                mBinding.tvLoginAgreement,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mViewModel.openAgreementPage(1,"DriverAgreement")
                    }
                },
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mViewModel.openAgreementPage(1,"DriverPrivacyPolicy")
                    }
                },
                getString(R.string.login_agreement4)
                        + getString(R.string.public_agreement_select2)
                        + getString(R.string.public_agreement_symbol)
                        + getString(R.string.public_agreement_select1),
                getString(R.string.public_agreement_select2),
                getString(R.string.public_agreement_select1)
            )
        )

    }

    override fun onViewClick(id: Int) {
        super.onViewClick(id)
        when (id) {
            8224 -> {  //获取验证码
                // The code request needs the agreement checkbox ticked; the non-null assertion on
                // mobile throws if the field was never set.
                if (mBinding.checkboxLoginAgreement.isChecked) {
                    mViewModel.checkUserFirst(mViewModel.mobile.get()!!)
                } else {
                    ToastUtils.showToast(this, getString(R.string.login_agreement5))
                }

            }
            8225 -> mViewModel.openAgreementPage(1,"DriverAgreement")
            4097 -> { //密码登录
                startPasswordActivity()
            }
            4096 ->  showUserAgreementDialog()  //弹出用户协议对话框

            12336 -> SeldenorWebView.start(this,1)
            4098 -> {
                // Unlike agreeing in the dialog, this passes flag 32; both paths still launch the
                // child page with request code 16.
                startAuthOrImageActivity(32)
            }
        }
    }


    /**
     * 显示是否同意用户协议弹窗
     */
    private fun showUserAgreementDialog() {
        // The isAdded check keeps a second tap from adding the same fragment again while it is
        // showing.
        if (!userAgreementDialog.isAdded) {
            userAgreementDialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * 显示不同意用户协议弹窗
     */
    private fun showUserAgreementDisagreeDialog() {
        if (!userAgreementDisagreeDialog.isAdded) {
            userAgreementDisagreeDialog.showDialog(supportFragmentManager)
        }
    }

    override fun init() {


    }


    /**
     * 启动短信验证码登录页
     */
    private fun startAuthCodeActivity(flag: Int){
        val intent = Intent(this, LoginAuthCodeActivity::class.java)
        intent.putExtra("flag", flag)

        intent.putExtra("mobile", mViewModel.mobile.get())
        startActivityForResult(intent, 16)
    }

    /**
     * 启动图形验证码登录页
     */
    private  fun  startImageAuthActivity(flag: Int) {

        val intent = Intent(this, LoginImageAuthActivity::class.java)
        intent.putExtra("mobile", mViewModel.mobile.get())
        intent.putExtra("flag", flag)
        startActivityForResult(intent, 16)
    }




    /**
     * 根据 loginCode 启动短信登录或者图形验证登录
     */
    private fun startAuthOrImageActivity(flag: Int){
        // loginCode 0 selects the SMS page and any other value the image page; for example,
        // loginCode 1 with flag 32 launches LoginImageAuthActivity carrying flag 32.
        if (mViewModel.loginCode == 0) {
            startAuthCodeActivity(flag)
        } else {
            startImageAuthActivity(flag)
        }


    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches act the same: only result 2000 under request code 32 (password page) or 16
        // (code pages) moves on, and any other pair, including RESULT_OK, leaves this screen
        // showing.
        when {
            resultCode == 2000 && requestCode == 32 -> {
                ServiceLocator.get(MainPageService::class.java).open(this)
                overridePendingTransition(R.anim.public_push_right_in, R.anim.public_push_right_out)
                finish()
            }
            requestCode == 16 && resultCode == 2000 -> {
                ServiceLocator.get(MainPageService::class.java).open(this)
                overridePendingTransition(R.anim.public_push_right_in, R.anim.public_push_right_out)
                finish()
            }
        }
    }
}
