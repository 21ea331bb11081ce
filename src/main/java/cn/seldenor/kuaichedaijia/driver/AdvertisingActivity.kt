package cn.seldenor.kuaichedaijia.driver

import android.content.Intent
import app.remote.RemoteRepository
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityAdvertisingBinding
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainBaseViewModel
import cn.seldenor.lpublic.base.BaseActivity

/**
 * The open-screen advert that the splash hands on ("name"), until the driver skips it to the home screen.
 */
class AdvertisingActivity : BaseActivity<MainBaseViewModel, RemoteRepository, ActivityAdvertisingBinding>() {

    override fun getLayout(): Int = R.layout.activity_advertising

    override fun getViewModelClass(): Class<MainBaseViewModel> = MainBaseViewModel::class.java

    override fun init() {
        mBinding.tvName.text = intent.getStringExtra("name")
        mBinding.tvSkip.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
