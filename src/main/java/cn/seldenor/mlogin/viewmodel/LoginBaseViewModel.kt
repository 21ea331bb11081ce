/*
 * Shared base for the login view models. It ties them to the LoginViewModel repository and
 * provides two post-login steps, both starting from the last user stored in the local database.
 * uploadLoginLog gathers device identifiers, app and OS versions, the cached city and the last
 * known location, then sends them with that user's token; on success it sets the "loginLog"
 * preference and posts action 4098. loadUserInfo fetches the profile for the stored service type
 * and, through dispatchResults, saves the service type, car status and certification status to
 * preferences before posting the same 4098. When no user is stored, both do nothing.
 */
package cn.seldenor.mlogin.viewmodel

import android.app.Application
import android.location.Location

import androidx.lifecycle.viewModelScope

import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity

import app.constants.AppConstants
import app.util2.AppInfo
import app.util2.AppInfo as DeviceInfo
import app.util2.SpUtils

import login.model.LoginViewModel

import kotlinx.coroutines.launch

open class LoginBaseViewModel : BaseViewModel<LoginViewModel>() {
    /**
     * Callers set this before uploadLoginLog. When it is null, latitude, longitude and address are
     * sent as the string "null".
     */
    var lastLocation: Location? = null

    /**
     * The base class uses this class to supply what getRepository returns.
     */
    override fun getRepositoryClass(): Class<LoginViewModel> = LoginViewModel::class.java

    /*登录信息收集*/
    fun uploadLoginLog() {
        // Runs in viewModelScope, so the work stops when the view model is cleared.
        viewModelScope.launch {
            getApplication<BaseApplication>().getAppDatabase().userDao().queryLastUser()?.let { user ->
                val deviceId = SpUtils.get(getApplication(), "DeviceId", "").toString()
                val mac = DeviceInfo.getMacAddress(getApplication())
                val imei = DeviceInfo.getImei(getApplication())
                val imsi = DeviceInfo.getImsi(getApplication())
                //获取本次APP安装版本号
                val appVersion = AppInfo.getAppVersion(getApplication())
                val osVersion = AppInfo.getOsVersion()
                val deviceName = AppInfo.getDeviceModel()
                val address = SpUtils.get(getApplication<Application>(), "city", "").toString()
                val latitude = lastLocation?.latitude.toString()
                val longitude = lastLocation?.longitude.toString()
                // If there is no location or no "address" extra, this becomes "null" too, because
                // toString is called on a nullable value.
                val deviceAddress = lastLocation.let { it?.extras?.getString("address") }.toString()
                // The token type and access token come from the stored user row.
                getRepository()
                        .uploadDeviceInfo(user.tokenType, user.accessToken, appVersion, address, deviceId, imei,
                                imsi, mac, osVersion, deviceName, latitude, longitude, deviceAddress)
                        .subscribe(object : BaseObserver<Results<Any>>() {

                            override fun onResult(t: Results<Any>) {
                                // Non-zero codes are ignored, so the loginLog flag stays unset and
                                // no action is posted.
                                if (t.code == 0) {
                                    SpUtils.put(getApplication(), "loginLog", true)
                                    getActionLiveData().value = 4098
                                }
                            }
                        })
            }
        }
    }

    /*获取用户信息*/
    fun loadUserInfo() {
        viewModelScope.launch {
            getApplication<BaseApplication>()
                    .getAppDatabase()
                    .userDao()
                    .queryLastUser()?.let { user ->
                        val serviceType = SpUtils.get(getApplication<Application>(), "thisServiceType", 2).toString()
                        getRepository()
                                .fetchUserInfo(user.uid, 1, serviceType.toInt(), user.tokenType, user.accessToken)
                                .subscribe(object : BaseObserver<Results<UserInfoEntity>>() {
                                    override fun onResult(results: Results<UserInfoEntity>) {
                                        // Only a code 0 result reaches dispatchResults, and
                                        // saveUserInfo runs only if its success callback fires.
                                        if (results.code == 0) {
                                            /*success*/
                                            dispatchResults(results,
                                                    object : BaseViewModel.SuccessCallback {
                                                        override fun onSuccess() {
                                                            saveUserInfo(results.data)
                                                        }
                                                    })
                                        }
                                    }
                                })
                    }
        }
    }

    /*存储登录人员信息*/
    private fun saveUserInfo(uEntry: UserInfoEntity?) {
        // The data is non-null asserted, so a successful result without data throws here before
        // anything is saved.
        SpUtils.put(getApplication(), AppConstants.getServiceType(), uEntry!!.serviceType)
        SpUtils.put(getApplication(), AppConstants.getCarStatus(), uEntry.carStatus)
        SpUtils.put(getApplication(), AppConstants.getCertifyStatus(), uEntry.certifyStatus)
        // Posted only after all three preference writes.
        getActionLiveData().value = 4098
    }
}
