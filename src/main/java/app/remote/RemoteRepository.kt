/*
 * Each method wraps one call on the service inherited from BaseRepository, passing it through
 * observe so that callers get an Observable of Results. Most authorized calls build the
 * authorization value by joining token_type and access_token with a space, for example "Bearer
 * abc". qrcode and getUnreadCount instead pass a single token string unchanged. Several request
 * bodies are built as ArrayMaps with fixed values: tenant 18, and 1 for client type, hire type,
 * platform and isDriver. Some maps are cast to the parameter type the service expects.
 */
package app.remote

import android.app.Application
import android.util.ArrayMap
import app.trip.api.BaseRepository
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.MessageMain
import cn.seldenor.lpublic.data.entry.data.main.MessageTotal
import cn.seldenor.lpublic.data.entry.data.main.OrderLocationBean
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean
import cn.seldenor.lpublic.data.entry.data.main.UpdateInfoBean
import cn.seldenor.lpublic.data.entry.data.person.MyQrcode
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.system.SystemSettings
import io.reactivex.Observable
import java.util.ArrayList

class RemoteRepository(application: Application) : BaseRepository(application) {
    /**
     * Sends the version code with fixed client type, hire type and tenant values, so only
     * versionCode changes between calls.
     */
    fun checkUpdate(versionCode: Int): Observable<Results<UpdateInfoBean>> {
        val map = ArrayMap<String, Int>().apply {
            put("clientType", 1)
            put("hireType", 1)
            put("versionCode", versionCode)
            put("tenantId", 18)
        }
        return observe(service.getVersion(map))
    }

    /**
     * Requests system settings for tenant 18, the same tenant used in the other bodies.
     */
    fun systemSettings(): Observable<Results<SystemSettings>> = observe(service.unifiedSystemSettings(18))

    fun getOrderRunning(token_type: String, access_token: String, loginType: Int): Observable<Results<OrderRunning>> {
        // The second argument to getOrderInfo is fixed at 1, and only loginType comes from the
        // caller.
        return observe(service.getOrderInfo("$token_type $access_token", 1, loginType))
    }

    fun getDriverIndex(token_type: String, access_token: String, memberId: Int): Observable<Results<DriverIndex>> {
        return observe(service.getDriverIndex("$token_type $access_token", memberId))
    }

    fun getUserInfo(
        passengerId: Long,
        loginType: Int,
        status: Int,
        token_type: String,
        access_token: String
    ): Observable<Results<UserInfoEntity>> {
        return observe(service.getUsersInfo("$token_type $access_token", passengerId, loginType, status))
    }

    /**
     * Sends the same device report as reportDeviceInfo, plus an address and a location string.
     * Here appVersion is a String rather than an Int.
     */
    fun reportDeviceInfoWithLocation(
        token_type: String,
        access_token: String,
        appVersion: String,
        cityName: String,
        deviceId: String,
        loginImei: String,
        loginImsi: String,
        loginMac: String?,
        model: String,
        systemVersion: String,
        lat:String,
        lng:String,
        address:String
    ): Observable<Results<Any>> {
        // The values are typed Any? because loginMac may be null. The cast below only changes the
        // static type, so a null MAC is still put into the body.
        val body = androidx.collection.ArrayMap<String, Any?>().apply {
            put("appVersion", appVersion)
            put("cityName", cityName)
            put("deviceId", deviceId)
            put("loginImei", loginImei)
            put("loginImsi",loginImsi)
            put("loginMac",loginMac)
            put("model",model)
            put("platform", 1)
            put("isDriver", 1)
            put("systemVersion", systemVersion)
            put("tenantId", 18)
            // Joins latitude and longitude with a comma, in that order. For example, lat "39.9"
            // and lng "116.4" give "39.9,116.4".
            put("location", "$lat,$lng")
            put("address",address)
        }
        return observe(service.loginLog("$token_type $access_token",body as Map<String, Any>))

    }

    fun reportDeviceInfo(
        token_type: String,
        access_token: String,
        appVersion: Int,
        cityName: String,
        deviceId: String,
        loginImei: String,
        loginImsi: String,
        loginMac: String?,
        model: String,
        systemVersion: String
    ): Observable<Results<Any>> {
        // This is the same body as the location variant, without the location and address keys.
        // appVersion goes in as a number.
        val body = androidx.collection.ArrayMap<String, Any?>().apply {
            put("appVersion", appVersion)
            put("cityName", cityName)
            put("deviceId", deviceId)
            put("loginImei", loginImei)
            put("loginImsi",loginImsi)
            put("loginMac",loginMac)
            put("model",model)
            put("platform", 1)
            put("isDriver", 1)
            put("systemVersion", systemVersion)
            put("tenantId", 18)
        }
        return observe(service.loginLog("$token_type $access_token",body as Map<String, Any>))

    }

    fun getUserProfile(passengerId: Long, loginType: Int, token_type: String, access_token: String): Observable<Results<UserInfoEntity>> {
        return observe(service.getUserInfo("$token_type $access_token", passengerId, loginType))

    }

    fun dispatch(
        driverId: Long,
        token_type: String,
        access_token: String,
        serviceType: Int,
        carStatus: Int,
        lat: String,
        lng: String,
        adCode: String
    ): Observable<Results<Dispatch>> {
        // Every value is turned into a string first, for example carStatus 2 becomes "2". This
        // keeps the Map<String, String> cast true at runtime.
        val params = ArrayMap<String, Any>().apply {
            put("carStatus", "$carStatus")
            put("serviceType", "$serviceType")
            put("uid", "$driverId")
            put("lat", lat)
            put("lng", lng)
            put("adCode", adCode)
        }
        return observe(service.dispatch("$token_type $access_token", params as Map<String, String>))
    }

    fun messageMain(
        driverId: Long,
        token_type: String,
        access_token: String,
        lastId: Int
    ): Observable<Results<MessageMain>> {
        return observe(service.getMessageMain("$token_type $access_token", driverId, lastId))
    }

    fun messageTotal(
        driverId: Long,
        token_type: String,
        access_token: String
    ): Observable<Results<ArrayList<MessageTotal>>> {
        return observe(service.getMessageTotal("$token_type $access_token", driverId))
    }

    fun orderMode(
        token_type: String,
        access_token: String,
        serviceType: Int,
        orderType: Int,
        type: Int,
        startTime: Long,
        endTime: Long,
        useCarLevel: String
    ): Observable<Results<OrderModeBean>> {
        // Values stay numeric here, unlike in dispatch, and the map is passed without a cast.
        val params = ArrayMap<String, Any>().apply {
            put("serviceType", serviceType)
            put("orderType", orderType)
            put("type", type)
            // useCarLevel is sent only when serviceType is 2 and orderType is 1. In every other
            // combination it is left out.
            if (serviceType == 2 && orderType == 1) {
                put("useCarLevel", useCarLevel)
            }
            // The time range is sent only for orderType 1 when type is not 3. For example,
            // orderType 1 with type 3 sends no start or end time.
            if (orderType == 1 && type != 3) {
                put("startTime", startTime)
                put("endTime", endTime)
            }
        }
        return observe(service.setOrdersMode("$token_type $access_token", params))
    }

    fun orderLocations(token_type: String, access_token: String): Observable<Results<ArrayList<OrderLocationBean>>> {
        return observe(service.getSendOrderLocation("$token_type $access_token"))
    }

    fun deleteOrderLocations(token_type: String, access_token: String, locatonId: Int): Observable<Results<Any>> {
        return observe(service.deleteSendOrderLocation("$token_type $access_token", locatonId))
    }

    fun reportLocation(
        token_type: String,
        access_token: String,
        address: String,
        lat: Double,
        lng: Double
    ): Observable<Results<Any>> {
        val params = ArrayMap<String, Any>().apply {
            put("address", address)
            put("lat", lat)
            // Longitude is sent under the key "lon", not "lng".
            put("lon", lng)
        }
        return observe(service.setSendOrderLocation("$token_type $access_token", params))
    }

    /**
     * For type 6, a non-zero passengerId generates a passenger QR code, and passengerId 0 gets the
     * driver-info QR code by memberId. Any other type is passed straight to getDriverQrCode, and
     * memberId and passengerId are ignored.
     */
    fun qrcode(memberId: Int, token: String, passengerId: Int, type: Int): Observable<Results<MyQrcode>> {
        return if (type == 6) {
            if (passengerId != 0) {
                observe(service.addPassengersGenerateQr(token, passengerId))
            } else {
                observe(service.getDriverInfoQrCode(token, memberId))
            }
        } else {
            observe(service.getDriverQrCode(token, type))
        }
    }

    /**
     * This call takes no token, so it can be made before login.
     */
    fun getAdverting(): Observable<Results<AdvertingBean>> {
        return observe(service.getAdverting())
    }
    fun getUnreadCount(token: String):Observable<Results<Int>>{
        // The cast only fixes the declared result type. The payload from isDriverDeclare is not
        // converted.
        return observe(service.isDriverDeclare(token)) as Observable<Results<Int>>
    }

}
