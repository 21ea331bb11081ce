/*
 * A base activity for order screens that every subclass customises through empty open hooks.
 * initData subscribes to the repository's integer codes and then calls the setup hooks in a fixed
 * order. onEvent passes each code to all four event hooks before checking whether to close. The
 * class also asks for microphone, location and call permissions through RxPermissions, and it
 * starts or binds the location foreground service. Location and call requests add their
 * subscriptions to a shared CompositeDisposable, which is created on first use and disposed in
 * onDestroy. The tip dialogs are created lazily and are only shown if they are not already added.
 */
package cn.seldenor.order.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import cn.seldenor.lpublic.base.BaseActivity
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.order.R
import cn.seldenor.order.dialog.AuthorityTipDialog
import cn.seldenor.order.dialog.GpsTipDialog
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import app.driver.order.OrderViewModel
import cn.seldenor.lpublic.util.StatusBarUtil as StatusBarUtils
import app.util2.ToastUtils
import app.util2.ValidateUtils
import app.core.base.util.ServiceManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

abstract class OrderBaseActivity<A : OrderBaseViewModel, B : ViewDataBinding> : BaseActivity<A, OrderViewModel, B>() {
    /**
     * Built on first access without synchronisation, so it must only be touched from the main
     * thread. Its confirm action dismisses it and opens the system location settings.
     */
    private val mUserAgreementDisagreeDialog by lazy(LazyThreadSafetyMode.NONE) { createUserAgreementDialog() }

    @SuppressLint("CheckResult")
    private fun requestRecordAudio() {
        val disposable = CompositeDisposable()
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribe {
                if (it) {
                    onRecordPermissionGranted()
                } else {
                    Toast.makeText(this, R.string.public_need_permision, Toast.LENGTH_SHORT).show()
                }
            }.addTo(disposable)
    }

    /**
     * Does nothing by default, and subclasses override it to react once the microphone permission
     * is granted.
     */
    open fun onRecordPermissionGranted() {

    }

    /**
     * Each code the view model posts goes to the screen's event hook (handleEvent, handleAction,
     * handleCode or onAction, as the screen names it); 258 (the top bar's back) then closes the screen.
     */
    override fun onEvent(code: Int) {
        // All four hooks receive every code in this order, so a subclass may override any one of
        // them. Only after they run does code 258 close the activity.
        handleEvent(code)
        handleAction(code)
        handleCode(code)
        onAction(code)
        if (code == 258) finish()
    }

    open fun handleEvent(action: Int) {}

    open fun onAction(action: Int) {}

    open fun handleAction(code: Int) {}

    open fun handleCode(code: Int) {}

    /**
     * The view model is bound (bindData or bindViewModel), then the screen reads its extras (initViewData).
     * The codes the repository's click filter posts (the top bar's back, -1, as 258) reach onEvent too.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.repository.operaterInt.observe(this, ::onEvent)
        initHawkEye()
        bindData(savedInstanceState)
        bindViewModel(savedInstanceState)
        setupReceiver()
        initViewData()
    }

    /** Starts the trip's tracking (the designated-driving trip screen's). */
    open fun initHawkEye() {}

    open fun bindData(savedInstanceState: Bundle?) {}

    open fun bindViewModel(savedInstanceState: Bundle?) {}

    open fun setupReceiver() {}

    open fun initViewData() {}

    /** Opens the explanation of the screen's function (the emergency help's). */
    open fun openIllustrate() {}

    /**
     * Confirm opens OrderRecordTipActivity, while quit closes this dialog and goes on to the
     * microphone permission request.
     */
    private fun createRecordTipDialog(): GpsTipDialog {
        return GpsTipDialog.newInstance(4).also {
            it.setListener(object : GpsTipDialog.Listener {
                override fun onConfirm() {
                    startActivity(Intent(this@OrderBaseActivity, OrderRecordTipActivity::class.java))
                }

                override fun quit() {
                    mRecordTipDialogDialog.dismiss()
                    requestRecordAudio()
                }
            })
        }
    }

    /**
     * The lazy delegate lets the listener above refer to this same instance, even though the
     * property is declared after the factory.
     */
    private val mRecordTipDialogDialog by lazy(LazyThreadSafetyMode.NONE) { createRecordTipDialog() }

    private fun createUserAgreementDialog(): AuthorityTipDialog {
        return AuthorityTipDialog.create(1, object : AuthorityTipDialog.OnTipActionListener {
            override fun onConfirm() {
                mUserAgreementDisagreeDialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                // Request code for returning from the location settings screen
                startActivityForResult(intent, 12336)
            }
        })
    }

    /**
     * Drops pending call and location permission subscriptions before the activity is torn down.
     */
    override fun onDestroy() {
        // This is null unless requestLocationPermissions or callPhone created it, which is why the
        // call is null-safe.
        disposable?.dispose()
        super.onDestroy()
    }
    fun showRecordTipDialog() {
        // The isAdded check keeps the same fragment instance from being shown a second time while
        // it is already attached.
        if (!mRecordTipDialogDialog.isAdded) {
            mRecordTipDialogDialog.show(supportFragmentManager)
        }
    }
    fun showUserAgreementDialog() {
        if (!mUserAgreementDisagreeDialog.isAdded) {
            mUserAgreementDisagreeDialog.showDialog(supportFragmentManager)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.public_gray_d1f8f))
        StatusBarUtils.initWindow(window)
    }

    private var disposable: CompositeDisposable? = null
    fun hasLocationPermissions(): Boolean {
        // Below Android 10, fine and coarse location are enough. From Android 10 on,
        // ACCESS_BACKGROUND_LOCATION must also be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && RxPermissions(
                this
            ).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                RxPermissions(this).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                RxPermissions(this).isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    fun startLocationService() {
        // The service is found by its class name. If it is already running, this only binds
        // through ServiceManager and does not start a second copy.
        val isRunning = ValidateUtils.isRunning(this,"cn.seldenor.lpublic.other.LocationForegroundService")
        if (!isRunning) {
            val intent = Intent(this, LocationForegroundService::class.java)
            // From Android 8, startForegroundService is used to start the service, and plain
            // startService is used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } else {
            ServiceManager.instance.bind(application)
        }
    }

    @SuppressLint("CheckResult")
    fun requestLocationPermissions() {
        // The composite is shared with callPhone, so all these subscriptions are disposed together
        // in onDestroy.
        if (this.disposable == null) {
            this.disposable = CompositeDisposable()
        }
        val disposable = this.disposable!!
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // RxPermissions emits a single true only when every permission in the array is
            // granted. Any denial shows the toast instead of starting the service.
            RxPermissions(this)
                .request(*locationPermissions)
                .subscribe {
                    if (it) {
                        startLocationService()
                    } else {
                        Toast.makeText(this, R.string.public_need_permision, Toast.LENGTH_SHORT).show()
                    }
                }.addTo(disposable)
        } else {
            RxPermissions(this)
                .request(*backgroundLocationPermissions)
                .subscribe {
                    if (it) {
                        startLocationService()
                    } else {
                        Toast.makeText(this, R.string.public_need_permision, Toast.LENGTH_SHORT).show()
                    }
                }.addTo(disposable)
        }
    }

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * This array is only read in the Android 10+ branch of requestLocationPermissions.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private val backgroundLocationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    @SuppressLint("MissingPermission")
    fun callPhone(phone :String) {
        // Without CALL_PHONE, the method asks for it first. On approval it calls itself again, and
        // that second call finds the permission granted and dials. On denial it shows a toast and
        // does not dial.
        if(!RxPermissions(this).isGranted(Manifest.permission.CALL_PHONE)){
            if(this.disposable == null){
                this.disposable=CompositeDisposable()
            }
            RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe {
                    if (!it) {
                        ToastUtils.show(this, R.string.order_call_permit)
                        return@subscribe
                    }
                callPhone(phone)
            }.addTo(this.disposable!!)
        }else{
            // For example, phone "10086" becomes the URI "tel:10086", which ACTION_CALL dials
            // directly without waiting on the dialer.
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        }
    }
}
