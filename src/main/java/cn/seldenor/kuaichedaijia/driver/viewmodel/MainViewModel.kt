/*
 * Drives the driver home screen: it reads stored flags from SpUtils when built, fetches user info,
 * certification, today's figures, adverts and server settings through apiService, and tells the
 * screen what to do by posting integer codes to uiEvent. Each network method first looks up the
 * last stored user in the database inside viewModelScope and, when one exists, subscribes an
 * observer object that is handed this model. The user info path (applyUserInfo, broadcastLicense)
 * sets serviceType, carStatus and certifyStatus. Those three fields then decide the status
 * display, the dispatch checks and which figure fills the third index slot, so they should be set
 * before refreshStatusDisplay or startDispatch run. Settings fetched from the server are written
 * to SpUtils and a database row rather than kept in memory.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.content.Intent
import android.os.Bundle
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.TripTimer as AppComponent
import app.callback2.BaseBean
import app.constants.AppConstants
import app.common.base.util.BigDecimalUtil
import app.util2.DebugLog
import app.util2.AppInfo as DeviceUtil
import app.common.base.util.JsonUtils as GsonUtil
import app.util2.AppInfo as NetworkUtil
import app.util2.RunningOrderNotifier
import app.util2.SpUtils
import app.util2.ToastUtils as ToastUtil
import cn.hutool.crypto.asymmetric.KeyType
import cn.seldenor.kuaichedaijia.driver.MainActivity
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.PopAd
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings
import cn.seldenor.lpublic.util.OrderListManager
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.lpublic.data.database.bean.ServerConfig
import cn.hutool.core.codec.Base64 as d
import cn.hutool.core.util.StrUtil as k0
import cn.hutool.core.util.CharsetUtil as s_2
import cn.hutool.crypto.asymmetric.RSA as e
import kotlinx.coroutines.launch

/**
 * Uses application, apiService and uiEvent without declaring them here, and overrides onResume and
 * onClickView of MainBaseViewModel, so each click first passes through the base class check.
 */
class MainViewModel : MainBaseViewModel() {


    private var pageIndex:Int = 0
    /**
     * inOrder reports true only when this equals 1; startDispatch logs it in debug builds.
     */
    var underway = 0
    /**
     * The fix that startDispatch requires and that dispatch, loginLog and routeParams read; when
     * it is null, the safe calls plus toString() send the literal text "null" for latitude and
     * longitude.
     */
    var currentLocation: Location? = null
    var bannerUrl: String? = null
    /** The codes the observers post for the screen (the screen's events). */
    val warningText get() = uiEvent
    var cityCode: String? = null
    /**
     * Set to true only in loginLog's success callback, together with the "loginLog" preference.
     */
    var loginLogSent: Boolean? = false
    /**
     * These four bound fields are replaced as a whole by showIndexTexts, each with a freshly built
     * spannable.
     */
    var onlineHours : ObservableField<CharSequence> = ObservableField("")
    var orderNum : ObservableField<CharSequence> = ObservableField("")
    var servicePoint : ObservableField<CharSequence> = ObservableField()
    /***今日司顾计费**/
    var todayBilling : ObservableField<CharSequence> = ObservableField()
    var plateText: String? = null
    var carPlate = ObservableField("")
    var driverLicense = ObservableField("")
    /**
     * Created and initialised with application as soon as the model is built.
     */
    var mapHelper: RunningOrderNotifier? = RunningOrderNotifier().apply { init(application) }

    /**
     * The last spannables built by showIndexTexts, kept so the bound fields above can be set from
     * them.
     */
    private var onlineHoursText : SpannableStringBuilder? = null
    private var servicePointText : SpannableStringBuilder? = null
    private var billingText : SpannableStringBuilder? = null
    /**
     * refreshStatusDisplay sets this to 0 or 1, and initCertInfo resets it to 0 for service type
     * 10.
     */
    var serviceStatus = ObservableField(0) // 服务状态
    /**
     * This flag and the two below are read only in init. loadSystemSettings writes the same keys
     * later, so a new value reaches these fields only when another MainViewModel is built.
     */
    var sweepOrderFlag = 0  // 是否开启扫码接单

    var faceVerifyFlag = 0  // 人脸验证
    var declareEnabled = 0  // 是否报运

    var businessName= ""
    val iconRes = ObservableInt(R.mipmap.icon_join)
    val statusVisibility= ObservableInt(0)



    /*** 认证状态 */
    var certifyStatus = 0
    /***车辆状态，后台返回车辆状态（1--行车中，0--未行车） */
    var carStatus = 0
    /**
     * Defaults to 2 when nothing is stored; updateServiceName maps 2, 4, 5, 6, 7 and 10 to names,
     * and any other value gets the name used for 2.
     */
    var serviceType = 0
    var driverRealName = ""
    var drivingLicenseNo = ""
    var declareFlag:Int?=0
    /**
     * Set by isDriverDeclare inside its coroutine, just before the declare check runs.
     */
    var driverDeclareFlag :Int?= 0

    var orderCount:Int?=0

    /**
     * 在线状态
     */
    var onlineState: Int? = 0

    var lastRefreshTime: Long? = 0L

    var tokenValue = ""

    var dataProvider: AppComponent? = null
    /**
     * Each value is stored text turned into Int, so a stored value that is not integer text throws
     * NumberFormatException here, while the model is being built.
     */
    init {
        sweepOrderFlag = SpUtils.get(application,"sweepOrder", 0).toString().toInt()
        faceVerifyFlag = SpUtils.get(application,"faceVerification", 0).toString().toInt()
        declareEnabled = SpUtils.get(application,"isEnabledDeclare", 0).toString().toInt()


        certifyStatus = SpUtils.get(application, AppConstants.getCertifyStatus(),3).toString().toInt()
        carStatus = SpUtils.get(application, AppConstants.getCarStatus(), 0).toString().toInt()
        serviceType = SpUtils.get(application, AppConstants.getServiceType(),2).toString().toInt()
        if (dataProvider == null)
            this.dataProvider = application.appComponent()
    }
    /**
     * Filled by loadAdvertising and exposed read-only through advertList.
     */
    val popAds = arrayListOf<PopAd>()

    /** The service type, as the home screen names it. */
    val serviceMode: Int get() = serviceType
    /** The business lines the driver serves ("2", or several such as "245"). */
    var businessType = ""
    /** The last fix, as the home screen hands it on. */
    var location: Location?
        get() = currentLocation
        set(value) { currentLocation = value }
    val inOrder: Boolean? get() = underway == 1
    val advertList: List<PopAd> get() = popAds
    var orderListManager: OrderListManager? = null
    /** What the order pages are opened with: the service mode and the last fix. */
    val routeParams: Bundle get() = bundleOf(AppConstants.getServiceModeKey() to serviceType, "location" to currentLocation)
    val serviceName = ObservableField<String>()
    /**
     * Where the face check looks the driver up at the face API: the group of the tenant's drivers (18, as every
     * call names the tenant) and the driver's uid.
     */
    var faceGroupId = "18"
    /**
     * Empty until userInfo runs with a stored user, then holds that user's uid as text.
     */
    var faceUserId = ""
    val selectedBusinessType = ObservableField<String>()
    val businessScenes = ObservableField<String>()
    var autoSaveMode = 0
    var cheMingText = ""
    var cabLicense = ""
    /**
     * Handed to DispatchObserver, so screens can observe dispatch replies here.
     */
    val dispatchResults = MutableLiveData<Results<Dispatch>>()

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /** The stored service type and its name, before the user info comes. */
    fun initServiceModes() {
        serviceType = SpUtils.get(application, AppConstants.getServiceType(), 2).toString().toInt()
        updateServiceName()
    }

    /**
     * initCertInfo stores the mode at once; for 10 it answers locally, otherwise it loads user
     * info.
     */
    fun switchServiceMode(mode: Int) = initCertInfo(mode)

    /** What the home screen loads at its start beside the user info: the settings, the pop-up adverts, the login log. */
    fun loadDriverInfo() {
        fetchSystemSettings()
        loadAdvertising()
        loginLog()
    }

    fun startOutCar() = startDispatch()

    /**
     * Unlike startDispatch, this and the next two methods skip the location, online-state and face
     * checks and go straight to a dispatch request.
     */
    fun updateWorkStatus(carStatus: Int) = initDispatch(carStatus)

    fun dispatchCarStatus(carStatus: Int) = initDispatch(carStatus)

    /** The face check passed: the dispatch it held back goes on. */
    fun updateFaceStatus(carStatus: Int) = initDispatch(carStatus)

    /**
     * Writes only the preference; the serviceType field stays as it is until initServiceModes or
     * init reads it again.
     */
    fun saveServiceMode(mode: Int) = SpUtils.put(application, AppConstants.getServiceType(), mode)

    /** The sources name no endpoint for these: they are logged (README). */
    fun reportEvent(type: Int, name: String) {
        Log.i("MainViewModel", "event $type $name")
    }

    fun submitBusiness(businessType: String, businessScenes: String) {
        Log.i("MainViewModel", "business $businessType scenes $businessScenes")
    }

    /** The order pool's service polls with each fix itself (GlobOrderListService): nothing more to ask here. */
    fun refreshNearbyOrders() {
        Log.i("MainViewModel", "fix at $currentLocation")
    }

    fun refreshStatus() = refreshStatusDisplay()

    fun refreshDriverIndex(status: Int, data: DriverIndex?) = showDriverIndex(status, data)



    /**
     * Example: certifyStatus 1, serviceType 5, carStatus 1 gives serviceStatus 0 and event 8193.
     * For types 2 or 4 with the same values, serviceStatus becomes 1. A carStatus other than 1
     * gives 0 and 8192. Any certifyStatus other than 1 shows the status area (statusVisibility 1)
     * and posts 4096.
     */
    private fun refreshStatusDisplay() {
        if ( certifyStatus == 1) {
            statusVisibility.set(0)
            serviceStatus.set(0)
            if (serviceType == 6) {
                // 城际可以直接接单
                serviceStatus.set(1)
                uiEvent.value = 8199
            } else {
                if (carStatus == 1) {
                    if (serviceType == 2 || serviceType == 4)
                        serviceStatus.set(1)
                    else
                        serviceStatus.set(0)
                    uiEvent.value = 8193

                } else {
                    uiEvent.value = 8192
                }
            }
        } else {
            serviceStatus.set(0)
            statusVisibility.set(1)
            uiEvent.value = 4096
        }
    }


    /**
     * The checks run in a fixed order, and each failing check posts its own code and stops. A
     * missing fix posts 8194. A car already running loads the running order with type 2 and sends
     * no dispatch. A stored online state posts 8198. An enabled face check posts 12294, and
     * updateFaceStatus resumes later. Only when all pass is dispatch started with car status 1.
     */
    fun startDispatch() {

        if (DebugLog.isDebug()) {
            Log.d("GLOBL_LOG_PREFIX-->" + MainActivity::class.simpleName, "------>hasDriving" + carStatus + "----isunderway-----" + underway)
        }

        if (currentLocation == null) {
            ToastUtil.show(application, application.getString(R.string.person_not_location))
            uiEvent.value = 8194
            return
        }
        if (carStatus == 1) {
            loadOrderRunning(2)
        } else {
            // The preference defaults to true, so when nothing is stored the method posts 8198 and
            // returns. A stored value that is not a Boolean makes this cast throw
            // ClassCastException.
            val onlineStateBool = SpUtils.get(application, AppConstants.getOnlineState(), true) as Boolean
            if (onlineStateBool) {
                uiEvent.value = 8198
                return
            }
            if (faceVerifyFlag == 1) {
                uiEvent.value = 12294
                return
            }
            initDispatch(1)
        }
    }


     /**
      * Only a reply with code 0 and non-null data goes on; any other code is dropped silently.
      */
     fun fetchSystemSettings() {
        apiService.systemSettings()
                .subscribe(object : BaseObserver<Results<SystemSettings>>() {
                    override fun onSuccess(t: Results<SystemSettings>) {
                        if (t.code == 0) {
                            if (t.data == null) return
                            val reidSetting =  k0.str(e(null, AppConstants.getPublicKey()).decrypt(d.decode("iM2vrIIPL72McN3w0v4eDsyUKdRH5hno2hhkZ1EBqxx1MEyUBvt2vUKitylXVaHV/U7+WA8sy/PB8pLos1hI/9e2MjZZ3gWCkfsJb5WKLnowEDhKUW7cRd8edC97K3tbbXMjOf95w4k7ns4xoAQAngdQyDfq2iZhoWyhhQFVCEAq3qgD4kf1nErLSRYzBhdQhC8czK/LD0A0sohBuGTB0talgl7CumUo6SJ5Fzbpt/PCAeKfQDP0bdQTuKXTZlTA5fYT8UGgClKQf60De9h0cb2KMT1P7DANtHW/lCv8G7+18zH3Y92/FPOtvhaJruZwR3doLkl48Vvx1G0HBPFxdxoYMh1ssxron1H1Dm19tiTviUhz51dWXpN18/cQ90hP8H00ufUEkqGQTHuj1i+nSOaxLNCQD9Y7MOzevPPCMiRCOOyQksR33/nUUS2GkLTmcTtTallEIoDLxIIKwVm5Baxtqps8dwiDRM/V7tudXN/WOWTlz2zEvb5tFxI7xXB/O1/HOfMSKXPQ1z2iE7IV3ENugWvxx3jntxHJ2sFG4/h1pX53beCzHSzfL/KU95KH3kyrCN+dVHnSQ3AZjaP1m9go1FmU5C6dP23gtzdSEvXrKkpVgmqJzWtOWef37IS73h7GM9fafVfIcVQIaDsulQo5jkmvy5wbrLuu7p9lcS0PzsQbbHXOGiGXfEs2qt9BAALE8aU3zDwm8Obu94iv45V9L/MLyoAgbx00pWOT7zjslv5wBR2XqVrs399H5aDcpJ3jP5wckmc7XXaJSeTlogkYo5CfFfHakA+6RRaojmAhSxI0hoK3/uaMRZ7pYAmp6++dEc5M2NWa1v30imd8UoXeXGeP9VdxNfYwbvrSHjEHvEqmnDxVE7Oyx9TxqT8ePR5I23nm16PbFYRxJTinNXF2iWufgJ4ICi/nM4jyNwQ9jtwec3ZwH1wYvkCQ6OjlZmcwNUS7rwABuWFGeVIYzjJ9N7KDkDpeYwyR7mRg2PaTojuzlDbERzSF1THeXeQeVBfmWGqCTbwwLZhig8g1gxPqUBAHBnHvBD4hXogWI1sAT2AU+QtYnq5ojpcvnCv10Cu8yQvO1y51WlpCyBcTX4R906beiykwU7Z72qXhJM9y+UTLShAkkroPzvPZgpJiUM4vI1UitpCSLt3nI1Cex2uwcPIpNMaX9T1HRyp9GIkPa7ES/e6H/DWf+KJYwdmOJqIiNVsn90GpY89VGVo+6VplNSWN8YQpCPUCRjq7DKUy2WQ2THAe+BaQmKe6GXvdEmdNQ3B/6xzjGAVGByxqIzNPlLkSLEuvYo0O0ys5HsoF/ySylztvMV8wBB5xmDdXvo+Uxy6F/tVpl7z03Rk9l3jekp8KNzBRYYT5uxj/EcJgn4hsRQMy8HdeSUGJHzc/kFNQyUghwnmUU1P53xy57Lj3UNy5vhBHL5nKDufszWut8WwVA/MZU/YTaduZKE6pVO/CQk9Jet7PFKtb/ks4BZmjS5FOXwvEpWDOHBV8g/av5xZJ/Q4lGu+OL1RbGH/ZN04rd9DYXV08mm8rpWjI0PiWJtUX74NFHDXZ/V1vWIBS1LDKTx8Iy0KvrEeTxxz7bJuimFoNY7C7hlaZvU9MRneTDAID/dUBFRrfgYjWRb8RQwjtTKmVr/whqoxl+csvtctsjQxHUquugE0ECmEGJYkUxHIUhqLAgBY8RRs4Fy0Su495W0IdAaGyQwEBTdRGQgh4G2SQ25Y6h2a+/ldelvmZ4o7NQIqvs9J9Vy/av7Qjn8EAWcKbaicyqtHtUxFOm2hHKHwnPbXtgSW1V+p1gh7xQNzdwSS5Uri7wm/AjP5ITwqEfL7nJtJ89c4jBpYMVtF1CCsUn2IgUzzWu7CQ5A4opU91JnLizBkdMLb0Oe8wFWzqtnlpHqiStY6IKUixUTqbAPbvtGeKQaL5qA5Tm26MiF/fA3JgA1Nz8r+Yo5XD1oNouObl/Y6dhCZTlKmqupgPeftAPTZNzUNaWZDUJXCUb8wkyS5yEoggQww9fmVWdscVTcTeFpJBK7lRUneKhQjhCzSVdV4Brlao++d5z/CxdluJ/+70M/g4Bwt4BvOrotspVdL9u50r/XhY/JJ3s/nIj0JkKzEF4r/WGHEjccohimUSJNsGj+UaXkzb2BLHpEv0fx+WQ/SvkrxEqxLXTmCDCTsl9J9D7GF2estjBMuUaYDWmBfdkwOtvqpEinF1LErYRiLqn7bdqJTuqAUdz86c1jzlRmKmYco9myERM/3ik28vgSjBTyW2fPB4e+qEh9vi0VO6jPDA5ZD2jogKrwA1E87i5OrW/btR164KKGDyz2P3NbyAj0dddHUDau7ECYYteGkxyv2psgrSxpK2EoL0qnhtdBZQAHBG2D4xl2ho7LWX7O2mP8MX1Z0xcVoacoES/T6cxx8RbJOBV8lO/ymvIu9x9xLxfJn3y67G3pviE5WepROIzxoVmV7QXZRp3OnesMabKjbpLU0oPd5QSfJ88uUgGFIj1P0k/tKuivI8woHkrDAPSplQOE/gXjih8EqwUARAnBHDA+ZN4LrHPJSaOvlzl7n35IeXGCgb5EMpptp5aQNo731B3m3jytqsFcRGk31mHqdRx91ButPrip7MYjO87rI7ysqoZw0Xk1PNXVuSoZOaK1lZ6YdoqbMWf20+nakSRrjdfFFU82R6/kecEaOgoJLUy8LUjrfcGszrF8St+0HFis+gQM6yyTt1efTqu8TSuqdVUIUgisNnoxZtB8kCTCfJpo+7UllTUH8A8upYSTBhfhOKrvtaQUlg/9CPZLH626OE6pGxoB0W43DOkYMYw5qA2r55goy7cNZRClh1nFmd1V/uIA6B7CPDenpgtTBvLDTB8kKqwGt4r4x61OCyZnOgx46+V1VWr2o596jx4kL6psVw1USwfcNGRR5+aVH12lmIBPrIWP5GMBPenrTOFFVKNwBQgUo8QmwRZICEpXjxRfFaDgFRZxQQgFPMxDiWesxTsA5HxYiuUw58CTDltsT8gNiFU9JiEyQCslUjTjUpyf8jvKcfuFDThQdvvAegvb0RPgYQ23yQfGH94albincw2AJYBhkEqkkDjKTPBtVVDt/Ae11MYZuJEXqO2CAVvDQ40FnXd3HFPXbN/AQakb2mQL3OwNIIHCRBzUePQTVepkvtseaiL+3Swf/aRM3cDQD4lkIC5k7UJBn2qXu46fMZyyoxTNQEN7WxbpW1GCYF1YYIydGJLG4hdszq3DOXAvhFRQ4PRS3Sc/wihhBLM5vfE5oUMB+gRhyCcvcsu5oPulyLbW7Hlm7pCHZc8VSgjrYT2PehQDIxRcaKz/OAVxGFjWw5RA1EPrYkbj8KVkwS1pyLBNOMbNqcZSUzrbLlafqsjNOyG6Ob7Q1TfhRaPtDf17V5xXXvaH6v+Q91OYYHKJLdd2+EAQ8L9/gQ8tqJSYfVf+SqigAPQnRp88c57IobfB18GPsjUwIawOOiwPuCcjSSi+tkiNnUJ6whQYwWJbzsKK2gpcgMUtLcoNJfnksgpG0v4T/Rqs2sCT6Bgup4v/NH7jRkxzLknStLihQAVIjNfWhd+D+OUFOwTQv2Zw3HL1kCuLfQg+uH9Q1MHbJ8w/l3OSmfv2PYD8b8JbaANLLfoKRgwNVxR9Eh0CBBNUDQe3gJcDqhp+yKJIKvBTsbUeC/r/iy2rJ5hZpD3XRxkOtGuwE3R26l1WsFA8E9rOXDz+dFePbmaawPNIiJ1D2naG0p8Sl+ys9kyNRB5Nr0gFOIE1tc821Ix/9fVE62FHs4+q+iLxCKDkcGwudTFBoY8Kvmo1namDS47CpZC4YElT0f4xZeAlKs0hLPdRieMj5bJejOUQL+vnwR3AMciKctN6WCR0qyPgjLwSy5tz1WnsvAK9v/ZGZ5W8SlEh0Wyp09RQX3uyDFRQ=="), KeyType.PublicKey), s_2.CHARSET_UTF_8)
                            if (DebugLog.isDebug()) {
                                Log.i("GLOBL_LOG_PREFIX-->" + SplashViewModel::class.simpleName, "---------${reidSetting.length}")
                            }
                            val settings = GsonUtil.fromJson(reidSetting, SystemSettings::class.java) as SystemSettings
                            // The stored settings come from t.data.
                            loadSystemSettings(t.data!!)
                        }
                    }
                })
    }

     /**
      * A code 0 reply clears the list before filling it, so a reply without popAd leaves it empty,
      * and 4097 is posted in both cases; other codes keep the old list and post nothing.
      */
     fun loadAdvertising() {
        apiService.getAdverting()
        .subscribe(object : BaseObserver<Results<AdvertingBean>>(uiEvent, false) {
            override fun onSuccess(t: Results<AdvertingBean>) {
                if (t.code == 0) {
                    popAds.clear()
                    if (t.data?.popAd != null)
                        popAds.addAll(t.data?.popAd!!)
                    uiEvent.value = 4097

                }
            }
        })
    }

    /**
     * Clicks 1 to 7 become events, except 5, which starts the certification request. Other values
     * do nothing. The returned value comes from a second call to super.onClickView, so the base
     * check runs twice per click.
     */
    override fun onClickView(OperationType: Int):Boolean {
        if (!super.onClickView(OperationType)) return false
        when (OperationType) {
            1 -> uiEvent.value = 12288
            2 -> uiEvent.value = 12289
            3 -> uiEvent.value = 12292
            4 -> uiEvent.value = 12290
            5 -> viewModelScope.launch{
                certInfo()
            }
            6 -> uiEvent.value = 12291
            7 -> uiEvent.value = 12293
        }
        return super.onClickView(OperationType)
    }

    /**
     * 切换服务
     */
     fun initCertInfo(mServiceType: Int) {

        serviceType = mServiceType
        SpUtils.put(application, AppConstants.getServiceType(), serviceType)

        if (serviceType != 10) {
            viewModelScope.launch {
                userInfo()
            }
        } else {
            serviceStatus.set(0)
            updateServiceName()
            uiEvent.value = 8200
        }
    }
     /**
      * Returns at once; the request and its result handling happen in the launched coroutine.
      */
     fun initDispatch(carStatus: Int) {
        viewModelScope.launch {
            dispatch(carStatus)
        }
    }

    /**
     * The figures are requested again each time the screen resumes, but only for a certified
     * driver.
     */
    override fun onResume() {
        super.onResume()
        initDriverIndex(1)
    }

    fun isDriverDeclare(type: Int) {
        viewModelScope.launch {
            driverDeclareFlag = type
            DeclareCheckCoroutine(this@MainViewModel, type).run()
        }
    }

     /**
      * For an uncertified driver it sends no request and fills all four figures with "--", which
      * showIndexTexts shows as placeholders.
      */
     fun initDriverIndex(type: Int) {
        if (certifyStatus == 1) {
            viewModelScope.launch {
                driverIndex(type)
            }
        } else {
            showIndexTexts("--", "--", "--", "--")
        }
    }
    private fun loadOrderRunning(type: Int) {
        viewModelScope.launch {
            orderRunning(type)
        }
    }
     /**
      * Sends nothing when no user is stored. Device id and city come from preferences and default
      * to empty text, and a null fix sends "null" for latitude, longitude and address. Only
      * success records the log as sent.
      */
     fun loginLog() {
        viewModelScope.launch {
        val userDao = application.database().userDao()
                val user = userDao.queryLastUser()
                if (user != null) {
                    val device = SpUtils.get(application, "DeviceId", "").toString()
                    val appVersion = DeviceUtil.getAppVersion(application)
                    val phoneType = DeviceUtil.getPhoneType(application)
                    val phoneSystem = DeviceUtil.getPhoneSystem(application)
                    val wifiName = NetworkUtil.getWifiName(application)
                    val lastIp = NetworkUtil.getLastIp()
                    val currentIp = NetworkUtil.getCurrentIp()
                    val location = SpUtils.get(application, "city", "").toString()

                    apiService.reportDeviceInfoWithLocation(
                             user.tokenType,  user.accessToken,  wifiName, location,  device,
                                phoneType, phoneSystem, appVersion, lastIp, currentIp,
                                 currentLocation?.latitude.toString(),
                                 currentLocation?.longitude.toString(),
                                 currentLocation?.extras?.getString("address").toString() )
                            .subscribe(
                                    object : BaseObserver<Results<Any>>() {
                                        override fun onSuccess(t: Results<Any>) {
                                            SpUtils.put(application, "loginLog", true)
                                            loginLogSent = true
                                        }
                                    }
                            )

                }
        }


    }

    /**
     * The request is made with the serviceType field; mServiceType only reaches
     * OrderRunningObserver.
     */
    suspend fun orderRunning(mServiceType: Int) {
        val userDao = application.database().userDao()
        val user = userDao.queryLastUser()
        if (user != null) {

                    apiService.getOrderRunning(user.tokenType,  user.accessToken, serviceType)
                            .subscribe(OrderRunningObserver(this, user, mServiceType))
        }
    }

    /**
     * faceUserId is set before the request, so it holds the uid even if the request fails.
     */
    suspend fun userInfo() {
        val userDao = application.database().userDao()
        val user = userDao.queryLastUser()

        if (user != null) {
           faceUserId = "${user.uid}"
           apiService.getUserInfo(user.uid, 1,  serviceType, user.tokenType,  user.accessToken)
                            .subscribe(UserInfoObserver(this))
        }
    }

    /**
     * type is passed on to DriverIndexObserver; the request itself uses the current serviceType.
     */
    suspend fun driverIndex(type: Int) {
        val userDao = application.database().userDao()
        val user = userDao.queryLastUser()
        if (user != null) {
            apiService.getDriverIndex(user.tokenType, user.accessToken, serviceType)
                    .subscribe(DriverIndexObserver(this, type))
        }
    }

    /**
     * 用户登录后获取用户信息中的基本信息
     */
    fun applyUserInfo(entity: UserInfoEntity?) {
        // A null entity throws NullPointerException here, and the fields are not changed.
        val info = entity!!
        driverRealName = info.realName ?: ""
        drivingLicenseNo = info.drivingLicenseNumber ?: ""
        // A server serviceType of 0 keeps the current type and its stored value.
        if (info.serviceType != 0) {
            serviceType = info.serviceType
            if (DebugLog.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + MainViewModel::class.simpleName, "---&&---" + serviceType)
            }
            SpUtils.put(application, AppConstants.getServiceType(), info.serviceType)
        }
        // Negative car states are clamped to 0 on the entity itself before use.
        if (info.carStatus <= 0) info.carStatus = 0
        // Example: server serviceType 6 with carStatus 1 gives carStatus 0, stores 0 and takes the
        // broadcastLicense path below.
        carStatus = if (serviceType == 6) 0 else info.carStatus
        SpUtils.put(application, AppConstants.getCarStatus(), carStatus)
        SpUtils.put(application, "isSetPassword", info.isSet)
        SpUtils.put(application, "mobile", info.mobile ?: "")
        certifyStatus = info.certifyStatus
        SpUtils.put(application, AppConstants.getCertifyStatus(), info.certifyStatus)
        updateServiceName()

        // Only a stopped car goes through broadcastLicense, which refreshes index, status and
        // running order. A running car gets event 12338 and the plate and licence fields, with
        // none of those refreshes.
        if (carStatus == 0) {
            val licensePlate = info.licensePlate ?: ""
            broadcastLicense(licensePlate,info.drivingLicenseNumber?:"")

        } else {
            uiEvent.value = 12338
            carPlate.set(info.licensePlate ?: "")
            driverLicense.set(info.drivingLicenseNumber ?: "")
        }
    }

    /**
     * The broadcast goes out only for service type 2, a certified driver and non-empty plate and
     * licence. The refreshes after it always run, and the running order is loaded with type 1 only
     * when certified.
     */
    fun broadcastLicense(
        licensePlate: String,
        drivingLicenseNumber: String
    ) {
        if (serviceType == 2 && certifyStatus == 1 && !TextUtils.isEmpty(drivingLicenseNumber) && !TextUtils.isEmpty(licensePlate)) {
            SpUtils.put(application, "LicenseId", licensePlate)
            val thirdInfoIntent = Intent("userlicenceplate.action")
            thirdInfoIntent.putExtra("LicenseId", drivingLicenseNumber)
            thirdInfoIntent.putExtra("VehicleNo", licensePlate)
            application.sendBroadcast(thirdInfoIntent)
        }

        initDriverIndex(1)
        refreshStatusDisplay()

        if (certifyStatus == 1)
            loadOrderRunning(1)

    }

    private fun showDriverIndex(mServiceType: Int, t: DriverIndex?) {

        // A null reply leaves the figures as they were.
        if (t == null) return


        // mServiceType does not change the output. In every branch, the third figure is
        // completionorderNum for service type 6 and servicePoint otherwise.
        if (mServiceType == 1) {
            if (serviceType == 6) {
                showIndexTexts(
                    t.onlineHoursToday.toString(), t.orderNum.toString(),
                    t.completionorderNum.toString(), t.todayBilling
                        .toString())

            } else {
                showIndexTexts(
                    t.onlineHoursToday.toString(), t.orderNum.toString(),
                    t.servicePoint.toString(), t.todayBilling
                        .toString())

            }
        } else {
            if (serviceType == 6) {
                showIndexTexts(
                    t.onlineHoursToday.toString(), t.orderNum.toString(),
                    t.completionorderNum.toString(), t.todayBilling
                        .toString())

            } else
                showIndexTexts(
                    t.onlineHoursToday.toString(), t.orderNum.toString(),
                    t.servicePoint.toString(), t.todayBilling
                        .toString())


        }
    }
    private fun showIndexTexts(onlineHoursTodayText: String, orderNumText: String, servicePointText: String, todayBillingText: String) {
        if (onlineHoursTodayText != "--") {
            this.onlineHoursText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  BigDecimalUtil.format3(onlineHoursTodayText.toDouble(), 1).split(".")[0] + "." + BigDecimalUtil.format3(onlineHoursTodayText.toDouble(), 1).split(".")[1] + application.getString(R.string.online_hours_today), BigDecimalUtil.format3(onlineHoursTodayText.toDouble(), 1).split(".")[0], ".", BigDecimalUtil.format3(onlineHoursTodayText.toDouble(), 1).split(".")[1])
        } else {
            // The "--" placeholder is highlighted whole, with no number formatting.
            this.onlineHoursText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  onlineHoursTodayText + application.getString(R.string.online_hours_today), onlineHoursTodayText)
        }

        this.onlineHours.set(this.onlineHoursText)


        this.orderNum.set(SpannableUtil.highlight(application, R.color.public_app_color,  R.dimen.driver_index_text,  orderNumText + application.getString(R.string.order_num), orderNumText))

        // For type 6 the third figure is a count of finished orders and is shown unformatted.
        if(serviceType == 6){
            this.servicePointText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  servicePointText + application.getString(R.string.order_finish_num), servicePointText)
        } else {
            // This tests todayBillingText, not servicePointText. The four texts are either all
            // "--" (from initDriverIndex) or all come from one DriverIndex, so the test matches
            // the service point text in both cases.
            if (todayBillingText != "--") {
                this.servicePointText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  BigDecimalUtil.format3(servicePointText.toDouble(), 1).split(".")[0] + "." + BigDecimalUtil.format3(servicePointText.toDouble(), 1).split(".")[1] + application.getString(R.string.service_point), BigDecimalUtil.format3(servicePointText.toDouble(), 1).split(".")[0], ".", BigDecimalUtil.format3(servicePointText.toDouble(), 1).split(".")[1])
            } else {
                this.servicePointText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  servicePointText + application.getString(R.string.service_point), servicePointText)
            }
        }
        this.servicePoint.set(this.servicePointText)


        // Billing is formatted to two decimals, not one, before its parts are highlighted.
        if (todayBillingText != "--") {
            this.billingText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  BigDecimalUtil.format3(todayBillingText.toDouble(), 2).split(".")[0] + "." + BigDecimalUtil.format3(todayBillingText.toDouble(), 2).split(".")[1] + application.getString(R.string.today_billing), BigDecimalUtil.format3(todayBillingText.toDouble(), 2).split(".")[0], ".", BigDecimalUtil.format3(todayBillingText.toDouble(), 2).split(".")[1])
        } else {
            this.billingText = SpannableUtil.highlightParts(application, R.color.public_app_color,  R.dimen.driver_index_text,  R.dimen.driver_index_text2,  todayBillingText + application.getString(R.string.today_billing), todayBillingText)
        }

        this.todayBilling.set(this.billingText)

    }

     /**
      * Sends nothing when no user is stored; the reply is handled by CertifyObserver.
      */
     suspend fun certInfo() {
        val userDao = application.database().userDao()
        val user = userDao.queryLastUser()

        if (user != null) {
            apiService.certifyInfo(user.uid, user.tokenType,
                     user.accessToken, serviceType)
                    .subscribe(CertifyObserver(this))
        }

    }

     /**
      * DispatchObserver keeps the new car status on success. A missing currentLocation or extras bundle
      * sends an empty adcode. startDispatch checks only the location. The adcode
      * defaults to "" when the key is absent.
      */
     suspend fun dispatch(carStatus: Int) {
        val userDao = application.database().userDao()
        val user = userDao.queryLastUser()
        // Without a stored user no request is made, dispatchResults gets no value and the car
        // status stays the same.
        if (user != null) {
            apiService
                            .dispatch(  user.uid, user.tokenType,  user.accessToken, serviceType, carStatus,
                            currentLocation?.latitude.toString(),currentLocation?.longitude.toString(),
                                   currentLocation?.extras?.getString("adcode","") ?: ""
                            )
                            .subscribe(DispatchObserver(this, carStatus, dispatchResults))

        }
    }

    /**
     * Runs in a coroutine, so the caller returns before anything is written. Config row 1314 is
     * updated if it exists and inserted otherwise. Each missing server section falls back to the
     * fixed defaults below.
     */
    private fun loadSystemSettings(data: SystemSettings) {
        viewModelScope.launch {
            val configDao = application.database().configDao()
            val config = application.database().configDao().query(1314L)
            val alive = config != null
            val redisConfig = config ?: ServerConfig(1314L)
            val redis = data.serverThirdConfigurationVO
            redisConfig.setRedisHost(redis?.redisHost ?: "redis.example")
            redisConfig.setRedisPassword(redis?.redisPassword ?: "REDIS_PASSWORD")
            redisConfig.setRedisPort(redis?.redisPort ?: "6379")
            redisConfig.setSocketHost(redis?.socketHost ?: "ws://socket.example")
            redisConfig.setSocketPort(redis?.socketPort ?: ":9099")
            if (alive) {
                configDao.update(redisConfig)
            } else {
                configDao.insert(redisConfig)
            }


            val interCity = data.interCityConfigurationVO
            // When the inter-city section or its value is missing, 15 is stored.
            SpUtils.put(application,"bookingDay",interCity?.bookingDay?:15)


            val voice = data.specialVoiceConfigurationVO
            SpUtils.put(application,"driver_destination", voice?.specialDriverDestination?:"")
            SpUtils.put(application,"driver_out", voice?.specialDriverOut?:"")
            SpUtils.put(application,"driver_remind", voice?.specialDriverRemind?:"")
            SpUtils.put(application, "driver_collect", voice?.specialDriverCollect?:"")
            SpUtils.put(application, "driver_get_on", voice?.specialDriverGetOn?:"")
            // Unlike the other voice texts, which default to empty, the arrival text defaults to a
            // string resource.
            SpUtils.put(application, "driver_arrive", voice?.specialDriverArrive?:application.getString(R.string.order_arrive_at_passenger_departure_point))



            val systemConfig = data.systemConfigurationVO
            SpUtils.put(application, "hawkEye", systemConfig?.hawkEye ?:0)
            // These keys are the ones init reads into faceVerifyFlag, sweepOrderFlag and
            // declareEnabled.
            SpUtils.put(application,"faceVerification",systemConfig?.faceId?:0)
            SpUtils.put(application,"sweepOrder",data.specialConfigurationVO?.sweepOrder?:0)
            SpUtils.put(application,"isEnabledDeclare",systemConfig?.isEnabledDeclare?:0)
            SpUtils.put(application,"withdrawalAmount",systemConfig?.withdrawalAmount?:"")
            if (systemConfig?.takeCashDate!=null){
                val takeCashDate = systemConfig.takeCashDate
                val list = mutableListOf<String>()
                // Codes 1 to 7 become weekday labels and 8 becomes the personal_all string; other
                // codes are dropped. Example: [1, 3, 8] gives "周一、周三、" followed by that string.
                for (i in takeCashDate) {
                    when (i) {
                        1 -> list.add("周一")
                        2 -> list.add("周二")
                        3 -> list.add("周三")
                        4 -> list.add("周四")
                        5 -> list.add("周五")
                        6 -> list.add("周六")
                        7 -> list.add("周天")
                        8 -> list.add(application.getString(R.string.personal_all))
                    }
                }

                val str = list.joinToString("、")
                if (DebugLog.isDebug()) {
                    Log.e("GLOBL_LOG_PREFIX-->" + SplashViewModel::class.simpleName, "------list=" + str)
                }
                // Stored only when the server sends takeCashDate, so an absent list keeps the
                // previous text.
                SpUtils.put(application,"takeCashDate", str)

            }
            SpUtils.put(application,"takeCashSize",systemConfig?.takeCashSize?:0)
            SpUtils.put(application,"claimSwitch",interCity?.claimSwitch?:0)
            SpUtils.put(application,"loginCode",systemConfig?.loginCode?:0)
            SpUtils.put(application,"isDeclaration",interCity?.isDeclaration?:0)
            SpUtils.put(application,"isCash",interCity?.isCash?:0)
            SpUtils.put(application,"defendData",systemConfig?.defendData?:0)
            SpUtils.put(application,"aliModule",systemConfig?.aliModule?:0)
            SpUtils.put(application,"weChatModule",systemConfig?.weChatModule?:0)
            SpUtils.put(application,"bankModule",systemConfig?.bankModule?:0)
            SpUtils.put(application,"aliPaid",systemConfig?.aliPaid?:0)
            SpUtils.put(application,"weChatPaid",systemConfig?.weChatPaid?:0)

            val sys = data.otherThirdConfigurationVO
            SpUtils.put(application,"customerPhone",sys?.customerPhone?:"")
        }
    }

    /**
     * Called after every change of serviceType in this model, so serviceName stays in step with
     * it.
     */
    private fun updateServiceName() {
        when (serviceType) {
            2 -> serviceName.set(application.getString(R.string.public_specially))
            4 -> serviceName.set(application.getString(R.string.public_substitute))
            5 -> serviceName.set(application.getString(R.string.public_taxi))
            6 -> serviceName.set(application.getString(R.string.public_city_bus))
            7 -> serviceName.set(application.getString(R.string.public_errand))
            10 -> serviceName.set(application.getString(R.string.public_call_car))
            else -> serviceName.set(application.getString(R.string.public_specially))
        }

    }


    /**
     * 服务类型选择
     */
    inner class ServiceTypeDialog(var businessType: String) : BaseBean() {

        override fun getvariableId(): Int = 107

        override fun getLayout(): Int = R.layout.dialog_service_type

        /**
         * 呼叫车
         */
        fun hasCallCar(): Int = if (businessType.contains(10.toString())) 1 else 0

        fun hasCityBus(): Int = if (businessType.contains("6")) 1 else 0

        fun hasErrand(): Int = if (businessType.contains("7")) 1 else 0

        fun hasFirstRow(): Int = if (businessType.contains("2") || businessType.contains("4") || businessType.contains("6")) 1 else 0
        fun hasSecondRow(): Int = if (businessType.contains("7") || businessType.contains("5") || businessType.contains("10")) 1 else 0
        fun hasSpecially(): Int = if (businessType.contains("2")) 1 else 0
        fun hasSubstitute(): Int = if (businessType.contains("4")) 1 else 0
        fun hasTaxi(): Int = if (businessType.contains("5")) 1 else 0
        /**
         * As an inner class it posts to the outer model's uiEvent: clicks 4 to 10 map in order to
         * 4098 to 4104, other values post nothing, and the base check runs again for the return
         * value.
         */
        override fun onClickView(OperationType: Int): Boolean {
            if (!super.onClickView(OperationType)) return false
            when (OperationType) {
                4 -> {
                    uiEvent.value = 4098
                }
                5 -> {
                    uiEvent.value = 4099
                }
                6 -> {
                    uiEvent.value = 4100
                }
                7 -> {
                    uiEvent.value = 4101
                }
                8 -> {
                    uiEvent.value = 4102
                }
                9 -> {
                    uiEvent.value = 4103
                }
                10 -> {

                    uiEvent.value = 4104

                }
            }
            return super.onClickView(OperationType)
        }


    }
}
