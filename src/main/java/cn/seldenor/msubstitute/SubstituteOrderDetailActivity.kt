/*
 * Runs the detail screen for one substitute-driving order, binding SubstituteOrderDetailViewModel
 * to the layout and turning user, map and broadcast events into view-model calls. Three swipe
 * sliders (start, go-on, end) confirm a full swipe, check that location services are on and that
 * location permissions are granted, then call the matching arriveAtPassenger method. handleEvent
 * maps integer event codes to dialogs, route redraws, timers, recording and activity results.
 * ActionReceiver and LocationReceiver are registered in init and unregistered in onDestroy, and
 * they feed price, destination, network and foreground changes into the view model. The
 * SharedPreferences keys "hawkEye", "whetherToWait" and "whetherToHalfwayWait" are read and
 * written across several handlers, and viewModel.location is shared and changed in place.
 */
package cn.seldenor.msubstitute

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.msubstitute.databinding.SubstituteActivityOrderDetailBinding
import cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel
import cn.seldenor.order.dialog.EditDestinationDialog
import cn.seldenor.order.dialog.HideNumberDialog
import cn.seldenor.order.dialog.HideNumberOtherDialog
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.order.ui.OrderRecordTipActivity
import cn.seldenor.order.ui.PromotionHelpActivity
import app.callback2.LocationCallback
import app.callback2.MapCallback
import app.core.common.service.ActivityManagerHelper
import app.location.LocationService as NavigationService
import app.util2.DebugLog
import app.common.base.util.BigDecimalUtil as NumberUtil
import app.util2.SpUtils
import cn.seldenor.lpublic.util.StatusBarUtil
import app.util2.ValidateUtils
import app.permission.request.PermissionRequester as PermissionDialogInterceptor
import app.permission.request.PermissionRequestHelper
import app.locator.ServiceLocator
import g.k.a.i_2
import g.k.a.n0
import kotlin.math.roundToInt

/**
 * The MapCallback overrides (onNaviEnd, onRemainInfo, onMapStatusChanged, onTurnInfo) take
 * navigation and position updates, and the OrderBaseActivity hooks (init, initData, handleEvent,
 * bindViewModel and the others) are driven by the base class.
 */
class SubstituteOrderDetailActivity : OrderBaseActivity<SubstituteOrderDetailViewModel, SubstituteActivityOrderDetailBinding>(), MapCallback {

    /**
     * Flipped only by event 4099 and setBottomExpanded, and it decides which arrow is drawn on
     * textView30 and which wait flags are set.
     */
    private var isBottomExpanded: Boolean = false   // 底部面板是否展开
    /**
     * Going by the 4103 handler, true means llAddress is currently GONE; the next 4103 shows it
     * again and sets this back to false.
     */
    private var isAddressVisible: Boolean = false   // 地址栏是否已收起
    /**
     * Read only through createRecordTipDialog and written only through setProgressState; no other
     * code in this class uses it.
     */
    private var progressState: Int = 0
    /**
     * Created lazily by showCancelDialog and reused, so one instance serves every cancel request.
     */
    private var cancelDialog: OrderCancleDialog? = null    // 取消流程对话框
    /**
     * Kept until a requestCode 2 address result dismisses it and sets it back to null, so the next
     * showSetAddressDialog builds a fresh one.
     */
    private var setAddressDialog: OrderDriverSetAddressDialog? = null    // 设置目的地对话框
    /**
     * Both receivers are created in init and released in onDestroy; the null-safe unregister skips
     * a receiver that was never created.
     */
    private var actionReceiver: SubstituteOrderDetailActivity.ActionReceiver? = null  // 订单相关广播接收器
    private var locationReceiver: SubstituteOrderDetailActivity.LocationReceiver? = null  // 定位广播接收器
    /**
     * Replaced by a new instance on every showHideNumberDialog call, and its callbacks dismiss
     * whichever instance this field holds at that moment.
     */
    private var hideNumberDialog: HideNumberDialog? = null      // 隐号对话框
    private var hideNumberOtherDialog: HideNumberOtherDialog? = null     // 隐号对方对话框
    private var editDestinationDialog: EditDestinationDialog? = null     // 修改目的地对话框
    /**
     * Set to this activity in init; the recording paths dereference it with !!, so it must not be
     * cleared while the screen can still start recording.
     */
    private var activityContext: Context? = null          // 当前上下文
    /**
     * Stays null when the fragment with id map is not a LocationCallback, and then every planRoute
     * and drawRoute call is silently skipped.
     */
    private var mapFragment: LocationCallback? = null     // 地图Fragment
    /**
     * Both drawables are loaded in initData and only used by the 4099 toggle.
     */
    private var arrowDownDrawable: Drawable? = null  // 箭头朝下图标
    private var arrowUpDrawable: Drawable? = null    // 箭头朝上图标

    // 应用是否处于前台
    private var isForeground = true

    /**
     * Returns activityContext, which init sets to this activity.
     */
    fun getRecordTipDialog(): Context? {
        return activityContext
    }

    /**
     * Returns editDestinationDialog; ActionReceiver goes through this accessor to create, update
     * and show that dialog.
     */
    fun requestRecordAudio(): EditDestinationDialog? {
        return editDestinationDialog
    }

    override fun getLayout(): Int = R.layout.substitute_activity_order_detail

    /**
     * Gets the map fragment, wires the three sliders, registers both receivers and sets the
     * recording icon from recordState.
     */
    override fun init() {
        activityContext = this
        // 获取地图Fragment实例
        val fragment = supportFragmentManager.findFragmentById(R.id.map)
        if (fragment is LocationCallback) {
            mapFragment = fragment
        }
        // These two locals are captured by all three slider listeners, so one drag state is shared
        // across the sliders. State 1 means the start of the drag has not been judged yet and 2
        // means it has; isScreenSlide holds that judgement until release.
        var bottomSlideState = 1 //1:未判断滑动起点,2:已判断
        var isScreenSlide = false
        mBinding.seekbarStart.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (bottomSlideState == 1) {
                    // Only the first progress change of a drag is judged. A finger that starts at
                    // the left and first reports 10 (10 ≤ 50) counts as a swipe; a tap that jumps
                    // straight to 70 sets isScreenSlide to false, and the slider snaps back on
                    // release.
                    isScreenSlide = seekBar!!.progress <= 50
                    bottomSlideState = 2
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // On release, a drag judged as a swipe must also end near the right end before
                // anything else happens.
                if (isScreenSlide) {
                    // With max 100, releasing below 80 snaps back to 0, while 80 or more goes on
                    // to the location checks.
                    if (seekBar!!.progress < seekBar.max - 20) {
                        seekBar.progress = 0
                    } else {
                        // When location services are off, showUserAgreementDialog runs and the
                        // slider is reset, so no arrival call is made.
                        if (!ValidateUtils.isLocationEnabled(this@SubstituteOrderDetailActivity)) {
                            showUserAgreementDialog()
                            seekBar.progress = 0
                        } else {
                            // Below API 29, fine and coarse location are asked for in one chain.
                            // From API 29, fine location is asked first and
                            // ACCESS_BACKGROUND_LOCATION only after that succeeds, so the arrival
                            // call runs only once both report all as true.
                            if (Build.VERSION.SDK_INT < 29) {
                                n0.c(this@SubstituteOrderDetailActivity)
                                        .a("android.permission.ACCESS_FINE_LOCATION")
                                        .a("android.permission.ACCESS_COARSE_LOCATION")
                                        .a(PermissionRequestHelper(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            // Callback a resets the slider, so the driver has to
                                            // swipe again after a refusal.
                                            override fun a(permissions: List<String>, never: Boolean) {
                                                seekBar.progress = 0
                                            }

                                            override fun b(permissions: List<String>, all: Boolean) {
                                                // Callback b acts only when its all flag is true; a
                                                // partial result leaves the slider where it was
                                                // released.
                                                if (all) {
                                                    viewModel.arriveAtPassengerStart()
                                                }
                                            }
                                        })
                            } else {
                                n0.c(this@SubstituteOrderDetailActivity)
                                        .a("android.permission.ACCESS_FINE_LOCATION")
                                        .a(PermissionRequestHelper(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun a(permissions: List<String>, never: Boolean) {
                                                seekBar.progress = 0
                                            }

                                            override fun b(permissions: List<String>, all: Boolean) {
                                                if (all) {
                                                    n0.c(this@SubstituteOrderDetailActivity)
                                                            .a("android.permission.ACCESS_BACKGROUND_LOCATION")
                                                            .a(PermissionRequestHelper(supportFragmentManager))
                                                            .b()
                                                            .a(object : i_2 {
                                                                override fun a(permissions: List<String>, never: Boolean) {
                                                                    seekBar.progress = 0
                                                                }

                                                                override fun b(permissions: List<String>, all: Boolean) {
                                                                    if (all) {
                                                                        viewModel.arriveAtPassengerStart()
                                                                    }
                                                                }
                                                            })
                                                }
                                            }
                                        })
                            }
                        }
                    }
                } else {
                    // A drag that started past the midpoint (or a tap) is discarded by snapping
                    // back to 0.
                    seekBar?.progress = 0
                }
                // The shared drag state is reset after every release, whatever the outcome, so the
                // next drag on any slider is judged fresh.
                bottomSlideState = 1
                isScreenSlide = false
            }

        })
        // Same gesture and permission flow as seekbarStart, but a success either asks for a
        // destination or calls arriveAtPassengerGoOn.
        mBinding.seekbarGoOn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (bottomSlideState == 1) {
                    isScreenSlide = seekBar!!.progress <= 50
                    bottomSlideState = 2
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isScreenSlide) {
                    if (seekBar!!.progress < seekBar.max - 20) {
                        seekBar.progress = 0
                    } else {
                        if (!ValidateUtils.isLocationEnabled(this@SubstituteOrderDetailActivity)) {
                            showUserAgreementDialog()
                            seekBar.progress = 0
                        } else {
                            if (Build.VERSION.SDK_INT < 29) {
                                n0.c(this@SubstituteOrderDetailActivity)
                                        .a("android.permission.ACCESS_FINE_LOCATION")
                                        .a("android.permission.ACCESS_COARSE_LOCATION")
                                        .a(PermissionRequestHelper(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun a(permissions: List<String>, never: Boolean) {
                                                seekBar.progress = 0
                                            }

                                            override fun b(permissions: List<String>, all: Boolean) {
                                                if (all) {
                                                    // With no destination address on the order, the
                                                    // set-address dialog opens instead of the go-on
                                                    // call; the slider stays at the end until an event
                                                    // code resets it.
                                                    if (ValidateUtils.isEmpty(viewModel.orderInfo?.destination?.address)) {
                                                        showSetAddressDialog()
                                                    } else {
                                                        viewModel.arriveAtPassengerGoOn()
                                                    }
                                                }
                                            }
                                        })
                            } else {
                                n0.c(this@SubstituteOrderDetailActivity)
                                        .a("android.permission.ACCESS_FINE_LOCATION")
                                        .a(PermissionRequestHelper(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun a(permissions: List<String>, never: Boolean) {
                                                seekBar.progress = 0
                                            }

                                            override fun b(permissions: List<String>, all: Boolean) {
                                                if (all) {
                                                    n0.c(this@SubstituteOrderDetailActivity)
                                                            .a("android.permission.ACCESS_BACKGROUND_LOCATION")
                                                            .a(PermissionRequestHelper(supportFragmentManager))
                                                            .b()
                                                            .a(object : i_2 {
                                                                override fun a(permissions: List<String>, never: Boolean) {
                                                                    seekBar.progress = 0
                                                                }

                                                                override fun b(permissions: List<String>, all: Boolean) {
                                                                    if (all) {
                                                                        if (ValidateUtils.isEmpty(viewModel.orderInfo?.destination?.address)) {
                                                                            showSetAddressDialog()
                                                                        } else {
                                                                            viewModel.arriveAtPassengerGoOn()
                                                                        }
                                                                    }
                                                                }
                                                            })
                                                }
                                            }
                                        })
                            }
                        }
                    }
                } else {
                    seekBar?.progress = 0
                }
                bottomSlideState = 1
                isScreenSlide = false
            }
        })
        // Same gesture and permission flow again, ending in arriveAtPassengerEnd.
        mBinding.seekbarEnd.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (bottomSlideState == 1) {
                    isScreenSlide = seekBar!!.progress <= 50
                    bottomSlideState = 2
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isScreenSlide) {
                    if (seekBar!!.progress < seekBar.max - 20) {
                        seekBar.progress = 0
                    } else {
                        if (!ValidateUtils.isLocationEnabled(this@SubstituteOrderDetailActivity)) {
                            showUserAgreementDialog()
                            seekBar.progress = 0
                        } else {
                            if (Build.VERSION.SDK_INT < 29) {
                                n0.c(this@SubstituteOrderDetailActivity)
                                        .a("android.permission.ACCESS_FINE_LOCATION")
                                        .a("android.permission.ACCESS_COARSE_LOCATION")
                                        .a(PermissionRequestHelper(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun a(permissions: List<String>, never: Boolean) {
                                                seekBar.progress = 0
                                            }

                                            override fun b(permissions: List<String>, all: Boolean) {
                                                if (all) {
                                                    viewModel.arriveAtPassengerEnd()
                                                }
                                            }
                                        })
                            } else {
                                n0.c(this@SubstituteOrderDetailActivity)
                                        .a("android.permission.ACCESS_FINE_LOCATION")
                                        .a(PermissionRequestHelper(supportFragmentManager))
                                        .b()
                                        .a(object : i_2 {
                                            override fun a(permissions: List<String>, never: Boolean) {
                                                seekBar.progress = 0
                                            }

                                            override fun b(permissions: List<String>, all: Boolean) {
                                                if (all) {
                                                    n0.c(this@SubstituteOrderDetailActivity)
                                                            .a("android.permission.ACCESS_BACKGROUND_LOCATION")
                                                            .a(PermissionRequestHelper(supportFragmentManager))
                                                            .b()
                                                            .a(object : i_2 {
                                                                override fun a(permissions: List<String>, never: Boolean) {
                                                                    seekBar.progress = 0
                                                                }

                                                                override fun b(permissions: List<String>, all: Boolean) {
                                                                    if (all) {
                                                                        viewModel.arriveAtPassengerEnd()
                                                                    }
                                                                }
                                                            })
                                                }
                                            }
                                        })
                            }
                        }
                    }
                } else {
                    seekBar?.progress = 0
                }
                bottomSlideState = 1
                isScreenSlide = false
            }
        })
        locationReceiver = LocationReceiver()
        // Only this app can send to the receiver because of RECEIVER_NOT_EXPORTED; each broadcast
        // with this action updates viewModel.bizToken.
        ContextCompat.registerReceiver(this, locationReceiver, IntentFilter("cn.seldenor.lpublic.other.LocationForegroundService.Action"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // One receiver handles all six order-related actions, and ActionReceiver.onReceive
        // branches on the action string.
        actionReceiver = ActionReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("cancelfinish.action")
        intentFilter.addAction("editdestination .action")
        intentFilter.addAction("cn.seldenor.kuaichedaijia.driver.foreground_state.action")
        intentFilter.addAction("pricedetailed.action")
        intentFilter.addAction("waitpricedetailed.action")
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        ContextCompat.registerReceiver(this, actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        //录音状态
        if (viewModel.recordState.get() == 1) {
            // A recordState of 1 shows the recording icon; any other value shows the idle icon.
            mBinding.aciRecording.setImageResource(R.mipmap.icon_sound_recording)
        } else {
            mBinding.aciRecording.setImageResource(R.mipmap.icon_no_sound_recording)
        }
    }


    /**
     * A missing "hawkEye" preference counts as 1, so tracking starts unless the value was stored
     * as something else.
     */
    override fun initHawkEye() {
        if (SpUtils.get(this@SubstituteOrderDetailActivity, "hawkEye", 1) == 1) {
            viewModel.startTracking(1)
        }
    }

    /**
     * 刷新地图路线
     */
    private fun updateMapRoute(type: Int) {
        // Both endpoints must be known even though each route type uses only one of them, so a
        // missing destination also blocks routes to the passenger; every route starts at
        // viewModel.location.
        if (viewModel.originLocation == null || viewModel.destinationLocation == null) {
            return
        }
        // Types 1 and 3 route to originLocation and types 2 and 4 to destinationLocation. The first
        // planRoute argument is 1 for types 1 and 4, and 2 for types 2 and 3.
        when (type) {
            1 -> {
                //司机位置->乘客位置
                mapFragment?.planRoute(1, viewModel.location, viewModel.originLocation!!)
            }
            2 -> {
                mapFragment?.planRoute(2, viewModel.location, viewModel.destinationLocation!!)
            }
            3 -> {
                mapFragment?.planRoute(2, viewModel.location, viewModel.originLocation!!)
            }
            4 -> {
                mapFragment?.planRoute(1, viewModel.location, viewModel.destinationLocation!!)
            }
        }
    }

    /**
     * 导航结束
     */
    override fun onNaviEnd() {
        // Logging happens only in debug builds, the same as in the other handlers.
        if (DebugLog.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailActivity::class.simpleName, "导航结束----")
        }
        // navState goes to 0 when navigation ends, and the next onRemainInfo sets it back to 1.
        viewModel.navState = 0
    }

    /**
     * 更新道路信息监听
     */
    override fun onRemainInfo(remainDistance: Int, remainTime: Int) {
        // Each remaining-distance update marks navigation as running and successful before the
        // values are passed on.
        viewModel.navState = 1
        viewModel.remainDistance = remainDistance
        viewModel.remainTime = remainTime
        viewModel.navigationSucceeded = true
        val message = "onRemainInfo-->remainDistance=$remainDistance\tremainTime=$remainTime"
        if (DebugLog.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailActivity::class.simpleName, message)
        }
        // With "hawkEye" at 1 (the default), the view model takes the update; otherwise it goes to
        // mileageManager, and nothing happens there if that manager is null.
        if (SpUtils.get(this, "hawkEye", 1) == 1) {
            viewModel.updateRemainInfo(remainDistance, remainTime)
        } else {
            viewModel.mileageManager?.updateRemain(remainDistance, remainTime)
        }
        viewModel.updateRemainInfo(remainDistance, remainTime)
    }

    /**
     * Hooks the trip timer's LiveData to the view-model observers with this activity as lifecycle
     * owner, then loads the order named by the launching Intent.
     */
    override fun initData() {
        viewModel.tripTimer.countDownLiveData.observe(this, viewModel.waitTimeObserver)
        viewModel.tripTimer.waitLiveData.observe(this, viewModel.travelTimeObserver)
        // A missing orderId extra becomes 0, and that value is still passed to initOrdeInfo.
        val orderId = intent.getIntExtra("orderId", 0)
        viewModel.orderId = orderId
        // The caller must put a Location under "location"; without it the !! throws and the screen
        // cannot start.
        viewModel.location = intent.getParcelableExtra<Location>("location")!!
        viewModel.initOrdeInfo(orderId)
        arrowDownDrawable = ContextCompat.getDrawable(this, R.mipmap.white_arrow_b)
        arrowUpDrawable = ContextCompat.getDrawable(this, R.mipmap.white_arrow_t)
    }

    /**
     * 处理页面点击事件
     * @param type Int
     */
    override fun handleEvent(type: Int) {
        // The base class sees every event code first, and only then does the switch below handle
        // this screen's codes.
        super.handleEvent(type)
        when (type) {
            // The caller gets the current orderStatus and order id back as RESULT_OK.
            4101 -> {
                //返回订单状态并关闭当前页面
                val intent = Intent()
                intent.putExtra("orderStatus", viewModel.orderStatus)
                intent.putExtra("mOrderId", viewModel.orderId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            6553 -> {
                //恢复滑动状态
                mBinding.seekbarStart.progress = 0
                // orderStep 0 plans route type 1, and any other step plans type 3. Both routes
                // lead to originLocation.
                if (viewModel.orderStep.get() == 0) {
                    updateMapRoute(1)
                } else {
                    updateMapRoute(3)
                }
            }
            // Reports a fixed orderStatus of 8 to the caller and calls onOrderClosed on the order
            // callback from ActivityManagerHelper when one exists, then finishes.
            12288 -> {
                val intent = Intent()
                intent.putExtra("orderStatus", 8)
                intent.putExtra("mOrderId", viewModel.orderId)
                setResult(Activity.RESULT_OK, intent)
                ServiceLocator.get(ActivityManagerHelper::class.java).getOrderCallback()?.onOrderClosed()
                finish()
            }
            12336 -> {
                //申请录音权限后开始录音
                n0.c(this)
                        .a("android.permission.RECORD_AUDIO")
                        .a(PermissionDialogInterceptor(this, 2))
                        .b()
                        .a(object : i_2 {
                            // A refusal turns recording off and shows the idle icon.
                            override fun a(permissions: List<String>, never: Boolean) {
                                viewModel.recordState.set(0)
                                mBinding.aciRecording.setImageResource(R.mipmap.icon_no_sound_recording)
                            }

                            override fun b(permissions: List<String>, all: Boolean) {
                                if (all) {
                                    // activityContext was set in init, so the !! holds as long as
                                    // nothing has cleared it through setActivityContext.
                                    BaseApplication.instance().startAudioRecord(activityContext!!, viewModel.orderId, "_order_" + viewModel.orderId)
                                    viewModel.recordState.set(1)
                                    mBinding.aciRecording.setImageResource(R.mipmap.icon_sound_recording)
                                }
                            }
                        })
            }
            // Closes the screen without setting a result.
            16384 -> {
                finish()
            }
            4368 -> {
                // The preference is read as a generic value and parsed through toString, so a
                // stored 2 becomes "2" and then 2. A value of 1 or a missing key passes 0 to
                // initonHalfway, and any other value passes 1.
                if (Integer.parseInt(SpUtils.get(this, "whetherToHalfwayWait", 1).toString()) == 1) {
                    viewModel.initonHalfway(viewModel.orderId, 0)
                } else {
                    viewModel.initonHalfway(viewModel.orderId, 1)
                }
            }
            // Toggles the halfway wait: at 1 it switches to 2 and starts the handler timer from
            // travelSeconds, and otherwise it switches back to 1 and stops it; the button text and
            // waitState follow.
            4369 -> {
                if (Integer.parseInt(SpUtils.get(this, "whetherToHalfwayWait", 1).toString()) == 1) {
                    SpUtils.put(this, "whetherToHalfwayWait", 2)
                    // travelSeconds (read with the halfway info) must hold a value before a halfway wait starts, otherwise this
                    // throws.
                    viewModel.tripTimer.totalSeconds = viewModel.travelSeconds.get()!!.toInt()
                    viewModel.waitButtonText.set("结束等待")
                    viewModel.tripTimer.startHandlerTimer(2)
                    viewModel.waitState.set(1)
                } else {
                    SpUtils.put(this, "whetherToHalfwayWait", 1)
                    viewModel.waitButtonText.set("开启等待")
                    viewModel.tripTimer.stopHandlerTimer()
                    viewModel.waitState.set(0)
                }
            }
            // The tip page returns to requestCode 888: 9999 starts recording and 8888 stops it,
            // both in onActivityResult.
            20560 -> {
                //打开记录录音提示窗
                val intent = Intent(this, OrderRecordTipActivity::class.java)
                intent.putExtra("recordVisible", viewModel.recordState.get())
                startActivityForResult(intent, 888)
            }
            20561 -> {
                // The order id is passed as a String here, while other screens receive it as an
                // Int.
                val intent = Intent(this, PromotionHelpActivity::class.java)
                intent.putExtra("location", viewModel.location)
                intent.putExtra("orderId", viewModel.orderId.toString())
                startActivity(intent)
            }
            4096 -> {
                //开始导航
                startNavigation()
            }
            4097 -> {
                val data = viewModel.changeNumber
                // changeNumber must be set by the time this event fires, or the !! throws.
                showHideNumberDialog(data!!)
            }
            4098 -> {
                showCancelDialog()
            }
            4099 -> {
                // Collapsing hides the wait text; the wait row and arrow flags change only while
                // "whetherToWait" is 2, and the arrow flips to the up icon.
                if (isBottomExpanded) {
                    viewModel.waitTextVisibility.set(0)

                    if (Integer.parseInt(SpUtils.get(this, "whetherToWait", 1).toString()) == 2) {
                        viewModel.waitVisible.set(0)
                        viewModel.waitArrowVisible.set(1)
                    }
                    mBinding.textView30.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null)
                    isBottomExpanded = false
                } else {
                    // Expanding always shows the wait text, sets the same wait flags and draws the
                    // down arrow.
                    viewModel.waitTextVisibility.set(1)
                    viewModel.waitVisible.set(0)
                    viewModel.waitArrowVisible.set(1)
                    mBinding.textView30.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null)
                    isBottomExpanded = true
                }
            }
            4103 -> {
                // Widths depend on appointment: showing the bar uses order_185 for appointment
                // orders and order_150 otherwise, and hiding it uses order_125 and order_110.
                if (isAddressVisible) {
                    mBinding.llAddress.visibility = View.VISIBLE
                    // The icon bitmap is decoded again from resources on every toggle.
                    viewModel.shrinkIcon.set(BitmapFactory.decodeResource(resources, R.mipmap.icon_shrink, null))
                    if (viewModel.appointment.get() == 1) {
                        viewModel.shrinkWidth.set(resources.getDimensionPixelSize(R.dimen.order_185))
                    } else {
                        viewModel.shrinkWidth.set(resources.getDimensionPixelSize(R.dimen.order_150))
                    }
                    isAddressVisible = false
                } else {
                    mBinding.llAddress.visibility = View.GONE
                    viewModel.shrinkIcon.set(BitmapFactory.decodeResource(resources, R.mipmap.icon_open, null))
                    if (viewModel.appointment.get() == 1) {
                        viewModel.shrinkWidth.set(resources.getDimensionPixelSize(R.dimen.order_125))
                    } else {
                        viewModel.shrinkWidth.set(resources.getDimensionPixelSize(R.dimen.order_110))
                    }
                    isAddressVisible = true
                }
            }
            4104 -> {
                // "whetherToWait" flips between 1 and 2. Moving to 2 shows the in-wait icon and
                // starts the wait timer; moving back to 1 restores the icon, always resets the
                // visibility flags and stops the timer.
                if (Integer.parseInt(SpUtils.get(this, "whetherToWait", 1).toString()) == 1) {
                    viewModel.waitIcon.set(R.mipmap.icon_wait_in)
                    if (viewModel.waitTextVisibility.get() == 0) {
                        //显隐原来为0的时候,才设置显隐
                        viewModel.waitVisible.set(0)
                        viewModel.waitArrowVisible.set(1)
                    }
                    SpUtils.put(this, "whetherToWait", 2)
                    viewModel.tripTimer.startWaitTimer(2)
                } else {
                    viewModel.waitIcon.set(R.mipmap.icon_wait)
                    viewModel.waitVisible.set(0)
                    viewModel.waitArrowVisible.set(1)
                    SpUtils.put(this, "whetherToWait", 1)
                    viewModel.tripTimer.stopWaitTimer()
                }
            }
            4105 -> {
                // The picker's result comes back with requestCode 5 and is applied as a
                // destination change (driverSetAddress type 2).
                openAddressPicker()
            }
            4112 -> {
                // mobile must be set. 4112 opens the dialog with type 0, 4113 with type 1,
                // and onConfirm with type 2.
                showHideNumberOtherDialog(0, viewModel.mobile!!)
            }
            4113 -> {
                showHideNumberOtherDialog(1, viewModel.mobile!!)
            }
            4114 -> {
                // Dials changeNumber directly, with no dialog in between.
                callPhone(viewModel.changeNumber!!)
            }
            // Same handling as 6553: the start slider is reset and the route to the passenger is
            // redrawn.
            8192 -> {
                mBinding.seekbarStart.progress = 0
                if (viewModel.orderStep.get() == 0) {
                    updateMapRoute(1)
                } else {
                    updateMapRoute(3)
                }
            }
            // 8193 and 8195 are handled the same way: the go-on slider is reset and the route is
            // redrawn to destinationLocation, type 4 at orderStep 0 and type 2 otherwise.
            8193 -> {
                mBinding.seekbarGoOn.progress = 0
                if (viewModel.orderStep.get() == 0) {
                    updateMapRoute(4)
                } else {
                    updateMapRoute(2)
                }
            }
            8194 -> {
                //到达目的地
                sendUpdateBroadcast()
                val intent = Intent("updateStatus")
                intent.putExtra("orderStatus", 2)
                intent.putExtra("strokeStatus", 130)
                intent.putExtra("mOrderId", viewModel.orderId)
                sendBroadcast(intent)
                openConfirmBill()
            }
            8195 -> {
                mBinding.seekbarGoOn.progress = 0
                if (viewModel.orderStep.get() == 0) {
                    updateMapRoute(4)
                } else {
                    updateMapRoute(2)
                }
            }
            // Each of 20480, 20481 and 20482 only resets its own slider to 0, with no route
            // change.
            20480 -> {
                mBinding.seekbarStart.progress = 0
            }
            20481 -> {
                mBinding.seekbarGoOn.progress = 0
            }
            20482 -> {
                mBinding.seekbarEnd.progress = 0
            }
        }
    }


    private fun showHideNumberOtherDialog(type: Int, tel: String) {
        // A new dialog is built on every call and replaces the field. onNumberEntered passes the
        // typed number to initAxbBindChange, and onCallNow only dismisses.
        hideNumberOtherDialog = HideNumberOtherDialog(object : HideNumberOtherDialog.HideNumberCallback {
            override fun onCallNow() {
                hideNumberOtherDialog?.dismiss()
            }

            override fun onNumberEntered(telA: String) {
                //请求网络
                hideNumberOtherDialog?.dismiss()
                viewModel.initAxbBindChange(telA)
            }

            override fun onCancel() {
                hideNumberOtherDialog?.dismiss()
                // Cancelling still places a direct call to the passenger's mobile.
                callPhone(viewModel.mobile!!)
            }
        }, type, tel)

        // The dialog is shown only when it is not already added to the fragment manager.
        if (hideNumberOtherDialog?.isAdded == false) {
            hideNumberOtherDialog?.showDialog(supportFragmentManager)
        }
    }

    /**
     * 打开取消原因页面
     */
    private fun openCancelReason() {
        val intent = Intent(this, OrderCancleReasonActivity::class.java)
        // The result comes back with requestCode 16 and carries the reason and isPersonal, which
        // onActivityResult passes to initSubstituteCancel.
        startActivityForResult(intent, 16)
    }

    /**
     * 展示流程取消对话框
     */
    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OrderCancleDialog(object : OrderCancleDialog.OrderCancelCallback {
                // Confirming only dismisses the dialog; the cancel-reason page opens from the
                // onDismiss callback.
                override fun onConfirm() {
                    cancelDialog?.dismiss()
                }

                override fun onDismiss() {
                    openCancelReason()
                    cancelDialog?.dismiss()
                }
            })
        }

        if (cancelDialog?.isAdded == false) {
            cancelDialog?.showDialog(supportFragmentManager)
        }
    }

    private fun showSetAddressDialog() {
        if (setAddressDialog == null) {
            setAddressDialog = OrderDriverSetAddressDialog()
        }

        // Calling this while the dialog is showing closes it instead, so repeated calls toggle it.
        if (setAddressDialog?.isAdded == true) {
            setAddressDialog?.dismiss()
        } else {
            // The requestCode 2 branch of onActivityResult dismisses this dialog and drops it once
            // a non-empty address arrives.
            setAddressDialog?.showWithLocation(supportFragmentManager, viewModel.location, viewModel.orderId)
        }
    }

    private fun showHideNumberDialog(data: String) {
        hideNumberDialog = HideNumberDialog(object : HideNumberDialog.Callback {
            override fun onCancel() {
                hideNumberDialog?.dismiss()
            }

            // Calling dials changeNumber, and confirming opens the second hide-number dialog in
            // mode 2 with the passenger's mobile.
            override fun onCall() {
                hideNumberDialog?.dismiss()
                callPhone(viewModel.changeNumber!!)
            }

            override fun onConfirm() {
                hideNumberDialog?.dismiss()
                showHideNumberOtherDialog(2, viewModel.mobile!!)
            }
        }, data)
        if (hideNumberDialog?.isAdded == false) {
            hideNumberDialog?.showDialog(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        // Both receivers are unregistered before super.onDestroy, matching their registration in
        // init.
        actionReceiver?.let { unregisterReceiver(it) }
        locationReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun bindViewModel(bundle: Bundle?) {
        // Hands the view model to the layout binding so the bound fields drive the views.
        mBinding.setModel(viewModel)
    }

    override fun getViewModelClass(): Class<SubstituteOrderDetailViewModel> = SubstituteOrderDetailViewModel::class.java

    override fun initStatusBar() {
        super.initStatusBar()
        // Runs after the base status-bar setup, making the bar translucent with dark icons.
        StatusBarUtil.setTranslucent(window)
        StatusBarUtil.setLightStatusBar(window)
    }

    /**
     * 位置改变监听
     * @param lat 纬度
     * @param lon 经度
     * @param speed 速度
     * @param bearing 角度方向
     */
    override fun onMapStatusChanged(lat: Double, lon: Double, speed: Float, bearing: Float) {

        // An unchanged position is ignored, so repeated fixes at the same spot cause no writes or
        // broadcasts.
        if (viewModel.location.latitude == lat && viewModel.location.longitude == lon) {
            return
        }

        // Only speeds from 1 to 40 are kept: 0.5 and 41 are dropped, while 12 updates the
        // location.
        if (speed > 40 || speed < 1) {
            return
        }
        // The shared location is changed in place, so every holder of this Location object
        // sees the new values.
        viewModel.location.latitude = lat
        viewModel.location.longitude = lon
        viewModel.location.speed = speed
        viewModel.location.extras.putString("direction", bearing.toString())

        // The position is broadcast only when "hawkEye" is stored as 0; with the default of 1
        // nothing is sent.
        if (SpUtils.get(this, "hawkEye", 1) == 0) {
            sendBroadcast(Intent("bdnavlocation.action").putExtra("location", viewModel.location))
        }
    }

    /**
     * Turn-by-turn data is received but not used.
     */
    override fun onTurnInfo(turnDistance: Int, roadName: String, turnIcon: Bitmap) {
    }

    private fun drawRoute(startLoc: Location?, endLoc: Location?, title: String) {
        // Nothing is drawn when either endpoint is null or no map fragment was found.
        if (startLoc != null && endLoc != null) {
            mapFragment?.drawRoute(startLoc, endLoc, title)
        }
    }

    /**
     * The setters and getters below read and write the private fields directly, with no side
     * effects.
     */
    fun setCancelDialog(dialog: OrderCancleDialog?) {
        this.cancelDialog = dialog
    }

    fun setHideNumberDialog(dialog: HideNumberDialog?) {
        this.hideNumberDialog = dialog
    }

    fun setHideNumberOtherDialog(dialog: HideNumberOtherDialog?) {
        this.hideNumberOtherDialog = dialog
    }

    fun getHideNumberOtherDialog(): HideNumberOtherDialog? {
        return this.hideNumberOtherDialog
    }

    fun setEditDestinationDialog(dialog: EditDestinationDialog?) {
        this.editDestinationDialog = dialog
    }

    fun setActivityContext(context: Context?) {
        this.activityContext = context
    }

    fun isBottomExpanded(): Boolean {
        return this.isBottomExpanded
    }

    fun setBottomExpanded(expanded: Boolean) {
        this.isBottomExpanded = expanded
    }

    fun isAddressVisible(): Boolean {
        return this.isAddressVisible
    }

    fun setAddressVisible(collapsed: Boolean) {
        this.isAddressVisible = collapsed
    }

    fun getCancelDialog(): OrderCancleDialog? {
        return this.cancelDialog
    }

    /**
     * Returns hideNumberDialog.
     */
    fun getUserAgreementDialog(): HideNumberDialog? {
        return this.hideNumberDialog
    }

    /**
     * Returns progressState.
     */
    fun createRecordTipDialog(): Int {
        return this.progressState
    }

    fun setProgressState(state: Int) {
        this.progressState = state
    }

    /**
     * 开始录音
     */
    override fun onRecordPermissionGranted() {
        // Does the same as the granted branch of event 12336, but passes this activity instead of
        // activityContext.
        BaseApplication.instance().startAudioRecord(this, viewModel.orderId, "_order_" + viewModel.orderId)
        viewModel.recordState.set(1)
        mBinding.aciRecording.setImageResource(R.mipmap.icon_sound_recording)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on requestCode and, for most cases, resultCode; results that match no branch
        // are ignored.
        when {
            requestCode == 16 && resultCode == Activity.RESULT_OK -> {//取消订单
                // A missing reason becomes an empty string, and a missing isPersonal (or null
                // data) becomes 1.
                val orderCancleReason = data?.getStringExtra("orderCancleReason") ?: ""
                val isPersonal = data?.getIntExtra("isPersonal", 1) ?: 1
                viewModel.initSubstituteCancel(isPersonal, orderCancleReason)
            }
            requestCode == 2 && resultCode == 1001 -> {
                if (data != null) {
                    // A missing extra becomes the text "null" through toString, not a Kotlin null;
                    // the coordinates fall back to 0.0.
                    val address = data.getStringExtra("RESULT_ADDRESS").toString()
                    val lon = data.getDoubleExtra("RESULT_LON", 0.0)
                    val lat = data.getDoubleExtra("RESULT_LAT", 0.0)
                    val adCode = data.getStringExtra("RESULT_ADCODE").toString()
                    if (!ValidateUtils.isEmpty(address)) {
                        setAddressDialog?.dismiss()
                        setAddressDialog = null
                        // Type 1 is used for the address chosen from the set-address dialog, while
                        // requestCode 5 uses type 2.
                        viewModel.driverSetAddress(1, adCode, address, lat, lon)
                    }
                }
            }
            // This branch ignores resultCode. With location services on, it runs the same
            // permission chain as the sliders and ends in startLocationService, and denials do
            // nothing; with services off it runs showUserAgreementDialog again.
            requestCode == 12336 -> {
                if (ValidateUtils.isLocationEnabled(this)) {
                    if (Build.VERSION.SDK_INT < 29) {
                        n0.c(this)
                            .a("android.permission.ACCESS_FINE_LOCATION")
                            .a("android.permission.ACCESS_COARSE_LOCATION")
                            .a(PermissionRequestHelper(supportFragmentManager))
                            .b()
                            .a(object : i_2 {
                                override fun a(permissions: List<String>, never: Boolean) {
                                }

                                override fun b(permissions: List<String>, all: Boolean) {
                                    if (all) {
                                        startLocationService()
                                    }
                                }
                            })
                    } else {
                        n0.c(this)
                            .a("android.permission.ACCESS_FINE_LOCATION")
                            .a(PermissionRequestHelper(supportFragmentManager))
                            .b()
                            .a(object : i_2 {
                                override fun a(permissions: List<String>, never: Boolean) {

                                }

                                override fun b(permissions: List<String>, all: Boolean) {
                                    if (all) {
                                        n0.c(this@SubstituteOrderDetailActivity)
                                                .a("android.permission.ACCESS_BACKGROUND_LOCATION")
                                                .a(PermissionRequestHelper(supportFragmentManager))
                                                .b()
                                                .a(object : i_2 {
                                                    override fun a(permissions: List<String>, never: Boolean) {

                                                    }

                                                    override fun b(permissions: List<String>, all: Boolean) {
                                                        if (all) {
                                                            startLocationService()
                                                        }
                                                    }
                                                })
                                    }
                                }
                            })
                    }
                } else {
                    showUserAgreementDialog()
                }
            }
            requestCode == 888 && resultCode == 9999 -> {
                // Result 9999 starts recording for this order, with "_order_" plus the id as the
                // name argument.
                BaseApplication.instance().startAudioRecord(activityContext!!, viewModel.orderId, "_order_" + viewModel.orderId)
                viewModel.recordState.set(1)
                mBinding.aciRecording.setImageResource(R.mipmap.icon_sound_recording)
            }
            requestCode == 888 && resultCode == 8888 -> {
                // Result 8888 marks recording off and shows the idle icon.
                viewModel.recordState.set(0)
                mBinding.aciRecording.setImageResource(R.mipmap.icon_no_sound_recording)
            }
            requestCode == 5 && resultCode == 1001 -> {
                if (data != null) {
                    val address = data.getStringExtra("RESULT_ADDRESS").toString()
                    val lon = data.getDoubleExtra("RESULT_LON", 0.0)
                    val lat = data.getDoubleExtra("RESULT_LAT", 0.0)
                    val adCode = data.getStringExtra("RESULT_ADCODE").toString()
                    if (!ValidateUtils.isEmpty(address)) {
                        // The destination change from openAddressPicker is applied as type 2 only
                        // when the address is not empty; the set-address dialog is left alone.
                        viewModel.driverSetAddress(2, adCode, address, lat, lon)
                    }
                }
            }
        }
    }

    private fun startNavigation() {
        // Navigation goes from the current position to originLocation, yet destinationLocation must also be
        // known before it starts.
        if (viewModel.originLocation != null && viewModel.destinationLocation != null) {
            ServiceLocator.get(NavigationService::class.java).startRoute(this, viewModel.location, viewModel.originLocation!!)
        }
    }

    /**
     * Sends an update broadcast carrying flag 16, ahead of the arrival status broadcast in event
     * 8194.
     */
    private fun sendUpdateBroadcast() {

        val sendintent = Intent("cn.seldenor.lpublic.other.JedisForegroundService.StrokeReceiver.Action.UPDATE")
        sendintent.putExtra("flag", 16)
        sendBroadcast(sendintent)
    }

    private fun openAddressPicker() {
        // The 5 passed here matches the requestCode 5 branch of onActivityResult.
        ServiceLocator.get(NavigationService::class.java).selectAddress(this, viewModel.location, 5)
    }

    private fun openConfirmBill() {
        val intent = Intent(this, OrderConfirmBillActivity::class.java)
        intent.putExtra("orderId", viewModel.orderId)
        intent.putExtra("location", viewModel.location)
        intent.putExtra("isAppointment", viewModel.appointment.get())
        // The bill page is started with FLAG_ACTIVITY_NEW_TASK, and this activity then finishes,
        // so it does not stay under the bill page.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * 位置广播接收器
     */
    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Copies the "address" string from the broadcast Location's extras into bizToken, or
            // an empty string when the key is absent.
            viewModel.bizToken = ((intent.getParcelableExtra("location") as Location).extras.getString("address", ""))
        }
    }

    /**
     * 订单相关广播接收器
     */
    inner class ActionReceiver : BroadcastReceiver() {
        /**
         * Branches on the action; actions other than the six handled below cause no change.
         */
        override fun onReceive(context: Context, intent: Intent) {

            if (DebugLog.isDebug()) {
                Log.e("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailActivity::class.simpleName, "==========---" + intent.action)
            }
            if (intent.action == "cancelfinish.action") {
                // Notifies the order callback when one is registered and closes the screen without
                // setting a result.
                ServiceLocator.get(ActivityManagerHelper::class.java).getOrderCallback()?.onOrderClosed()
                finish()
            } else if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
                // The order and trace price are reloaded only when the network is available again;
                // losing the connection only updates the flag.
                viewModel.isNetworkConnected = ValidateUtils.isNetworkAvailable(this@SubstituteOrderDetailActivity)
                if (viewModel.isNetworkConnected) {
                    viewModel.initOrdeInfo(viewModel.orderId)
                    viewModel.updateTracePrice(viewModel.price)
                }
            } else if (intent.action == "cn.seldenor.kuaichedaijia.driver.foreground_state.action") {
                // A missing extra reads as false, which stops the edit-destination dialog from
                // showing until a later broadcast sets it to true.
                isForeground = intent.getBooleanExtra("cn.seldenor.kuaichedaijia.driver.is_foreground", false)
            } else if (intent.action == "editdestination .action") {
                // 编辑目的地
                // 应用在前台时弹出对话框
                val endLng = intent.getStringExtra("endLng")!!.toDouble()
                val endLat = intent.getStringExtra("endLat")!!.toDouble()
                val endAddress = intent.getStringExtra("endAddress").toString()
                if (isForeground) {

                    // The dialog is created once and reused; later broadcasts only update its end
                    // address, and both buttons just dismiss it.
                    if (requestRecordAudio() == null) {
                        setEditDestinationDialog(EditDestinationDialog(object : EditDestinationDialog.Callback {
                            override fun onCancel() {
                                requestRecordAudio()!!.dismiss()
                            }

                            override fun onConfirm() {
                                requestRecordAudio()!!.dismiss()
                            }
                        }, intent.getStringExtra("endAddress").toString()))
                    } else {
                        requestRecordAudio()!!.updateEndAddress(intent.getStringExtra("endAddress").toString())
                    }

                    // It is shown only when it is not already added, so several broadcasts in a
                    // row do not stack dialogs.
                    if (!requestRecordAudio()!!.isAdded) {
                        requestRecordAudio()!!.showDialog(this@SubstituteOrderDetailActivity.supportFragmentManager)
                    }
                }
                // The refresh runs whether or not the app is in the foreground.
                viewModel.isNetworkConnected = ValidateUtils.isNetworkAvailable(this@SubstituteOrderDetailActivity)
                if (viewModel.isNetworkConnected) {
                    viewModel.initOrdeInfo(viewModel.orderId)
                    viewModel.updateTracePrice(viewModel.price)
                }

                //更新乘客目的地标志
                viewModel.destinationLocation?.latitude = endLat
                // The destination is changed in place, so when destinationLocation is null nothing
                // changes here and updateMapRoute returns early.
                viewModel.destinationLocation?.longitude = endLng
                viewModel.destinationAddressField.set(endAddress) //设置目的地地址
                //恢复滑动状态
                mBinding.seekbarGoOn.progress = 0
                // The route is redrawn to the new destination, as type 4 at orderStep 0 and type 2
                // otherwise.
                if (viewModel.orderStep.get() == 0) {
                    updateMapRoute(4)
                } else {
                    updateMapRoute(2)
                }
            } else if (intent.action == "pricedetailed.action") {
                // A non-empty driverPrice is shown with the ￥ sign and two decimals, while the
                // "price" extra must be present or the !! throws.
                if (!intent.getStringExtra("driverPrice").isNullOrEmpty()) viewModel.priceField.set("￥" + NumberUtil.format(intent.getStringExtra("driverPrice")!!.toDouble(), 2))
                viewModel.price = intent.getStringExtra("price")!!
                if (SpUtils.get(this@SubstituteOrderDetailActivity, "hawkEye", 1) == 1) {
                    // The price is handed to the trace only when hawkEye is on.
                    viewModel.updateTracePrice(viewModel.price)
                }
            } else if (intent.action == "waitpricedetailed.action") {
                // Both wait extras must be present, or the !! calls below throw.
                val waitTime = intent.getStringExtra("waitTime")
                val waitPrice = intent.getStringExtra("waitPrice")
                // The wait price is highlighted in public_gray_34c inside a two-line label that
                // puts it after the ￥ sign.
                viewModel.waitPriceText.set(SpannableUtil.highlight(application, R.color.public_gray_34c, "${application.getString(R.string.order_substitute_wait_price)}\n￥" + waitPrice, waitPrice!!))
                // waitTime is divided by 60 through NumberUtil.div with 1 as its last argument and
                // rounded with roundToInt, so "150" gives 2.5 and then 3 between the remark
                // strings.
                viewModel.waitTimeRemark.set(getString(R.string.order_price_remark4) + NumberUtil.div(waitTime!!.toDouble(), 60.0, 1).roundToInt() + context.getString(R.string.order_minute) + getString(R.string.order_price_remark2))
                // The plain wait price is formatted to two decimals and followed by the order_yuan
                // string.
                viewModel.waitPriceValue.set(NumberUtil.format(waitPrice.toDouble(), 2) + getString(R.string.order_yuan))
            }
        }
    }
}
