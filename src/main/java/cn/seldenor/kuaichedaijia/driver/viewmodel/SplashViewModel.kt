/*
 * Drives the driver app's splash screen by running checks whose outcomes reach the screen as
 * integer codes on getEventLiveData(). checkUpdate stores the update fields that CheckUpdateDialog
 * later reads. checkUserInfo picks the first-run, no-user or advert path, and loginLog adds
 * service startup before the advert request. fetchSystemSettings persists the server settings
 * through loadSystemSettings into one database config row and many local storage keys.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import cn.hutool.core.codec.Base64
import cn.hutool.core.util.CharsetUtil
import cn.hutool.core.util.StrUtil
import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.RSA
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings

import app.constants.AppConstants
import app.callback2.BaseBean
import app.remote.RemoteRepository
import app.util2.AppInfo
import app.util2.DebugLog
import app.common.base.util.JsonUtils
import app.core.base.util.ServiceManager
import app.util2.SpUtils

import cn.seldenor.lpublic.data.database.bean.ServerConfig as RedisConfig

import kotlinx.coroutines.launch

import org.apache.commons.lang3.StringUtils

/**
 * Callers read the results through the public vars and react to the posted event codes. The views
 * must observe getEventLiveData() before these methods run.
 */
class SplashViewModel : MainBaseViewModel() {

    /**
     * Copied from whetherMandatoryUpdate by checkUpdate and read live by
     * CheckUpdateDialog.isMandatory. It stays 0 until an update response with data arrives.
     */
    var mandatoryUpdate: Int = 0
    var downloadUrl: String = ""
    var appVersion: String = ""
    var updatedInstructions: String = ""
    /**
     * imageUrl, name and url hold the start advert and are filled only by fetchAdvertising before
     * it posts 4097.
     */
    var imageUrl: String = ""
    var name: String = ""
    var url: String = ""

    /**
     * 获取开屏广告信息
     */
    private fun fetchAdvertising() {
        (getRepository() as RemoteRepository).getAdverting().subscribe(object : BaseObserver<Results<AdvertingBean>>(getEventLiveData()) {
            // Nothing is posted for a non-zero code, so in that case this method never posts 4097.
            override fun onSuccess(bean: Results<AdvertingBean>) {
                if (bean.code == 0) {
                    // A missing data or startAd object leaves each field as an empty string rather
                    // than null.
                    imageUrl = bean.data?.startAd?.imageUrl ?: ""
                    name = bean.data?.startAd?.name ?: ""
                    url = bean.data?.startAd?.url ?: ""
                    // This is posted after all three fields are assigned, so an observer reacting
                    // to 4097 sees the complete advert.
                    getEventLiveData().value = 4097
                }
            }
        })
    }

    /**
     * 存在上次登录的用户时，读取本地信息后获取开屏广告
     */
    private fun loginLog() {
        // This runs in a coroutine because the user query goes to the local database.
        viewModelScope.launch {
            val localUserInfo = getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()
            // With no stored user the coroutine ends without any service start, advert request or
            // event.
            if (localUserInfo != null) {
                val deviceId = SpUtils.instance.get(getApplication(), "DeviceId", "").toString()
                // The service manager is initialized, started and then bound, in that order,
                // before the advert is fetched.
                ServiceManager.instance.initialize(getApplication())
                ServiceManager.instance.start(getApplication())
                ServiceManager.instance.bind(getApplication())
                AppInfo.instance.getVersionCode(getApplication())
                AppInfo.instance.getVersionName()
                AppInfo.instance.getDeviceName()
                var cityId = SpUtils.instance.get(getApplication(), "city", "").toString()
                fetchAdvertising()
            }
        }
    }

    /**
     * 检查更新接口
     */
    fun checkUpdate() {
        // The local version code is sent to the server, which decides whether an update exists.
        val appVersionCode = AppInfo.instance.getVersionCode(getApplication())
        //检查更新接口
        (getRepository() as RemoteRepository).checkUpdate(appVersionCode).subscribe(object : BaseObserver<Results<UpdateInfoBean>>() {
            override fun onSuccess(bean: Results<UpdateInfoBean>) {
                // Code 0 with data posts 4112, while code 0 without data and code 1 post 4113. Any
                // other code posts nothing.
                when (bean.code) {
                    0 -> {
                        if (bean.data == null) {
                            getEventLiveData().value = 4113
                            return
                        }
                        // Each !! throws a NullPointerException inside onSuccess if that field is
                        // null, and no event is posted in that case.
                        downloadUrl = bean.data?.downloadUrl!!
                        appVersion = bean.data?.appVersion!!
                        updatedInstructions = bean.data?.updatedInstructions!!
                        mandatoryUpdate = bean.data?.whetherMandatoryUpdate!!
                        // This is posted only after all four fields are stored, so a
                        // CheckUpdateDialog built in response sees them.
                        getEventLiveData().value = 4112
                    }
                    1 -> getEventLiveData().value = 4113
                }
            }

            // A failed request also posts 4113, so the screen moves on just as it does when there
            // is no update.
            override fun onError(e: Throwable) {
                super.onError(e)
                getEventLiveData().value = 4113
            }
        })
    }

    /**
     * 检查是否第一次启动app，是否需要登录
     */
    fun checkUserInfo() {
        viewModelScope.launch {
            // The stored value is turned into a string and then parsed. The default true gives the
            // first-launch path, and any stored text other than "true" counts as false.
            val isFirst = SpUtils.instance.get(getApplication<BaseApplication>().getAppContext(), "isFirstInstall", true).toString().toBoolean()
            if (isFirst) {
                //第一次启动
                getEventLiveData().value = 4096
            } else {
                //不是第一次启动，我们取出上次登录的用户信息
                val userBean = getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()
                // An existing install with no stored last user posts 259.
                if (userBean == null) {
                    getEventLiveData().value = 259
                } else {
                    if (DebugLog.instance.isLogEnabled()) {
                        Log.d("GLOBL_LOG_PREFIX-->${SplashViewModel::class.simpleName}", "当前的用户信息是--->$userBean")
                    }
                    //没有保存城市时直接获取广告
                    val city = SpUtils.instance.get(getApplication(), "city", "").toString()
                    // With no saved city the advert is fetched at once. Otherwise loginLog runs,
                    // queries the last user again, and starts services before fetching.
                    if (city.isEmpty()) {
                        fetchAdvertising()
                    } else {
                        loginLog()
                    }
                }
            }
        }
    }

    /**
     * 检查更新对话框
     */
    inner class CheckUpdateDialog : BaseBean() {

        /**
         * This captures updatedInstructions once, when the dialog is created. Build the dialog
         * after 4112, or it shows an empty string.
         */
        val instructions = ObservableField<String>(updatedInstructions)
        val isMandatory: Boolean
            get() {
                // The value is read on each access. It is true whenever mandatoryUpdate is not 1,
                // for example 0 → true and 1 → false.
                return mandatoryUpdate != 1
            }

        override fun getLayout(): Int {
            return R.layout.dialog_check_update
        }

        override fun getvariableId(): Int {
            return 101
        }

        override fun onClickView(id: Int): Boolean {
            // When the base class rejects the click, this returns false without posting an event.
            // Otherwise id 1 posts 8224 and id 2 posts 8225.
            if (!super.onClickView(id)) {
                return false
            }
            when (id) {
                1 -> {
                    getEventLiveData().value = 8224
                }
                2 -> {
                    getEventLiveData().value = 8225
                }
            }
            // The base method is called a second time here, and its result becomes this method's
            // return value.
            return super.onClickView(id)
        }
    }

    /**
     * 获取系统设置信息
     */
    fun fetchSystemSettings() {
        (getRepository() as RemoteRepository).systemSettings().subscribe(object : BaseObserver<Results<SystemSettings>>() {
            // Only code 0 with non-null data goes on, and any other response is ignored without an
            // event.
            override fun onSuccess(results: Results<SystemSettings>) {
                if (results.code == 0) {
                    if (results.data == null) return
                    //开始解密
                    val rsa: RSA = RSA(null, AppConstants.publicKey)
                    // The RSA object holds only the public key from AppConstants, with a null
                    // private key. The fixed Base64 text is decoded, decrypted with that public
                    // key and read as UTF-8.
                    val decodeStr =
                        StrUtil.str(
                            rsa.decrypt(
                                Base64.decode("iM2vrIIPL72McN3w0v4eDsyUKdRH5hno2hhkZ1EBqxx1MEyUBvt2vUKitylXVaHV/U7+WA8sy/PB8pLos1hI/9e2MjZZ3gWCkfsJb5WKLnowEDhKUW7cRd8edC97K3tbbXMjOf95w4k7ns4xoAQAngdQyDfq2iZhoWyhhQFVCEAq3qgD4kf1nErLSRYzBhdQhC8czK/LD0A0sohBuGTB0talgl7CumUo6SJ5Fzbpt/PCAeKfQDP0bdQTuKXTZlTA5fYT8UGgClKQf60De9h0cb2KMT1P7DANtHW/lCv8G7+18zH3Y92/FPOtvhaJruZwR3doLkl48Vvx1G0HBPFxdxoYMh1ssxron1H1Dm19tiTviUhz51dWXpN18/cQ90hP8H00ufUEkqGQTHuj1i+nSOaxLNCQD9Y7MOzevPPCMiRCOOyQksR33/nUUS2GkLTmcTtTallEIoDLxIIKwVm5Baxtqps8dwiDRM/V7tudXN/WOWTlz2zEvb5tFxI7xXB/O1/HOfMSKXPQ1z2iE7IV3ENugWvxx3jntxHJ2sFG4/h1pX53beCzHSzfL/KU95KH3kyrCN+dVHnSQ3AZjaP1m9go1FmU5C6dP23gtzdSEvXrKkpVgmqJzWtOWef37IS73h7GM9fafVfIcVQIaDsulQo5jkmvy5wbrLuu7p9lcS0PzsQbbHXOGiGXfEs2qt9BAALE8aU3zDwm8Obu94iv45V9L/MLyoAgbx00pWOT7zjslv5wBR2XqVrs399H5aDcpJ3jP5wckmc7XXaJSeTlogkYo5CfFfHakA+6RRaojmAhSxI0hoK3/uaMRZ7pYAmp6++dEc5M2NWa1v30imd8UoXeXGeP9VdxNfYwbvrSHjEHvEqmnDxVE7Oyx9TxqT8ePR5I23nm16PbFYRxJTinNXF2iWufgJ4ICi/nM4jyNwQ9jtwec3ZwH1wYvkCQ6OjlZmcwNUS7rwABuWFGeVIYzjJ9N7KDkDpeYwyR7mRg2PaTojuzlDbERzSF1THeXeQeVBfmWGqCTbwwLZhig8g1gxPqUBAHBnHvBD4hXogWI1sAT2AU+QtYnq5ojpcvnCv10Cu8yQvO1y51WlpCyBcTX4R906beiykwU7Z72qXhJM9y+UTLShAkkroPzvPZgpJiUM4vI1UitpCSLt3nI1Cex2uwcPIpNMaX9T1HRyp9GIkPa7ES/e6H/DWf+KJYwdmOJqIiNVsn90GpY89VGVo+6VplNSWN8YQpCPUCRjq7DKUy2WQ2THAe+BaQmKe6GXvdEmdNQ3B/6xzjGAVGByxqIzNPlLkSLEuvYo0O0ys5HsoF/ySylztvMV8wBB5xmDdXvo+Uxy6F/tVpl7z03Rk9l3jekp8KNzBRYYT5uxj/EcJgn4hsRQMy8HdeSUGJHzc/kFNQyUghwnmUU1P53xy57Lj3UNy5vhBHL5nKDufszWut8WwVA/MZU/YTaduZKE6pVO/CQk9Jet7PFKtb/ks4BZmjS5FOXwvEpWDOHBV8g/av5xZJ/Q4lGu+OL1RbGH/ZN04rd9DYXV08mm8rpWjI0PiWJtUX74NFHDXZ/V1vWIBS1LDKTx8Iy0KvrEeTxxz7bJuimFoNY7C7hlaZvU9MRneTDAID/dUBFRrfgYjWRb8RQwjtTKmVr/whqoxl+csvtctsjQxHUquugE0ECmEGJYkUxHIUhqLAgBY8RRs4Fy0Su495W0IdAaGyQwEBTdRGQgh4G2SQ25Y6h2a+/ldelvmZ4o7NQIqvs9J9Vy/av7Qjn8EAWcKbaicyqtHtUxFOm2hHKHwnPbXtgSW1V+p1gh7xQNzdwSS5Uri7wm/AjP5ITwqEfL7nJtJ89c4jBpYMVtF1CCsUn2IgUzzWu7CQ5A4opU91JnLizBkdMLb0Oe8wFWzqtnlpHqiStY6IKUixUTqbAPbvtGeKQaL5qA5Tm26MiF/fA3JgA1Nz8r+Yo5XD1oNouObl/Y6dhCZTlKmqupgPeftAPTZNzUNaWZDUJXCUb8wkyS5yEoggQww9fmVWdscVTcTeFpJBK7lRUneKhQjhCzSVdV4Brlao++d5z/CxdluJ/+70M/g4Bwt4BvOrotspVdL9u50r/XhY/JJ3s/nIj0JkKzEF4r/WGHEjccohimUSJNsGj+UaXkzb2BLHpEv0fx+WQ/SvkrxEqxLXTmCDCTsl9J9D7GF2estjBMuUaYDWmBfdkwOtvqpEinF1LErYRiLqn7bdqJTuqAUdz86c1jzlRmKmYco9myERM/3ik28vgSjBTyW2fPB4e+qEh9vi0VO6jPDA5ZD2jogKrwA1E87i5OrW/btR164KKGDyz2P3NbyAj0dddHUDau7ECYYteGkxyv2psgrSxpK2EoL0qnhtdBZQAHBG2D4xl2ho7LWX7O2mP8MX1Z0xcVoacoES/T6cxx8RbJOBV8lO/ymvIu9x9xLxfJn3y67G3pviE5WepROIzxoVmV7QXZRp3OnesMabKjbpLU0oPd5QSfJ88uUgGFIj1P0k/tKuivI8woHkrDAPSplQOE/gXjih8EqwUARAnBHDA+ZN4LrHPJSaOvlzl7n35IeXGCgb5EMpptp5aQNo731B3m3jytqsFcRGk31mHqdRx91ButPrip7MYjO87rI7ysqoZw0Xk1PNXVuSoZOaK1lZ6YdoqbMWf20+nakSRrjdfFFU82R6/kecEaOgoJLUy8LUjrfcGszrF8St+0HFis+gQM6yyTt1efTqu8TSuqdVUIUgisNnoxZtB8kCTCfJpo+7UllTUH8A8upYSTBhfhOKrvtaQUlg/9CPZLH626OE6pGxoB0W43DOkYMYw5qA2r55goy7cNZRClh1nFmd1V/uIA6B7CPDenpgtTBvLDTB8kKqwGt4r4x61OCyZnOgx46+V1VWr2o596jx4kL6psVw1USwfcNGRR5+aVH12lmIBPrIWP5GMBPenrTOFFVKNwBQgUo8QmwRZICEpXjxRfFaDgFRZxQQgFPMxDiWesxTsA5HxYiuUw58CTDltsT8gNiFU9JiEyQCslUjTjUpyf8jvKcfuFDThQdvvAegvb0RPgYQ23yQfGH94albincw2AJYBhkEqkkDjKTPBtVVDt/Ae11MYZuJEXqO2CAVvDQ40FnXd3HFPXbN/AQakb2mQL3OwNIIHCRBzUePQTVepkvtseaiL+3Swf/aRM3cDQD4lkIC5k7UJBn2qXu46fMZyyoxTNQEN7WxbpW1GCYF1YYIydGJLG4hdszq3DOXAvhFRQ4PRS3Sc/wihhBLM5vfE5oUMB+gRhyCcvcsu5oPulyLbW7Hlm7pCHZc8VSgjrYT2PehQDIxRcaKz/OAVxGFjWw5RA1EPrYkbj8KVkwS1pyLBNOMbNqcZSUzrbLlafqsjNOyG6Ob7Q1TfhRaPtDf17V5xXXvaH6v+Q91OYYHKJLdd2+EAQ8L9/gQ8tqJSYfVf+SqigAPQnRp88c57IobfB18GPsjUwIawOOiwPuCcjSSi+tkiNnUJ6whQYwWJbzsKK2gpcgMUtLcoNJfnksgpG0v4T/Rqs2sCT6Bgup4v/NH7jRkxzLknStLihQAVIjNfWhd+D+OUFOwTQv2Zw3HL1kCuLfQg+uH9Q1MHbJ8w/l3OSmfv2PYD8b8JbaANLLfoKRgwNVxR9Eh0CBBNUDQe3gJcDqhp+yKJIKvBTsbUeC/r/iy2rJ5hZpD3XRxkOtGuwE3R26l1WsFA8E9rOXDz+dFePbmaawPNIiJ1D2naG0p8Sl+ys9kyNRB5Nr0gFOIE1tc821Ix/9fVE62FHs4+q+iLxCKDkcGwudTFBoY8Kvmo1namDS47CpZC4YElT0f4xZeAlKs0hLPdRieMj5bJejOUQL+vnwR3AMciKctN6WCR0qyPgjLwSy5tz1WnsvAK9v/ZGZ5W8SlEh0Wyp09RQX3uyDFRQ=="),
                                KeyType.PublicKey
                            ), CharsetUtil.CHARSET_UTF_8
                        )

                    if (DebugLog.instance.isLogEnabled()) {
                        Log.i("GLOBL_LOG_PREFIX-->${SplashViewModel::class.simpleName}", "---------${decodeStr.length}")
                    }
                    // The decrypted text is parsed as JSON into SystemSettings. A parse failure or
                    // a failed cast would throw inside onSuccess.
                    var systemSettings = JsonUtils.instance.fromJson(decodeStr, SystemSettings::class.java) as SystemSettings
                    // The response's own data object is what gets written out. results.data has
                    // already been checked for null above.
                    loadSystemSettings(results.data!!)
                }
            }
        })
    }

    /**
     * 将系统设置写入数据库和本地存储
     */
    private fun loadSystemSettings(settings: SystemSettings) {
        // All writes run in this coroutine, so callers get no signal when the settings are stored.
        viewModelScope.launch {
            val configDao = getApplication<BaseApplication>().getDatabase().configDao()
            // The settings share one config row under the fixed id 1314.
            var redisConfig = getApplication<BaseApplication>().getDatabase().configDao().query(1314L)
            // Whether the row existed is recorded before the fallback object is created, because
            // that flag decides between update and insert.
            val exists = redisConfig != null
            if (redisConfig == null){
                redisConfig = RedisConfig(1314L)
            }
            // Each connection field falls back to a default when the server leaves it null.
            // socketPort keeps its leading colon, for example ":9099", while redisPort is stored
            // without one.
            redisConfig.redisHost = settings.serverThirdConfigurationVO?.redisHost?:"redis-host.example"
            redisConfig.redisPassword = settings.serverThirdConfigurationVO?.redisPassword?:"REDIS_PASSWORD"
            redisConfig.redisPort = settings.serverThirdConfigurationVO?.redisPort?:"6379"
            redisConfig.socketHost = settings.serverThirdConfigurationVO?.socketHost?:"ws://socket-host.example"
            redisConfig.socketPort = settings.serverThirdConfigurationVO?.socketPort?:":9099"
            if (exists) {
                configDao.update(redisConfig)
            }else{
                configDao.insert(redisConfig)
            }
            // bookingDay defaults to 15 when the inter-city settings or the field are missing.
            SpUtils.instance.put(
                getApplication(),
                "bookingDay", settings.interCityConfigurationVO?.bookingDay?:15
            )
            SpUtils.instance.put(
                getApplication(),
                "driver_destination",
                settings.specialVoiceConfigurationVO?.specialDriverDestination?:""
            )
            SpUtils.instance.put(
                getApplication(),
                "driver_out",
                settings.specialVoiceConfigurationVO?.specialDriverOut?:""
            )
            SpUtils.instance.put(
                getApplication(),
                "driver_remind",
                settings.specialVoiceConfigurationVO?.specialDriverRemind?:""
            )
            SpUtils.instance.put(
                getApplication(),
                "driver_collect",
                settings.specialVoiceConfigurationVO?.specialDriverCollect?:""
            )
            SpUtils.instance.put(
                getApplication(),
                "driver_get_on",
                settings.specialVoiceConfigurationVO?.specialDriverGetOn?:""
            )
            // driver_arrive falls back to a localized string resource, while the other voice
            // prompt keys fall back to empty strings.
            SpUtils.instance.put(
                getApplication(), "driver_arrive", settings.specialVoiceConfigurationVO?.specialDriverArrive?:getApplication<BaseApplication>().getString(R.string.order_arrive_at_passenger_departure_point)
            )
            // Numeric flags from here on default to 0 when their settings group or field is null.
            SpUtils.instance.put(
                getApplication(), "hawkEye", settings.systemConfigurationVO?.hawkEye?:0
            )
            SpUtils.instance.put(
                getApplication(), "faceVerification", settings.systemConfigurationVO?.faceId?:0
            )
            SpUtils.instance.put(getApplication(), "sweepOrder", settings.specialConfigurationVO?.sweepOrder?:0)
            SpUtils.instance.put(getApplication(), "isEnabledDeclare", settings.systemConfigurationVO?.isEnabledDeclare?:0)
            SpUtils.instance.put(getApplication(), "withdrawalAmount", settings.systemConfigurationVO?.withdrawalAmount?:"")
            // When takeCashDate is null, the takeCashDate key is not written and keeps whatever
            // value was stored before.
            if (settings.systemConfigurationVO?.takeCashDate != null){
                // This cast is unchecked, so an element that is not an Int would fail only when it
                // is read in the loop.
                var takeCashDates = settings.systemConfigurationVO?.takeCashDate as List<Int>
                var list:ArrayList<String> = ArrayList<String>()
                for (item in takeCashDates){
                    // Values 1 to 7 map to weekday labels, 8 maps to the personal_all string, and
                    // any other value is skipped. For example, [1, 3, 9] becomes the labels for 1
                    // and 3.
                    when(item){
                        1->list.add("周一")
                        2->list.add("周二")
                        3->list.add("周三")
                        4->list.add("周四")
                        5->list.add("周五")
                        6->list.add("周六")
                        7->list.add("周天")
                        8->list.add(getApplication<BaseApplication>().getString(R.string.personal_all))
                    }
                }
                // The labels are joined with "、", in the order the server gave them. For example,
                // [5, 1] becomes "周五、周一", and a list with no mapped values gives an empty string.
                var str = StringUtils.join(list, "、")
                if (DebugLog.instance.isLogEnabled()) {
                    Log.e("GLOBL_LOG_PREFIX-->${SplashViewModel::class.simpleName}", "------list=$str")
                }
                SpUtils.instance.put(getApplication(), "takeCashDate", str)

            }
            // The remaining keys are written one after another. Readers that run before this
            // coroutine finishes may still see values from an earlier launch.
            SpUtils.instance.put(getApplication(), "takeCashSize", settings.systemConfigurationVO?.takeCashSize?:0)
            SpUtils.instance.put(getApplication(), "claimSwitch", settings.interCityConfigurationVO?.claimSwitch?:0)
            SpUtils.instance.put(getApplication(), "loginCode", settings.systemConfigurationVO?.loginCode?:0)
            SpUtils.instance.put(
                getApplication(),
                "isDeclaration",
                settings.interCityConfigurationVO?.isDeclaration?:0
            )
            SpUtils.instance.put(getApplication(), "isCash", settings.interCityConfigurationVO?.isCash?:0);
            SpUtils.instance.put(
                getApplication(),
                "defendData",
                settings.systemConfigurationVO?.defendData?:0
            )
            SpUtils.instance.put(getApplication(), "aliModule", settings.systemConfigurationVO?.aliModule?:0)
            SpUtils.instance.put(getApplication(), "weChatModule", settings.systemConfigurationVO?.weChatModule?:0)
            SpUtils.instance.put(getApplication(), "bankModule", settings.systemConfigurationVO?.bankModule?:0)
            SpUtils.instance.put(getApplication(), "aliPaid", settings.systemConfigurationVO?.aliPaid?:0)
            SpUtils.instance.put(getApplication(), "weChatPaid", settings.systemConfigurationVO?.weChatPaid?:0)
            SpUtils.instance.put(getApplication(), "customerPhone", settings.otherThirdConfigurationVO?.customerPhone?:"")
        }
    }
}
