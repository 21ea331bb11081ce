/*
 * Each method builds one call on service, passes it through the inherited observe and returns the
 * Observable to the caller; no state is kept between calls. A password login takes two steps:
 * loginWithPassword's risk check, then loginWithVerifyNum with the token. Authenticated calls take
 * the token type and the access token joined by a space.
 */
package login.model

import android.app.Application
import app.trip.api.BaseRepository
import app.util2.CryptoHelper
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.login.LoginVerifyBean
import cn.seldenor.lpublic.data.entry.data.login.UserFirst
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import io.reactivex.Observable

/**
 * The login module's repository: its calls to TaxiApi (tenant 18, client 210003, as a driver).
 */
class LoginViewModel(application: Application) : BaseRepository(application) {

    fun checkUserFirst(mobile: String): Observable<Results<UserFirst>> = observe(service.getUserFirst(mobile, "1"))

    fun sendVerifyCode(mobile: String): Observable<Results<Boolean>> {
        // The same nonce is both sent and signed, so the one value ts must go into both places.
        val ts = CryptoHelper.generateNonce()
        // signature over the mobile, the fixed codes and the nonce
        return observe(service.sendSmsCode(mobile, 18, ts!!, CryptoHelper.sign(mobile + "18210003" + ts)!!, "210003"))
    }

    fun loginWithCode(mobile: String, code: String): Observable<Results<Any>> =
        observe(service.getSmsToken(mapOf("mobile" to mobile, "code" to code)))

    /** The risk check before a password login: a non-empty verifyNum asks for the slider first. */
    fun loginWithPassword(mobile: String, pwd: String): Observable<Results<LoginVerifyBean>> =
        observe(service.needVerify(1, mobile, 210003))

    fun loginWithVerifyNum(mobile: String, pwd: String, token: String): Observable<Results<Any>> =
        observe(service.login(mapOf("mobile" to mobile, "password" to pwd, "isDriver" to "1", "token" to token)))

    fun updatePassword(tokenType: String, accessToken: String, mobile: String, pwd: String): Observable<Results<Any>> =
        observe(service.forgetPassword("$tokenType $accessToken", mobile, pwd, "1"))

    /**
     * location is sent as one "lat,lon" string, for example "30.1,120.2". platform, isDriver and
     * tenantId go as fixed numbers, not strings.
     */
    fun uploadDeviceInfo(
        tokenType: String, accessToken: String, appVersion: String, address: String, deviceId: String, imei: String,
        imsi: String, mac: String, osVersion: String, deviceName: String, lat: String, lon: String, deviceAddress: String
    ): Observable<Results<Any>> = observe(service.loginLog("$tokenType $accessToken", mapOf(
        "appVersion" to appVersion, "cityName" to address, "deviceId" to deviceId, "loginImei" to imei,
        "loginImsi" to imsi, "loginMac" to mac, "model" to deviceName, "platform" to 1, "isDriver" to 1,
        "systemVersion" to osVersion, "tenantId" to 18, "location" to "$lat,$lon", "address" to deviceAddress)))

    fun fetchUserInfo(uid: Long, loginType: Int, serviceType: Int, tokenType: String, accessToken: String): Observable<Results<UserInfoEntity>> =
        observe(service.getUsersInfo("$tokenType $accessToken", uid, loginType, serviceType))
}
