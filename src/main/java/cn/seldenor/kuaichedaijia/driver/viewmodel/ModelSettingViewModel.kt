/*
 * Holds the state of the driver's order-mode settings screen and sends its server requests. Each
 * request method reads the last stored user from the local database for its token and subscribes
 * one of the observers in this package. That observer writes the answer back into this view
 * model's fields or raises a uiEvent code. Nothing is sent when no user is stored. Clicks become
 * uiEvent codes or a delete of the current grab address.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import android.app.Application
import android.location.Location
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.callback2.BaseBean
import app.constants.AppConstants
import app.util2.SpUtils
import app.remote.RemoteRepository
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.BaseApplication as MyApplication
import kotlinx.coroutines.launch

class ModelSettingViewModel : MainBaseViewModel() {

    /**
     * This is the order type from the last mode answer; GrabLocationObserver turns the switch on
     * only when it is 1.
     */
    var orderType = 0

    //当前是否有推单地址，0为没有，不为0标识当前已有推单地址
    var locationId = 0


    //当前获取的位置信息，用户推单地址位置信息的获取
    var currentLocation: Location? = null
    var latitude = 0.0
    var longitude = 0.0


    //表示当前推单的状态，是否正在提交
    var isPending = false

    //  一口价/抢单
    var mode = SpUtils.get(getApplication(), AppConstants.serviceType, 2).toString().toInt()

    //车辆等级
    val carLevelText = ObservableField<String>()
    /**
     * Holds a bracketed, comma-separated list of level numbers such as "[1,3]", which
     * OrderModeObserver normalises and DeleteLocationObserver empties.
     */
    var carLevels = ""
    /**
     * Click 1 sets this to 1, and each mode answer overwrites it with its type field.
     */
    var serviceType = 1

    val title = ObservableField<String>()

    init {
        title.set(getApplication<Application>().getString(R.string.mode_setting))
    }

    //推单地址
    var addressText = ObservableField<String>()

    //推单开关
    var grabSwitch = ObservableField<Boolean>(false)

    //车辆等级
    var carLevel = 1

    //剩余抢单次数
    var residueText = ObservableField<String>(getApplication<Application>().getString(R.string.model_setting_residue_degree) + "3" + getApplication<Application>().getString(
        R.string.model_setting_residue_degree2))


    fun refreshGrabLocation() {

        viewModelScope.launch {
            grabOrderLocation()
        }
    }

    fun refreshOrderMode() {
        viewModelScope.launch {
            orderMode()
        }
    }

    /**
     * Nothing happens unless the base handler accepts the click, and the base handler is asked a
     * second time for the returned value.
     */
    override fun onClickView(viewId: Int): Boolean {

        if (!super.onClickView(viewId)) {
            return false
        }
        //按点击编号发送界面事件
        when (viewId) {

            // Click 1 resets the service type before raising event 4096, while clicks 2, 3, 7 and
            // 11 only raise events.
            1 -> {
                serviceType = 1
                uiEvent.value = 4096
            }
            2 -> uiEvent.value = 4097
            3 -> uiEvent.value = 4099
            // Deletes the address held in locationId, which is 0 when the last grab list was
            // empty.
            4 -> deleteGrabLocation(locationId)
            7 -> uiEvent.value = 8201
            11 -> uiEvent.value = 8208


        }

        return super.onClickView(viewId)
    }

    fun deleteGrabLocation(id: Int) {
        viewModelScope.launch {
            deleteLocation(id)
        }
    }

    fun addGrabLocation(address: String, lat: Double, lon: Double) {
        viewModelScope.launch {
            setLocation(address, lat, lon)
        }
    }


    /**
     * GrabLocationObserver copies the first returned address into addressText, locationId and
     * grabSwitch.
     */
    suspend fun grabOrderLocation() {
        getApplication<MyApplication>().database()
            .userDao().queryLastUser()?.let {
                (repository as RemoteRepository)

                    .orderLocations(
                        it.tokenType, it.accessToken
                    )
                    .subscribe(GrabLocationObserver(this))
            }
    }


    suspend fun orderMode() {
        getApplication<MyApplication>().database()
            .userDao().queryLastUser()?.let {
                (repository as RemoteRepository)

                    .getOrderMode(
                        it.tokenType, it.accessToken,mode
                    )
                    .subscribe(OrderModeObserver(this, uiEvent))

            }
    }

    /**
     * Saves the mode: [mode] the service type, [orderType] 1 the default dispatch (with the grab address and
     * the car levels [carLevels]), 0 the platform's; the answer is the mode as saved, read as when it loads.
     */
    fun saveMode(mode: Int, orderType: Int, type: Int, startTime: Long, endTime: Long, carLevels: String) {
        // The parameters shadow the fields of the same names, which keep their old values until
        // the answer arrives.
        viewModelScope.launch {
            getApplication<MyApplication>().database().userDao().queryLastUser()?.let {
                (repository as RemoteRepository)
                    .orderMode(it.tokenType, it.accessToken, mode, orderType, type, startTime, endTime, carLevels)
                    .subscribe(OrderModeObserver(this@ModelSettingViewModel, uiEvent))
            }
        }
    }

    /**
     * On code 0, UpdateLocationObserver raises event 4100, and no field here is changed.
     */
    suspend fun setLocation(address: String, latitude: Double, longitude: Double) {
        getApplication<MyApplication>().database()
            .userDao().queryLastUser()?.let {
                (repository as RemoteRepository)

                    .reportLocation(
                        it.tokenType, it.accessToken, address, latitude, longitude
                    )
                    .subscribe(UpdateLocationObserver(this))
            }
    }

    /**
     * 删除推单地址
     */
    suspend fun deleteLocation(locationId: Int) {
        // A successful delete turns the switch off and clears the address and carLevels, but
        // locationId keeps its old value.
        getApplication<MyApplication>().database()
            .userDao().queryLastUser()?.let {
                (repository as RemoteRepository)

                    .deleteOrderLocations(
                        it.tokenType, it.accessToken, locationId
                    )
                    .subscribe(DeleteLocationObserver(this))

            }
    }

    /**
     * Each instance is a list row for one grab address; being inner lets its click reach this view
     * model's deleteGrabLocation.
     */
    inner class GrabLocationItem(var id: Int, address: String) : BaseBean() {


        override fun getLayout(): Int = R.layout.fragment_pattert_grab_item

        override fun getvariableId(): Int = 106

        val address = ObservableField<String>(address)


        override fun onClickView(viewId: Int): Boolean {
            if (!super.onClickView(viewId)) {

                return false
            }

            when (viewId) {
                // Click 1 on a row deletes that row's own id, not the one in locationId.
                1 -> deleteGrabLocation(id)
            }

            return super.onClickView(viewId)
        }
    }
}
