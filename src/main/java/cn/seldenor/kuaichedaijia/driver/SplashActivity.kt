package cn.seldenor.kuaichedaijia.driver

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.remote.RemoteRepository
import app.util2.SpUtils
import cn.seldenor.kuaichedaijia.driver.databinding.ActivitySplashBinding
import cn.seldenor.kuaichedaijia.driver.viewmodel.SplashViewModel
import cn.seldenor.lpublic.base.BaseActivity
import cn.seldenor.mlogin.LoginMainActivity

/**
 * The launcher: checks for an update first, then fetches the system settings and decides by the
 * stored user where the app goes on.
 */
class SplashActivity : BaseActivity<SplashViewModel, RemoteRepository, ActivitySplashBinding>() {

    private var updateDialog: Dialog? = null

    override fun getLayout(): Int = R.layout.activity_splash

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun init() {
        mViewModel.checkUpdate()
    }

    override fun onEvent(code: Int) {
        when (code) {
            // an update: the dialog asks to download it, or (unless mandatory) to go on
            4112 -> showUpdateDialog()
            4113 -> start()
            8224 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mViewModel.downloadUrl)))
            8225 -> {
                updateDialog?.dismiss()
                start()
            }
            // first start: from now on the stored user decides; there is none yet, so on to the login
            4096 -> {
                SpUtils.put(this, "isFirstInstall", false)
                openLogin()
            }
            // no stored user
            259 -> openLogin()
            // a stored user and the open-screen advert
            4097 -> {
                startActivity(Intent(this, AdvertisingActivity::class.java).putExtra("name", mViewModel.name))
                finish()
            }
        }
    }

    private fun openLogin() {
        startActivity(Intent(this, LoginMainActivity::class.java))
        finish()
    }

    private fun start() {
        mViewModel.fetchSystemSettings()
        mViewModel.checkUserInfo()
    }

    private fun showUpdateDialog() {
        val item = mViewModel.CheckUpdateDialog()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, item.getLayout(), null, false)
        binding.setVariable(item.getvariableId(), item)
        binding.lifecycleOwner = this
        updateDialog = Dialog(this).apply {
            setContentView(binding.root)
            setCancelable(false)
            show()
        }
    }
}
