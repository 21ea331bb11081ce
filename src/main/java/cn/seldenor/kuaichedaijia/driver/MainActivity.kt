/*
 * Hosts the driver home screen: it starts the WebSocket and order-pool services, loads business
 * types to choose a service mode, and drives a slider that gates going out on location being
 * enabled and location permission. Events from the base class arrive through onEvent and
 * handleEvent as integer codes, which switch service modes, navigate the car_nav graph to per-mode
 * pages, toggle dialogs and popups, or open other screens. A broadcast receiver registered in
 * initData feeds location fixes, online-hours text and mode-switch prompts back into
 * MainViewModel. pendingType carries what to resume when onActivityResult sees request code 12336
 * after location settings are opened.
 */
package cn.seldenor.kuaichedaijia.driver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import cn.seldenor.kuaichedaijia.driver.databinding.ActivityMainBinding
import cn.seldenor.kuaichedaijia.driver.dialog.AdvertingDialog
import cn.seldenor.kuaichedaijia.driver.dialog.AuthorityTipDialog
import cn.seldenor.kuaichedaijia.driver.dialog.GuideToOrderDialog
import cn.seldenor.kuaichedaijia.driver.dialog.LocationTipDialog
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainViewModel
import cn.seldenor.lbaidu.OfflineFaceLivenessActivity
import cn.seldenor.lbaidu.faceutils.APIService
import cn.seldenor.lbaidu.faceutils.AccessToken
import cn.seldenor.lbaidu.faceutils.Config
import cn.seldenor.lbaidu.faceutils.FaceVerifyResult
import cn.seldenor.lbaidu.faceutils.ResultCallback
import cn.seldenor.lbaidu.faceutils.exception.FaceException
import app.base.common.lib.helper.PermissionHelper as PermissionInterceptor
import app.locator.ServiceLocator
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.callback.IntentCallback
import cn.seldenor.lpublic.callback.WorkStatusCallback
import app.constants.AppConstants as PublicConstants
import cn.seldenor.lpublic.keepalive.KeepAliveHelper
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.lpublic.other.JedisForegroundService
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.lpublic.other.WebSocketService
import cn.seldenor.lpublic.popup.ServiceModePopup
import cn.seldenor.lpublic.router.DriverRouterService
import cn.seldenor.lpublic.router.IntercityRouterService
import cn.seldenor.lpublic.router.LocationRouterService
import cn.seldenor.lpublic.router.ModeRouterService
import cn.seldenor.lpublic.router.SpeciallyRouterService
import cn.seldenor.lpublic.router.SubstituteRouterService
import cn.seldenor.lpublic.router.TaxiRouterService
import app.util2.ActivityTracker as AppStackManager
import app.common.base.util.BigDecimalUtil
import app.util2.ValidateUtils as CommonUtil
import app.util2.DebugLog as LogUtil
import cn.seldenor.lpublic.util.OrderListManager
import cn.seldenor.lpublic.util.OrderStateHolder
import app.util2.SpUtils as SpUtil
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.lpublic.util.StatusBarUtil
import app.util2.ToastUtils as ToastUtil
import cn.seldenor.lpublic.view.audiorecord.audio.AudioRecordManager
import cn.seldenor.lpublic.view.audiorecord.audio.state.AudioRecordStatus
import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel
import cn.seldenor.order.dialog.GpsTipDialog
import cn.seldenor.order.dialog.OrderPromptBoolingFormDialog
import cn.seldenor.order.ui.OrderRecordTipActivity
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.tbruyelle.rxpermissions2.RxPermissions
import g.k.a.i_2
import g.k.a.n0
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File

/**
 * Home activity bound to MainViewModel; it also serves IntentCallback by handing out its own
 * intent and WorkStatusCallback by resetting the work status.
 */
class MainActivity :
    MainBaseActivity<MainViewModel, ActivityMainBinding>(), IntentCallback,
    WorkStatusCallback {

    /**
     * Created and registered in initData and unregistered in onDestroy; it stays null if initData
     * never ran, so the unregister is skipped.
     */
    private var receiver: ActionReceiver? = null

    /**
     * Kept as a field so showOrderPrompt can tell whether the prompt is already showing; both
     * callbacks null it so the next prompt is built fresh.
     */
    var orderPromptDialog: OrderPromptBoolingFormDialog? = null
    private var arrowDrawable: Drawable? = null

    /**
     * Built on first access only; the NONE mode skips locking, so it must be touched only from the
     * main thread, as showGpsTip and the dialog's own callbacks do.
     */
    private val mRecordTipDialogDialog: GpsTipDialog by lazy(LazyThreadSafetyMode.NONE) {
        createGpsTipDialog()
    }
    var guideToOrderDialog: GuideToOrderDialog? = null
    var locationTipDialog: LocationTipDialog? = null
    var authorityTipDialog: AuthorityTipDialog? = null
    var advertingDialog: AdvertingDialog? = null

    /**
     * Records what to resume when onActivityResult sees request code 12336: 0 for the slider path,
     * 1 for event 12338 (submit business), and 2 when location was still off on the previous
     * return, where a grant only starts the location service.
     */
    var pendingType: Int? = 0

    /**
     * These texts are filled from string resources in init(); the init block below runs at
     * construction time, when outcarText is still the empty default.
     */
    private var outcarText: String = ""
    private var outcaringText: String = ""
    private var modeText: String = ""

    init {
        modeText = outcarText
    }

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun getNavHostId(): Int {
        return R.id.car_nav
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(
            window,
            ContextCompat.getColor(this, R.color.public_gray_d1f8f)
        )
        StatusBarUtil.setLightMode(window)
    }

    override fun initVariables(bundle: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun provideIntent(): Intent {
        return intent
    }

    /**
     * Work status is reset to 0 and then the out-car flow is restarted, so any listener that
     * refreshes also reloads order data; onWorkStatusReset does only the first step.
     */
    override fun onWorkStatusRefresh() {
        mViewModel.updateWorkStatus(0)
        refreshOrderData()
    }

    /**
     * Reads the stored business types, picks the starting service mode, starts the services and
     * registers the receiver; it runs before init() in the base lifecycle, so arrowDrawable may
     * still be null when it is applied here.
     */
    override fun initData() {
        mViewModel.businessType = SpUtil.get(this, "businessType", "2").toString()

        mViewModel.initServiceModes()

        // A businessType string longer than one character means several types are offered, e.g.
        // "24": the title shows an arrow and event 12289 can open the mode popup. A single
        // character such as "6" forces mode 6, and any other single type keeps the view model's
        // mode, with no arrow.
        if (mViewModel.businessType.length != 1) {
            mBinding.tvServiceType.setCompoundDrawablesWithIntrinsicBounds(
                null, null, arrowDrawable, null
            )
            mViewModel.switchServiceMode(mViewModel.serviceMode)
        } else {
            if ("6" in mViewModel.businessType) {
                mViewModel.switchServiceMode(6)
            } else {
                mViewModel.switchServiceMode(mViewModel.serviceMode)
            }
            mBinding.tvServiceType.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        }

        // 初始化 WebSocket 连接
        startWebSocketService()
        // the order pool's service, which the designated-driving home's refresh broadcast sets polling
        startService(Intent(this, GlobOrderListService::class.java))

        // 注册广播
        receiver = ActionReceiver()
        // The four actions handled by ActionReceiver.onReceive; an action missing here will never
        // reach that when block.
        val intentFilter = IntentFilter()
        intentFilter.addAction("cn.seldenor.lpublic.other.LocationForegroundService.Action")
        intentFilter.addAction("Crash")
        intentFilter.addAction("switchpatterns.action")
        intentFilter.addAction("online_hours_today.action")

        // Registered as not exported, so only broadcasts from this app are delivered; it must be
        // paired with the unregister in onDestroy.
        ContextCompat.registerReceiver(
            this,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Driver info is loaded last, after the mode is set and the receiver can already accept
        // updates.
        mViewModel.loadDriverInfo()
    }

    /**
     * On API 26 and above a service is started with startForegroundService, which obliges the
     * service to call startForeground promptly; older versions use plain startService.
     */
    private fun startWebSocketService() {
        val intent = Intent(this, WebSocketService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Same version split as startWebSocketService, applied to JedisForegroundService.
     */
    private fun startJedisService() {
        val intent = Intent(this, JedisForegroundService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * Avoids a second start of LocationForegroundService: the running check goes by the class name
     * string, so that string must match the class if it is ever moved.
     */
    private fun startLocationService() {
        if (!CommonUtil.isServiceRunning(this, "cn.seldenor.lpublic.other.LocationForegroundService")) {
            val intent = Intent(this, LocationForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } else {
            // When the service is already running, only a fresh location request is issued through
            // LocationRouterService.
            ServiceLocator.get(LocationRouterService::class.java).startLocation(this)
        }
    }

    /**
     * Wires the order list manager, Baidu face API, texts, title visibility and the go-out slider;
     * these steps all read view model state already set by initData.
     */
    override fun init() {
        // 获取全局订单状态
        if (GlobOrderListService().orderListManager == null) {
            // When no manager is available from GlobOrderListService, a new one is created and
            // started with this activity; onDestroy stops and releases whichever manager the view
            // model holds.
            mViewModel.orderListManager = OrderListManager()
            mViewModel.orderListManager?.apply { this.start(this@MainActivity) }
        } else {
            mViewModel.orderListManager = GlobOrderListService().orderListManager
        }

        // baidu生物识别
        APIService.getInstance().init(this)
        val apiService = APIService.getInstance()
        // A token is requested only when none is cached; AccessTokenCallback merely logs the
        // result, so face verification depends on the API service keeping the token itself.
        if (CommonUtil.isEmpty(apiService.token)) {
            APIService.getInstance().requestAccessToken(
                AccessTokenCallback(),
                Config.apiKey, Config.secretKey
            )
        }

        // Resource texts replace the empty defaults set at construction, and modeText starts as
        // the out-car text.
        outcarText = getString(R.string.outcar)
        outcaringText = getString(R.string.outcaring)
        modeText = outcarText
        arrowDrawable = ContextCompat.getDrawable(this, R.mipmap.arrow)

        // Mode 5 always shows the heat map toggle; other modes show it only while carStatus is 1,
        // when the mode text is hidden, so exactly one of the two is visible.
        if (mViewModel.serviceMode == 5) {
            mBinding.tvMode.visibility = View.GONE
            mBinding.tvHeatmap.visibility = View.VISIBLE
        } else {
            mBinding.tvMode.visibility = if (mViewModel.carStatus == 1) View.GONE else View.VISIBLE
            mBinding.tvHeatmap.visibility = if (mViewModel.carStatus == 1) View.VISIBLE else View.GONE
        }

        /**
         * 进度条监听
         */
        var touchStep = 1
        // touchStep and isRight are shared by the two listener callbacks below and reset at the
        // end of every drag, so each drag is judged on its own.
        var isRight = false
        // Going out is a slide gesture: a drag counts only if it started in the left half and ends
        // near the far right; any other drag snaps the thumb back to 0.
        mBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Log.d("VerificationSeekBar", "onStopTrackingTouch: ----" + seekBar!!.progress + "----" + isRight)
                // isRight is false when the first progress callback of the drag saw a value above
                // 50, i.e. the thumb started on the right side.
                if (isRight) {
                    // The thumb must end within 20 of max; with a max of 100, stopping at 85
                    // passes while 70 snaps back to 0.
                    if (seekBar.progress < seekBar.max - 20) {
                        seekBar.progress = 0
                    } else {
                        // With location services off the settings screen is opened and pendingType
                        // 0 marks the slider flow, which onActivityResult resumes with a location
                        // start and refreshOrderData.
                        if (!CommonUtil.isLocationEnabled(this@MainActivity)) {
                            openLocationSettings()
                            pendingType = 0
                            seekBar.progress = 0
                        } else {
                            // Below API 29 fine and coarse location go through one n0 chain; from
                            // API 29 on fine location goes first and background location follows
                            // in a nested chain.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                n0.c(this@MainActivity)
                                    .a(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .a(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .a(PermissionInterceptor(supportFragmentManager))
                                    .b()
                                    .a(object : i_2 {
                                        // With granted, a location request is issued only when
                                        // none is known yet, the service is started, and the
                                        // out-car flow runs through refreshOrderData.
                                        override fun b(permissions: MutableList<String>, granted: Boolean) {
                                            if (granted) {
                                                if (mViewModel.location == null) {
                                                    ServiceLocator.get(LocationRouterService::class.java)
                                                        .startLocation(this@MainActivity)
                                                }
                                                startLocationService()
                                                refreshOrderData()
                                            }
                                        }

                                        // This override only snaps the slider back, so the driver
                                        // has to slide again.
                                        override fun a(permissions: MutableList<String>, never: Boolean) {
                                            seekBar.progress = 0
                                        }
                                    })
                            } else {
                                // From API 29 the background location step is reached only from
                                // inside the first chain's granted path.
                                n0.c(this@MainActivity)
                                    .a(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .a(PermissionInterceptor(supportFragmentManager))
                                    .b()
                                    .a(object : i_2 {
                                        override fun b(permissions: MutableList<String>, granted: Boolean) {
                                            if (granted) {
                                                // The nested chain adds ACCESS_BACKGROUND_LOCATION;
                                                // its granted path repeats the pre-29 steps, and
                                                // either never-flag override resets the slider.
                                                n0.c(this@MainActivity)
                                                    .a(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                                    .a(PermissionInterceptor(supportFragmentManager))
                                                    .b()
                                                    .a(object : i_2 {
                                                        override fun b(permissions: MutableList<String>, granted: Boolean) {
                                                            if (granted) {
                                                                if (mViewModel.location == null) {
                                                                    ServiceLocator.get(LocationRouterService::class.java)
                                                                        .startLocation(this@MainActivity)
                                                                }
                                                                startLocationService()
                                                                refreshOrderData()
                                                            }
                                                        }

                                                        override fun a(permissions: MutableList<String>, never: Boolean) {
                                                            seekBar.progress = 0
                                                        }
                                                    })
                                            }
                                        }

                                        override fun a(permissions: MutableList<String>, never: Boolean) {
                                            seekBar.progress = 0
                                        }
                                    })
                            }
                        }
                    }
                } else {
                    seekBar.progress = 0
                }
                // Reset after every stop so the next drag measures its starting side again.
                touchStep = 1
                isRight = false
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d(
                    "VerificationSeekBar",
                    "onProgressChanged: ----" + seekBar!!.progress + "------" + touchStep + "---" + isRight
                )
                // 只在一次拖动的第一次回调时判断起始位置
                if (touchStep == 1) {
                    // Only the first callback of a drag sets the side: progress 30 gives isRight
                    // true, progress 70 gives false; touchStep 2 then freezes it until the drag
                    // stops.
                    isRight = !(seekBar.progress > 50)
                    touchStep = 2
                }
            }
        })
    }

    /**
     * Used by requestLocationPermission below API 29.
     */
    private val fineLocationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Adds background location, which only exists from API 29, hence the annotation.
     */
    @RequiresApi(29)
    private val backgroundLocationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )

    /**
     * RxPermissions emits true only when every listed permission is granted, and then the location
     * service starts; a single denial shows a toast. It is reached from the location and authority
     * tip dialogs.
     */
    private fun requestLocationPermission() {
        val compositeDisposable = CompositeDisposable()
        // Below API 29 the array without background location is requested, since that permission
        // is not defined there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RxPermissions(this)
                .request(*fineLocationPermissions)
                .subscribe {
                    if (it) {
                        startLocationService()
                    } else {
                        // 提示用户需要该权限
                        Toast.makeText(this, R.string.public_need_permision, Toast.LENGTH_SHORT).show()
                    }
                }
                .addTo(compositeDisposable)
        } else {
            RxPermissions(this)
                .request(*backgroundLocationPermissions)
                .subscribe {
                    if (it) {
                        startLocationService()
                    } else {
                        // 提示用户需要该权限
                        Toast.makeText(this, R.string.public_need_permision, Toast.LENGTH_SHORT).show()
                    }
                }
                .addTo(compositeDisposable)
        }
    }

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Opens the offline liveness screen with request code 22 once the n0 chain's granted path
     * runs; the captured image comes back through onActivityResult.
     */
    private fun requestCameraPermission() {
        val compositeDisposable = CompositeDisposable()
        val intent = Intent(this, OfflineFaceLivenessActivity::class.java)
        n0.c(this)
            .a(Manifest.permission.CAMERA)
            .a(Manifest.permission.READ_EXTERNAL_STORAGE)
            .a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .a(PermissionInterceptor(supportFragmentManager))
            .b()
            .a(object : i_2 {
                override fun b(permissions: MutableList<String>, granted: Boolean) {
                    if (granted) {
                        // Request code 22 ties this launch to the face verification branch of
                        // onActivityResult.
                        startActivityForResult(intent, 22)
                    }
                }

                override fun a(permissions: MutableList<String>, never: Boolean) {

                }
            })
    }


    /**
     * Reached from the GPS tip dialog's quit path: record audio goes first, then the same
     * location-settings and location chains as the slider, each ending in startLocationService.
     */
    private fun requestRecordAudioPermission() {
        val compositeDisposable = CompositeDisposable()
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribe {
                if (it) {
                    // With location off only the settings screen opens; pendingType is left
                    // unchanged here, so onActivityResult resumes whatever flow it last recorded.
                    if (!CommonUtil.isLocationEnabled(this)) {
                        openLocationSettings()
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            n0.c(this)
                                .a(Manifest.permission.ACCESS_FINE_LOCATION)
                                .a(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .a(PermissionInterceptor(supportFragmentManager))
                                .b()
                                .a(object : i_2 {
                                    override fun b(permissions: MutableList<String>, granted: Boolean) {
                                        if (granted) {
                                            startLocationService()
                                        }
                                    }

                                    override fun a(permissions: MutableList<String>, never: Boolean) {

                                    }
                                })
                        } else {
                            n0.c(this)
                                .a(Manifest.permission.ACCESS_FINE_LOCATION)
                                .a(PermissionInterceptor(supportFragmentManager))
                                .b()
                                .a(object : i_2 {
                                    override fun b(permissions: MutableList<String>, granted: Boolean) {
                                        if (granted) {
                                            n0.c(this@MainActivity)
                                                .a(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                                .a(PermissionInterceptor(supportFragmentManager))
                                                .b()
                                                .a(object : i_2 {
                                                    override fun b(permissions: MutableList<String>, granted: Boolean) {
                                                        if (granted) {
                                                            startLocationService()
                                                        }
                                                    }

                                                    override fun a(permissions: MutableList<String>, never: Boolean) {

                                                    }
                                                })
                                        }
                                    }

                                    override fun a(permissions: MutableList<String>, never: Boolean) {

                                    }
                                })
                        }
                    }
                } else {
                    // 提示用户需要该权限
                    Toast.makeText(this, R.string.public_need_permision, Toast.LENGTH_SHORT).show()
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Result code 3333 handles the liveness result; any other result code with request code 12336
     * resumes the flow recorded in pendingType once location is enabled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The slider is reset on every 3333 result, before the request code is even checked.
        if (resultCode == 3333) {
            mBinding.seekbar.progress = 0
            if (requestCode == 22) {
                // The liveness screen returns the captured image path under "bestimage_path"; an
                // empty path asks for a retest and stops here.
                val bestImagePath = data!!.getStringExtra("bestimage_path")
                val log = "---获取返回采集图片-------" + bestImagePath
                if (LogUtil.isLogEnabled()) {
                    Log.i("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, log)
                }
                if (TextUtils.isEmpty(bestImagePath)) {
                    ToastUtil.show(this, getString(R.string.baidu_please_retest))
                    return
                }
                APIService.getInstance().verifyFace(
                    mViewModel.faceGroupId,
                    mViewModel.faceUserId,
                    bestImagePath,
                    object : ResultCallback<FaceVerifyResult> {
                        override fun onResult(result: FaceVerifyResult?) {
                            // The face counts as matched at score 80 or more: the local image is
                            // deleted and face status 1 is sent; a null result or a lower score,
                            // e.g. 79, asks for another scan and keeps the file.
                            if (result != null && result.score >= 80) {
                                deleteImageFile(bestImagePath!!)
                                mViewModel.updateFaceStatus(1)
                            } else {
                                ToastUtil.show(
                                    this@MainActivity, getString(R.string.baidu_please_scan_again)
                                )
                            }
                        }

                        override fun onError(e1: FaceException?) {
                            ToastUtil.show(
                                this@MainActivity, getString(R.string.baidu_please_scan_again)
                            )
                        }
                    }
                )
            }
        } else if (requestCode == 12336) {
            // If location is still off the settings screen opens again with pendingType 2;
            // otherwise the same version-split chains run, with follow-up chosen by pendingType.
            if (CommonUtil.isLocationEnabled(this)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    n0.c(this)
                        .a(Manifest.permission.ACCESS_FINE_LOCATION)
                        .a(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .a(PermissionInterceptor(supportFragmentManager))
                        .b()
                        .a(object : i_2 {
                            override fun b(permissions: MutableList<String>, granted: Boolean) {
                                if (granted) {
                                    startLocationService()
                                    // pendingType 1 submits the selected business type and scenes;
                                    // pendingType 0 requests a location if none is known and
                                    // restarts the out-car flow; 2 only starts the service above.
                                    if (pendingType != 0) {
                                        if (pendingType == 1) {
                                            val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                            val businessScenes = mViewModel.businessScenes.get() ?: ""
                                            mViewModel.submitBusiness(businessType, businessScenes)
                                        }
                                    } else {
                                        if (mViewModel.location == null) {
                                            ServiceLocator.get(LocationRouterService::class.java)
                                                .startLocation(this@MainActivity)
                                        }
                                        refreshOrderData()
                                    }
                                }
                            }

                            override fun a(permissions: MutableList<String>, never: Boolean) {
                                // Without permission, pendingType 1 still submits the business,
                                // but first stores 0 under the out-car state key; other pending
                                // types do nothing.
                                if (pendingType != 0) {
                                    if (pendingType == 1) {
                                        SpUtil.put(application, PublicConstants.getOutCarStateKey(), 0)
                                        val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                        val businessScenes = mViewModel.businessScenes.get() ?: ""
                                        mViewModel.submitBusiness(businessType, businessScenes)
                                    }
                                }
                            }
                        })
                } else {
                    n0.c(this)
                        .a(Manifest.permission.ACCESS_FINE_LOCATION)
                        .a(PermissionInterceptor(supportFragmentManager))
                        .b()
                        .a(object : i_2 {
                            override fun b(permissions: MutableList<String>, granted: Boolean) {
                                if (granted) {
                                    // From API 29 the background step repeats the same pendingType
                                    // follow-up in both of its overrides.
                                    n0.c(this@MainActivity)
                                        .a(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                        .a(PermissionInterceptor(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun b(permissions: MutableList<String>, granted: Boolean) {
                                                if (granted) {
                                                    startLocationService()
                                                    if (pendingType != 0) {
                                                        if (pendingType == 1) {
                                                            val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                                            val businessScenes = mViewModel.businessScenes.get() ?: ""
                                                            mViewModel.submitBusiness(
                                                                businessType, businessScenes
                                                            )
                                                        }
                                                    } else {
                                                        if (mViewModel.location == null) {
                                                            ServiceLocator.get(LocationRouterService::class.java)
                                                                .startLocation(this@MainActivity)
                                                        }
                                                        refreshOrderData()
                                                    }
                                                }
                                            }

                                            override fun a(permissions: MutableList<String>, never: Boolean) {
                                                if (pendingType != 0) {
                                                    if (pendingType == 1) {
                                                        SpUtil.put(
                                                            application,
                                                            PublicConstants.getOutCarStateKey(),
                                                            0
                                                        )
                                                        val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                                        val businessScenes = mViewModel.businessScenes.get() ?: ""
                                                        mViewModel.submitBusiness(
                                                            businessType, businessScenes
                                                        )
                                                    }
                                                }
                                            }
                                        })
                                }
                            }

                            override fun a(permissions: MutableList<String>, never: Boolean) {
                                if (pendingType != 0) {
                                    if (pendingType == 1) {
                                        SpUtil.put(application, PublicConstants.getOutCarStateKey(), 0)
                                        val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                        val businessScenes = mViewModel.businessScenes.get() ?: ""
                                        mViewModel.submitBusiness(businessType, businessScenes)
                                    }
                                }
                            }
                        })
                }
            } else {
                // Setting 2 here means a later return with location enabled only starts the
                // location service.
                openLocationSettings()
                pendingType = 2
            }
        }
    }

    /**
     * 不能返回桌面，必需为两次点击退出项目
     */
    private val backPressTimes = LongArray(2)
    /**
     * Exits only on a second back press within two seconds; the first press shows a hint toast and
     * never leaves the screen.
     */
    override fun onBackPressed() {
        if (LogUtil.isLogEnabled()) {
            Log.e("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, "----onBackPressed-----")
        }
        // backPressTimes keeps the last two press times: shifting left drops the oldest, then now
        // is stored last. Presses at 10000 and 11500 ms leave [10000, 11500], and 10000 ≥ 11500 −
        // 2000 exits; a second press at 12500 does not.
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.size - 1)
        backPressTimes[backPressTimes.size - 1] = SystemClock.uptimeMillis()
        // Before exiting, recording is stopped and then released, in that order, and the whole app
        // stack is closed rather than just this activity.
        if (backPressTimes[0] >= SystemClock.uptimeMillis() - 2000) {
            // 录音结束，关闭录音功能
            AudioRecordManager.getInstance().setRecordStatus(AudioRecordStatus.AUDIO_RECORD_STOP)
            AudioRecordManager.getInstance().setRecordStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE)
            AppStackManager.exitApp()
        } else {
            ToastUtil.show(this, getString(R.string.public_press_back_again_to_exit))
        }
    }

    /**
     * Unregisters the receiver and stops then releases the order list manager before the base
     * teardown.
     */
    override fun onDestroy() {
        if (LogUtil.isLogEnabled()) {
            Log.e("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, "----onDestroy-----")
        }
        receiver?.apply { unregisterReceiver(this) }

        if (mViewModel.orderListManager != null) {
            mViewModel.orderListManager?.apply { this.stop() }
            mViewModel.orderListManager?.apply { this.release() }
        }
        super.onDestroy()
    }

    /**
     * This and the three openers below route to a business module by service type, passing the
     * view model's routeParams; the located service may be null, and then nothing opens.
     */
    private fun openSpeciallyOrders(serviceType: Int) {
        ServiceLocator.get(SpeciallyRouterService::class.java)
            ?.openOrderPage(this, serviceType, mViewModel.routeParams, false)
    }

    private fun openIntercityOrders(serviceType: Int) {
        ServiceLocator.get(IntercityRouterService::class.java)
            ?.openOrderPage(this, serviceType, mViewModel.routeParams, false)
    }

    private fun openSubstituteOrders(serviceType: Int) {
        ServiceLocator.get(SubstituteRouterService::class.java)
            ?.openOrderPage(this, serviceType, mViewModel.routeParams, false)
    }

    private fun openTaxiOrders(serviceType: Int) {
        ServiceLocator.get(TaxiRouterService::class.java)
            ?.openOrderPage(this, serviceType, mViewModel.routeParams, false)
    }

    /**
     * Codes 8208, 12337 and 12338 are handled here; every other code falls through to handleEvent.
     */
    override fun onEvent(eventCode: Int) {
        super.onEvent(eventCode)
        when (eventCode) {
            8208 -> showCallCarPage()
            12337 -> SeldenorWebView.start(this, 2)
            // Event 12338 submits the selected business, gated on location: with location off it
            // records pendingType 1 for onActivityResult; with permission it submits and then
            // starts the location service.
            12338 -> {
                if (!CommonUtil.isLocationEnabled(this)) {
                    openLocationSettings()
                    pendingType = 1
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    n0.c(this)
                        .a(Manifest.permission.ACCESS_FINE_LOCATION)
                        .a(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .a(PermissionInterceptor(supportFragmentManager))
                        .b()
                        .a(object : i_2 {
                            // Even without permission the business is submitted, after storing 0
                            // under the out-car state key.
                            override fun a(permissions: MutableList<String>, never: Boolean) {
                                SpUtil.put(application, PublicConstants.getOutCarStateKey(), 0)
                                val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                val businessScenes = mViewModel.businessScenes.get() ?: ""
                                mViewModel.submitBusiness(businessType, businessScenes)
                            }

                            override fun b(permissions: MutableList<String>, granted: Boolean) {
                                if (granted) {
                                    val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                    val businessScenes = mViewModel.businessScenes.get() ?: ""
                                    mViewModel.submitBusiness(businessType, businessScenes)
                                    startLocationService()
                                }
                            }
                        })
                } else {
                    n0.c(this)
                        .a(Manifest.permission.ACCESS_FINE_LOCATION)
                        .a(PermissionInterceptor(supportFragmentManager))
                        .b()
                        .a(object : i_2 {
                            override fun a(permissions: MutableList<String>, never: Boolean) {
                                SpUtil.put(application, PublicConstants.getOutCarStateKey(), 0)
                                val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                val businessScenes = mViewModel.businessScenes.get() ?: ""
                                mViewModel.submitBusiness(businessType, businessScenes)
                            }

                            override fun b(permissions: MutableList<String>, granted: Boolean) {
                                if (granted) {
                                    // From API 29 the background chain repeats both outcomes:
                                    // submit with the stored 0 state, or submit and start the
                                    // location service.
                                    n0.c(this@MainActivity)
                                        .a(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                        .a(PermissionInterceptor(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun a(permissions: MutableList<String>, never: Boolean) {
                                                SpUtil.put(application, PublicConstants.getOutCarStateKey(), 0)
                                                val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                                val businessScenes = mViewModel.businessScenes.get() ?: ""
                                                mViewModel.submitBusiness(businessType, businessScenes)
                                            }

                                            override fun b(permissions: MutableList<String>, granted: Boolean) {
                                                if (granted) {
                                                    val businessType = mViewModel.selectedBusinessType.get() ?: ""
                                                    val businessScenes = mViewModel.businessScenes.get() ?: ""
                                                    mViewModel.submitBusiness(businessType, businessScenes)
                                                    startLocationService()
                                                }
                                            }
                                        })
                                }
                            }
                        })
                }
            }
            else -> handleEvent(eventCode)
        }
    }

    /**
     * Maps the remaining event codes to UI work; codes not listed are ignored.
     */
    private fun handleEvent(eventCode: Int) {
        when (eventCode) {
            4096 -> {
                if (mViewModel.serviceMode == 6) {
                    mBinding.tvOnlineHoursToday.visibility = View.GONE
                } else {
                    mBinding.tvOnlineHoursToday.visibility = View.VISIBLE
                }
                mBinding.llHascert.visibility = View.GONE
                showCertPage()
            }
            4097 -> {
                // The advert dialog appears only when the view model holds at least one advert.
                if (!mViewModel.advertList.isNullOrEmpty()) {
                    showAdvertingDialog()
                }
            }
            // Codes 4098 to 4104 come from the service mode popup: each closes it and clears the
            // field so the next toggle rebuilds it, then switches to modes 2, 4, 6, 5, 7 or 10;
            // 4101 only closes.
            4098 -> {
                popupWindow?.dismiss()
                popupWindow = null
                mViewModel.switchServiceMode(2)
            }
            4099 -> {
                popupWindow?.dismiss()
                popupWindow = null
                mViewModel.switchServiceMode(4)
            }
            4100 -> {
                popupWindow?.dismiss()
                popupWindow = null
                mViewModel.switchServiceMode(6)
            }
            4101 -> {
                popupWindow?.dismiss()
                popupWindow = null
            }
            4102 -> {
                popupWindow?.dismiss()
                popupWindow = null
                mViewModel.switchServiceMode(5)
            }
            4103 -> {
                popupWindow?.dismiss()
                popupWindow = null
                mViewModel.switchServiceMode(7)
            }
            4104 -> {
                popupWindow?.dismiss()
                popupWindow = null
                mViewModel.switchServiceMode(10)
            }
            // 8192 shows the out-car state: mode 6 hides hours and certificate row, mode 5 shows
            // the heat map, mode 6 hides both toggles, the slider text and position reset, and the
            // message page opens.
            8192 -> {
                if (mViewModel.serviceMode == 6) {
                    mBinding.tvOnlineHoursToday.visibility = View.GONE
                    mBinding.llHascert.visibility = View.GONE
                } else {
                    mBinding.tvOnlineHoursToday.visibility = View.VISIBLE
                    mBinding.llHascert.visibility = View.VISIBLE
                }
                if (mViewModel.serviceMode == 5) {
                    mBinding.tvMode.visibility = View.GONE
                    mBinding.tvHeatmap.visibility = View.VISIBLE
                } else if (mViewModel.serviceMode == 6) {
                    mBinding.tvMode.visibility = View.GONE
                    mBinding.tvHeatmap.visibility = View.GONE
                } else {
                    mBinding.tvMode.visibility = View.VISIBLE
                    mBinding.tvHeatmap.visibility = View.GONE
                }
                mBinding.seekbarText.text = getText(R.string.outcar)
                mBinding.seekbar.progress = 0
                showMessagePage()
            }
            // 8193 shows the out-caring state and opens the page for modes 2, 4 or 5; other modes
            // stay on the current destination.
            8193 -> {
                if (mViewModel.serviceMode == 6) {
                    mBinding.tvOnlineHoursToday.visibility = View.GONE
                    mBinding.llHascert.visibility = View.GONE
                    mBinding.tvMode.visibility = View.GONE
                    mBinding.tvHeatmap.visibility = View.GONE
                } else {
                    mBinding.tvOnlineHoursToday.visibility = View.VISIBLE
                    mBinding.llHascert.visibility = View.VISIBLE
                    mBinding.tvMode.visibility = View.GONE
                    mBinding.tvHeatmap.visibility = View.VISIBLE
                }
                mBinding.seekbarText.text = getText(R.string.outcaring)
                mBinding.seekbar.progress = 0
                when (mViewModel.serviceMode) {
                    2 -> showSpeciallyPage()
                    4 -> showSubstitutePage()
                    5 -> showTaxiPage()
                }
            }
            // 8194 and 8197 only reset the slider; 8198 also shows the guide dialog.
            8194 -> mBinding.seekbar.progress = 0
            8197 -> mBinding.seekbar.progress = 0
            8198 -> {
                mBinding.seekbar.progress = 0
                showGuideToOrderDialog()
            }
            // 8199 and 8200 save the mode (6 or 10) only when autoSaveMode is 1; 8201 opens the
            // intercity page without saving.
            8199 -> {
                mBinding.tvOnlineHoursToday.visibility = View.GONE
                mBinding.llHascert.visibility = View.GONE
                showIntercityPage()
                if (mViewModel.autoSaveMode == 1) {
                    mViewModel.saveServiceMode(6)
                }
            }
            8200 -> {
                showCallCarPage()
                if (mViewModel.autoSaveMode == 1) {
                    mViewModel.saveServiceMode(10)
                }
            }
            8201 -> {
                mBinding.tvOnlineHoursToday.visibility = View.GONE
                mBinding.llHascert.visibility = View.GONE
                showIntercityPage()
            }
            12288 -> startDriverLogin()
            // While carStatus is 1 the mode popup is refused with a toast; otherwise it toggles
            // only when several business types exist, matching the arrow set in initData.
            12289 -> {
                if (mViewModel.carStatus == 1) {
                    ToastUtil.show(
                        applicationContext,
                        getString(R.string.ple_colect_car)
                    )
                    return
                }

                val log = "---businessType2---" + mViewModel.businessType
                if (LogUtil.isLogEnabled()) {
                    Log.i(
                        "GLOBL_LOG_PREFIX-->" + LoginBaseViewModel::class.simpleName,
                        log
                    )
                }
                if (mViewModel.businessType.length != 1) {
                    toggleServiceModePopup(mViewModel.businessType)
                }
            }
            12290 -> openServiceModePage()
            12291 -> openModelSetting()
            12292 -> openMessageMain()
            12293 -> openQCode()
            12294 -> requestCameraPermission()
            12295 -> {
                mBinding.seekbar.progress = 0
                ServiceLocator.get(DriverRouterService::class.java).openWallet(this)
            }
            // Codes 16384 to 16387 open order pages with service types 16 to 19 in the module for
            // the current mode; 16387 has no mode 6 branch, and unlisted modes open nothing.
            16384 -> when (mViewModel.serviceMode) {
                2 -> openSpeciallyOrders(16)
                4 -> openSubstituteOrders(16)
                5 -> openTaxiOrders(16)
                6 -> openIntercityOrders(16)
            }
            16385 -> when (mViewModel.serviceMode) {
                2 -> openSpeciallyOrders(17)
                4 -> openSubstituteOrders(17)
                5 -> openTaxiOrders(17)
                6 -> openIntercityOrders(17)
            }
            16386 -> when (mViewModel.serviceMode) {
                2 -> openSpeciallyOrders(18)
                4 -> openSubstituteOrders(18)
                5 -> openTaxiOrders(18)
                6 -> openIntercityOrders(18)
            }
            16387 -> when (mViewModel.serviceMode) {
                2 -> openSpeciallyOrders(19)
                4 -> openSubstituteOrders(19)
                5 -> openTaxiOrders(19)
            }
            16388 -> openOrderMode()
        }
    }

    private fun startDriverLogin() {
        ServiceLocator.get(DriverRouterService::class.java).openLogin(this)
    }

    private fun openMessageMain() {
        startActivity(Intent(this, MessageMainActivity::class.java))
    }

    /**
     * The mode module may be absent, and then the call is skipped.
     */
    private fun openOrderMode() {
        ServiceLocator.get(ModeRouterService::class.java)?.openModePage(
            this, mViewModel.routeParams
        )
    }

    private fun openServiceModePage() {
        ServiceLocator.get(LocationRouterService::class.java).openServiceMode(
            this, mViewModel.serviceMode
        )
    }

    /**
     * A location is required: without one a toast is shown, otherwise the Location goes to
     * ModelSettingActivity as the "location" extra.
     */
    private fun openModelSetting() {
        if (mViewModel.location == null) {
            ToastUtil.show(
                this,
                getString(R.string.person_not_location)
            )
            return
        }
        val intent = Intent(this, ModelSettingActivity::class.java)
        intent.putExtra("location", mViewModel.location)
        startActivity(intent)
    }

    /**
     * Holds the open popup; null means closed, and the mode events and the toggle both rely on
     * resetting it to null.
     */
    private var popupWindow: ServiceModePopup? = null
    /**
     * The first call builds and shows the popup anchored to the title bar at width -1 with full
     * background alpha; the next call dismisses it.
     */
    private fun toggleServiceModePopup(businessType: String) {
        if (popupWindow == null) {
            popupWindow = ServiceModePopup(
                mViewModel.ServiceTypeDialog(businessType),
                this
            )
            popupWindow?.setAnchor(mBinding.titleBar)
            popupWindow?.setPopupWidth(-1)
            popupWindow?.setBgAlpha(1.0f)
            popupWindow?.setOutsideTouchable(false)
            popupWindow?.showPopup()
        } else {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    /**
     * The mode in the intent is applied only when the switch-mode preference equals 1, defaulting
     * to mode 2 when the extra is absent.
     */
    override fun onIntentData(data: Intent) {
        if (Integer.parseInt(
                SpUtil.get(
                    this.application, PublicConstants.getSwitchModeKey(), 0
                ).toString()
            ) == 1
        ) {
            mViewModel.switchServiceMode(
                data.getIntExtra(
                    PublicConstants.getServiceModeKey(), 2
                )
            )
        }
    }

    /**
     * Each page helper sets the header views, then navigates only if car_nav is not already at
     * that destination, so repeated events do not stack copies; most pass the service mode in the
     * bundle.
     */
    private fun showCallCarPage() {
        mBinding.rlDriverInfo.visibility = View.GONE
        mBinding.tvJoinLook.visibility = View.GONE
        mBinding.llHascert.visibility = View.GONE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.callCar) {
            val bundle = Bundle()
            bundle.putInt(
                PublicConstants.getServiceModeKey(), mViewModel.serviceMode
            )
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_callCar, bundle)
        }
    }

    private fun showTaxiPage() {
        mBinding.rlDriverInfo.visibility = View.VISIBLE
        mBinding.tvJoinLook.visibility = View.GONE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.taxi) {
            val bundle = Bundle()
            bundle.putInt(
                PublicConstants.getServiceModeKey(), mViewModel.serviceMode
            )
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_taxi, bundle)
        }
    }

    private fun showIntercityPage() {
        mBinding.rlDriverInfo.visibility = View.VISIBLE
        mBinding.tvJoinLook.visibility = View.GONE
        mBinding.llHascert.visibility = View.GONE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.intercity) {
            val bundle = Bundle()
            bundle.putInt(
                PublicConstants.getServiceModeKey(), mViewModel.serviceMode
            )
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_intercity, bundle)
        }
    }

    private fun showSubstitutePage() {
        mBinding.tvJoinLook.visibility = View.GONE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.substitute) {
            val bundle = Bundle()
            bundle.putInt(
                PublicConstants.getServiceModeKey(), mViewModel.serviceMode
            )
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_substitute, bundle)
        }
    }

    private fun showSpeciallyPage() {
        mBinding.rlDriverInfo.visibility = View.VISIBLE
        mBinding.tvJoinLook.visibility = View.GONE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.specially) {
            val bundle = Bundle()
            bundle.putInt(
                PublicConstants.getServiceModeKey(), mViewModel.serviceMode
            )
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_specially, bundle)
        }
    }

    private fun showCertPage() {
        mBinding.rlDriverInfo.visibility = View.VISIBLE
        mBinding.tvJoinLook.visibility = View.VISIBLE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.cert) {
            val bundle = Bundle()
            bundle.putInt(
                PublicConstants.getServiceModeKey(), mViewModel.serviceMode
            )
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_cert, bundle)
        }
    }

    /**
     * The message page is opened without a bundle, unlike the other pages.
     */
    private fun showMessagePage() {
        mBinding.rlDriverInfo.visibility = View.VISIBLE
        mBinding.tvJoinLook.visibility = View.GONE
        if (Navigation.findNavController(this, R.id.car_nav).currentDestination!!.id != R.id.message) {
            Navigation.findNavController(this, R.id.car_nav)
                .navigate(R.id.action_global_message)
        }
    }

    /**
     * isAdded prevents showing the single lazily built dialog twice.
     */
    private fun showGpsTip() {
        if (!mRecordTipDialogDialog.isAdded) {
            mRecordTipDialogDialog.show(supportFragmentManager)
        }
    }

    /**
     * The prompt toggles: it is built on demand, and if already added this call dismisses it
     * instead of showing it.
     */
    private fun showOrderPrompt() {
        if (orderPromptDialog == null) {
            orderPromptDialog = OrderPromptBoolingFormDialog(object : OrderPromptBoolingFormDialog.OrderPromptCallback {
                override fun onConfirm() {
                    orderPromptDialog?.dismiss()
                    orderPromptDialog = null
                    openModelSetting()
                }

                override fun cancel() {
                    orderPromptDialog?.dismiss()
                    orderPromptDialog = null
                }
            })
        }
        // The prompt and time are set on every call, before the show-or-dismiss decision.
        orderPromptDialog?.setPromptAndTime(1, 0L)
        if (orderPromptDialog?.isAdded == true) {
            orderPromptDialog?.dismiss()
        } else {
            orderPromptDialog?.apply { showDialog(supportFragmentManager) }
        }
    }

    private fun lockScreen() {
        mViewModel.reportEvent(2, "LockScreen")
    }

    /**
     * Same toggle pattern as the other dialogs; confirming nulls the field and goes on to
     * requestLocationPermission.
     */
    private fun showLocationTipDialog() {
        if (locationTipDialog == null) {
            locationTipDialog = LocationTipDialog(object : LocationTipDialog.Listener {
                override fun onConfirm() {
                    locationTipDialog?.dismiss()
                    locationTipDialog = null
                    requestLocationPermission()
                }
            })
        }
        if (locationTipDialog?.isAdded == true) {
            locationTipDialog?.dismiss()
        } else {
            locationTipDialog?.apply { show(supportFragmentManager) }
        }
    }

    /**
     * Either answer nulls the field and stores false under the show-guide key; confirming opens
     * keep-alive settings through KeepAliveHelper, while cancelling reports a LockScreen event.
     */
    private fun showGuideToOrderDialog() {
        if (guideToOrderDialog == null) {
            guideToOrderDialog = GuideToOrderDialog(object : GuideToOrderDialog.Listener {
                override fun onConfirm() {
                    guideToOrderDialog?.dismiss()
                    guideToOrderDialog = null
                    SpUtil.put(this@MainActivity, PublicConstants.getShowGuideKey(), false)
                    KeepAliveHelper(applicationContext).open()
                }

                override fun onCancel() {
                    guideToOrderDialog?.dismiss()
                    guideToOrderDialog = null
                    SpUtil.put(this@MainActivity, PublicConstants.getShowGuideKey(), false)
                    lockScreen()
                }
            })
        }
        if (guideToOrderDialog?.isAdded == true) {
            guideToOrderDialog?.dismiss()
        } else {
            guideToOrderDialog?.apply { show(supportFragmentManager) }
        }
    }

    /**
     * The advert list is captured only when the dialog is first created, so later list changes
     * need a cleared field to show.
     */
    private fun showAdvertingDialog() {
        if (advertingDialog == null) {
            advertingDialog = AdvertingDialog.newInstance(mViewModel.advertList)
        }
        if (advertingDialog?.isAdded == true) {
            advertingDialog?.dismiss()
        } else {
            advertingDialog?.apply { show(supportFragmentManager) }
        }
    }

    /**
     * Same toggle pattern as the location tip dialog and the same follow-up,
     * requestLocationPermission.
     */
    private fun showAuthorityTipDialog() {
        if (authorityTipDialog == null) {
            authorityTipDialog = AuthorityTipDialog(object : AuthorityTipDialog.Listener {
                override fun onConfirm() {
                    authorityTipDialog?.dismiss()
                    authorityTipDialog = null
                    requestLocationPermission()
                }
            })
        }
        if (authorityTipDialog?.isAdded == true) {
            authorityTipDialog?.dismiss()
        } else {
            authorityTipDialog?.apply { show(supportFragmentManager) }
        }
    }

    /**
     * The slider's granted paths, work status refresh and pendingType 0 all restart the out-car
     * flow through this one method.
     */
    fun refreshOrderData() {
        mViewModel.startOutCar()
    }

    /**
     * Inner class so it can reach the view model and activity; it runs on the main thread, as
     * registered in initData.
     */
    inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            when (intent.action) {
                "cn.seldenor.lpublic.other.LocationForegroundService.Action" -> {
                    // Every location fix is stored, even while orders are locked; only the nearby
                    // refresh is skipped then.
                    val location = intent.getParcelableExtra<Location>("location")
                    mViewModel.location = location
                    if (OrderStateHolder.isOrderLocked()) {
                        return
                    }
                    // Nearby orders are refreshed only outside an order; inOrder must be set
                    // before the first fix arrives.
                    if (!mViewModel.inOrder!!) {
                        mViewModel.refreshNearbyOrders()
                    }
                }
                "online_hours_today.action" -> {
                    // Online time is stored as a string under "onlineTime" with "0" as the
                    // default, then parsed as a double.
                    val onlinetime = SpUtil.get(
                        this@MainActivity, "onlineTime", "0"
                    ).toString()

                    // The value is formatted with one decimal and split at the dot; the whole
                    // part, the dot and the fraction form both the visible text followed by the
                    // label and the three styled spans, e.g. "3" "." "5".
                    val notification = SpannableUtil.buildStyledText(
                        application,
                        R.color.public_app_color,
                        R.dimen.driver_index_text,
                        R.dimen.driver_index_text2,
                        "${BigDecimalUtil.format3(
                            onlinetime.toDouble(), 1
                        )
                            .split(".")[0]}.${BigDecimalUtil.format3(
                            onlinetime.toDouble(), 1
                        )
                            .split(".")[1]}${application.getString(
                            R.string.online_hours_today
                        )}",
                        arrayOf(
                            BigDecimalUtil.format3(
                                onlinetime.toDouble(), 1
                            ).split(".")[0],
                            ".",
                            BigDecimalUtil.format3(
                                onlinetime.toDouble(), 1
                            ).split(".")[1]
                        )
                    )
                    mViewModel.onlineHours.set(notification)
                }
                "switchpatterns.action" -> showOrderPrompt()
            }
        }
    }

    /**
     * Converts a GPS coordinate with Baidu's CoordinateConverter and only logs the result; nothing
     * is returned or stored.
     */
    fun convertCoordinate(mLatLng: LatLng) {
        val converter = CoordinateConverter()
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(mLatLng)
        val dDestLatLng = converter.convert()
        var str =
            "---转换坐标---" + dDestLatLng.latitude + "----------" + dDestLatLng.longitude + "--"
        if (LogUtil.isLogEnabled()) {
            Log.e("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, str)
        }
    }

    /**
     * Resets the work status only, without reloading order data as onWorkStatusRefresh does.
     */
    override fun onWorkStatusReset() {
        mViewModel.updateWorkStatus(0)
    }

    /**
     * Nested, not inner, so it holds no activity reference; both results are only logged.
     */
    class AccessTokenCallback : ResultCallback<AccessToken> {
        override fun onResult(b1: AccessToken?) {
            Log.i("wtf", "AccessToken->" + b1?.accessToken)
        }

        override fun onError(error: FaceException) {
            Log.e("xx", "AccessTokenError:$error")
            error.printStackTrace()
        }
    }

    /**
     * Called after a successful face match; the result of delete is not checked.
     */
    private fun deleteImageFile(absolutePath: String) {
        val imgFile = File(absolutePath)
        if (imgFile.exists()) {
            imgFile.delete()
        }
    }

    /**
     * The listener's quit path dismisses this same lazy instance and then continues to the audio
     * and location chain; confirming opens OrderRecordTipActivity and leaves the dialog up.
     */
    private fun createGpsTipDialog(): GpsTipDialog {
        return GpsTipDialog.newInstance(4).apply {
            setListener(object : GpsTipDialog.Listener {
                override fun quit() {
                    mRecordTipDialogDialog.dismiss()
                    requestRecordAudioPermission()
                }

                override fun onConfirm() {
                    val intent = Intent(this@MainActivity, OrderRecordTipActivity::class.java)
                    this@MainActivity.startActivity(intent)
                }
            })
        }
    }

    /**
     * The same animation is passed as both enter and exit transition.
     */
    private fun openQCode() {
        startActivity(Intent(this, QCodeActivity::class.java))
        overridePendingTransition(R.anim.public_push_top_in, R.anim.public_push_top_in)
    }
}
