/*
 * Base driver screen adding a location-permission check, a transparent light status bar, a GPS
 * prompt that is built once and leads to the system location settings, and open hooks for setup
 * and view-model events that subclasses override as needed.
 */
package cn.seldenor.kuaichedaijia.driver

import android.content.Intent
import android.os.Bundle
import android.os.Build
import android.provider.Settings
import androidx.databinding.ViewDataBinding
import app.remote.RemoteRepository
import cn.seldenor.lpublic.util.StatusBarUtil as WindowUtil
import cn.seldenor.kuaichedaijia.driver.dialog.AuthorityTipDialog
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainBaseViewModel
import cn.seldenor.lpublic.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.LazyThreadSafetyMode

abstract class MainBaseActivity<T : MainBaseViewModel, Q : ViewDataBinding> : BaseActivity<T, RemoteRepository, Q>() {
    /**
     * True only if every listed permission is already granted, and nothing is requested here.
     * Below API 29 that means fine and coarse location, and from 29 on background location as
     * well, since that permission exists only from that level.
     */
    fun hasLocationPermissions(): Boolean {
        if (Build.VERSION.SDK_INT < 29) {
            return RxPermissions(this).isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    && RxPermissions(this).isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        } else {
            return RxPermissions(this).isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    && RxPermissions(this).isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    && RxPermissions(this).isGranted(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    override fun initStatusBar() {
        WindowUtil.setTransparent(window)
        WindowUtil.setLightStatusBar(window)
    }

    /**
     * Built on first show and reused afterwards. NONE skips locking, so the first use must come
     * from a single thread.
     */
    private val mGpsTipDialogDialog: AuthorityTipDialog by lazy(LazyThreadSafetyMode.NONE) {
        createGpsTipDialog()
    }
    private fun createGpsTipDialog() = AuthorityTipDialog.newInstance(1, object : AuthorityTipDialog.Listener {
        override fun onConfirm() {
            // Settings open only after the user confirms, and the result comes back under request
            // code 12336.
            mGpsTipDialogDialog.dismiss()
            //跳转到GPS设置界面
            val locationIntent = Intent()
            locationIntent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            startActivityForResult(locationIntent, 12336)
        }
    })

    fun openLocationSettings() = showGpsTipDialog()

    //提示开启GPS
    fun showGpsTipDialog() {
        // Showing a fragment that is already added would throw, so a repeat call while the dialog
        // is up does nothing.
        if (!mGpsTipDialogDialog.isAdded) {
            mGpsTipDialogDialog.show(supportFragmentManager)
        }
    }

    /** The binding's variables (initBinding), then the screen's first load (loadData). */
    override fun initData(savedInstanceState: Bundle?) {
        initBinding(savedInstanceState)
        loadData()
    }

    open fun initBinding(savedInstanceState: Bundle?) {}

    open fun loadData() {}

    /** Each code the view model posts goes to the screen's event hook, onUiEvent or onMessageEvent as it names it. */
    override fun onEvent(code: Int) {
        // Both hooks receive every code, so each override must check the code itself, as
        // MessageMainActivity does with 0x1000.
        onUiEvent(code)
        onMessageEvent(code)
    }

    open fun onUiEvent(code: Int) {}

    open fun onMessageEvent(code: Int) {}
}
