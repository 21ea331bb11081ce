package cn.seldenor.kuaichedaijia.driver.fragment

import androidx.databinding.ViewDataBinding
import app.remote.RemoteRepository
import cn.seldenor.lpublic.base.BaseFragment
import cn.seldenor.lpublic.base.BaseViewModel

/**
 * Base of the app module's dialogs, on the app's repository; a dialog with a banner sets it up in
 * initBanner.
 */
abstract class MainBaseFragment<VM : BaseViewModel<RemoteRepository>, B : ViewDataBinding> : BaseFragment<VM, RemoteRepository, B>() {

    open fun initBanner() {
    }

    override fun onReady() {
        initBanner()
    }
}
