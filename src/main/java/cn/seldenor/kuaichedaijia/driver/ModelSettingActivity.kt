/*
 * Lets the driver switch between default and platform dispatch modes, pick an address for order
 * grabbing and choose car levels, then save or leave. Clicks arrive as numeric codes in
 * onMessageEvent, which edits the switch icons and view groups through mBinding and updates
 * ModelSettingViewModel. The address picker is opened with request code 1, and onActivityResult
 * writes its coordinates and text back into the view model. Back press goes through the same 8193
 * path as the exit logic, so a picked address can be submitted before the screen closes.
 */
package cn.seldenor.kuaichedaijia.driver

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import cn.seldenor.apublic.cert.dialog.PublicCertTimePicker2Dialog
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityModeSettingBinding
import cn.seldenor.kuaichedaijia.driver.dialog.SelectLevelDialog
import cn.seldenor.kuaichedaijia.driver.viewmodel.ModelSettingViewModel

import app.location.LocationService
import cn.seldenor.lpublic.util.StatusBarUtil as StatusBarUtils
import app.util2.ToastUtils

import app.locator.ServiceLocator

class ModelSettingActivity : MainBaseActivity<ModelSettingViewModel, ActivityModeSettingBinding>() {

    /**
     * Built on first use and set back to null after a level is picked, so the next open builds a
     * new dialog from the current view model values.
     */
    var levelDialog: SelectLevelDialog? = null

    override fun onMessageEvent(code: Int) {
        super.onMessageEvent(code)
        //默认调度模式
        when (code) {
            // Works only when orderType is 0; it shows the default-mode look and sets orderType to
            // 1. Tapping the switch that is already on just shows a toast, so one mode always
            // stays selected.
            4096 -> {
                if (viewModel.orderType == 0) {
                    mBinding.ivDefaultMode.setImageResource(R.mipmap.icon_switch)
                    mBinding.ivPlatformMode.setImageResource(R.mipmap.icon_switch_off)

                    mBinding.groupSendOrders.visibility = View.VISIBLE
                    // Mode 4 hides the car-level row even in default dispatch.
                    if (viewModel.mode == 4) { //判断当前模式
                        mBinding.groupLevel.visibility = View.GONE
                    } else {
                        mBinding.groupLevel.visibility = View.VISIBLE
                    }
                    // The grab switch turns on only if an address is already filled in; for
                    // example, an empty addressText leaves it off.
                    viewModel.grabSwitch.set(
                            if (viewModel.addressText.get().isNullOrEmpty()) {
                                false
                            } else {
                                true
                            })
                    viewModel.orderType = 1
                } else {
                    ToastUtils.showToast(this, getString(R.string.mode_setting_a_mode_must_be_set))

                }
            }
            //平台调度模式
            4097 -> {
                // Mirror of 4096: allowed only from orderType 1, it hides both default-mode
                // groups, clears the grab switch and sets orderType to 0.
                if (viewModel.orderType == 1) {
                    mBinding.ivPlatformMode.setImageResource(R.mipmap.icon_switch)
                    mBinding.ivDefaultMode.setImageResource(R.mipmap.icon_switch_off)

                    mBinding.groupSendOrders.visibility = View.GONE
                    mBinding.groupLevel.visibility = View.GONE
                    viewModel.grabSwitch.set(false)
                    viewModel.orderType = 0
                } else {
                    ToastUtils.showToast(this, getString(R.string.mode_setting_a_mode_must_be_set))
                }
            }
            //保存设置
            4099 -> {
                // Sends the current mode, orderType and carLevels together with fixed values for
                // the other arguments.
                viewModel.saveMode(viewModel.mode, viewModel.orderType, 3, 0L, 0L, viewModel.carLevels)
            }
            //退出设置
            4100 -> finish()

            8193 -> {
                // In default dispatch with a non-empty address that came back from the picker
                // (isPending), the address is submitted with addGrabLocation and the screen stays
                // open; in every other case it closes.
                if (viewModel.orderType == 1) {
                    if (viewModel.addressText.get().isNullOrEmpty()) {
                        finish()
                    } else if (viewModel.isPending) {
                        //获取用户输入的信息
                        val address = viewModel.addressText.get() ?: ""
                        viewModel.addGrabLocation(address, viewModel.latitude, viewModel.longitude)
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
            8201 -> {
                requestLocation()
            }
            8200 -> {
                getGpsTipDialog()
            }
            8208 -> {
                createGpsTipDialog()
            }
        }
    }

    /** The back key leaves the settings (8193). */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onMessageEvent(8193)

    private fun requestLocation() {
        val service = ServiceLocator.get(LocationService::class.java)
        // Does nothing if no location was passed in; request code 1 must match the check in
        // onActivityResult.
        viewModel.currentLocation?.let {
            service.selectAddress(this, it, 1)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.public_gray_d1f8f))
        StatusBarUtils.setLightStatusBar(window)
    }

    override fun init() {
        // Read once at startup from the "location" extra and used later as the picker's starting
        // point.
        viewModel.currentLocation = intent.getParcelableExtra("location")
    }

    override fun loadData() {
        viewModel.refreshOrderMode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 1001 with data is accepted; missing coordinates fall back to 0.0,
        // and isPending is set only when the returned address is non-empty.
        if (requestCode == 1 && resultCode == 1001 && data != null) {
            viewModel.longitude = data.getDoubleExtra("RESULT_LON", 0.0)
            viewModel.latitude = data.getDoubleExtra("RESULT_LAT", 0.0)
            viewModel.addressText.set(
                    data.getStringExtra("RESULT_ADDRESS") ?: "")
            // 是否为待提交抢单地址
            viewModel.isPending = !viewModel.addressText.get().isNullOrEmpty()
        }
    }

    override fun initBinding(savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
    }

    override fun getViewModelClass(): Class<ModelSettingViewModel> = ModelSettingViewModel::class.java

    override fun getLayout(): Int = R.layout.activity_mode_setting

    private fun getGpsTipDialog() {

        // Makes the icons and groups match whatever orderType holds now; any value other than 0 or
        // 1 leaves the views unchanged, but the grab location is still refreshed.
        when (viewModel.orderType) {
            0 -> { //平台调度模式
                mBinding.ivPlatformMode.setImageResource(R.mipmap.icon_switch)
                mBinding.ivDefaultMode.setImageResource(R.mipmap.icon_switch_off)

                mBinding.groupSendOrders.visibility = View.GONE
                mBinding.groupLevel.visibility = View.GONE
            }
            1 -> { //默认调度模式
                mBinding.ivPlatformMode.setImageResource(R.mipmap.icon_switch_off)
                mBinding.ivDefaultMode.setImageResource(R.mipmap.icon_switch)

                mBinding.groupSendOrders.visibility = View.VISIBLE
                if (viewModel.mode == 4) { //判断当前模式
                    mBinding.groupLevel.visibility = View.GONE
                } else {
                    mBinding.groupLevel.visibility = View.VISIBLE
                }
            }
        }

        viewModel.refreshGrabLocation()
    }

    private fun createGpsTipDialog() {

        // The dialog starts from the current carLevel and carLevelText, with an empty string if
        // the text is null.
        if (levelDialog == null) {
            levelDialog = SelectLevelDialog(viewModel.carLevel, viewModel.carLevelText.get()
                    ?: "", object : SelectLevelDialog.OnLevelSelectListener {
                override fun onLevelSelected(level: String, names: String) {
                    levelDialog?.dismiss()
                    // Dropping the reference after dismissing makes the next call build a new
                    // dialog that shows the chosen level.
                    levelDialog = null
                    viewModel.carLevelText.set(names)
                    viewModel.carLevels = level
                }
            })
        }

        // Acts as a toggle: if the dialog is already added, it is dismissed instead of shown
        // again.
        if (levelDialog?.isAdded == true) {
            levelDialog?.dismiss()
        } else {
            levelDialog?.show(supportFragmentManager)
        }
    }

    var certTimePickerDialog: PublicCertTimePicker2Dialog? = null
    var certTimePickerDialog2: PublicCertTimePicker2Dialog? = null
}
