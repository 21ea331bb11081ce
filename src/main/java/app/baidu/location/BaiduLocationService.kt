/*
 * Runs a Baidu location client that reports a fix about every 3 seconds in bd09ll coordinates.
 * Each fix is merged with the latest direction and altitude from a LocationHelper into an android
 * Location and broadcast inside the app's own package. The city name is also saved to shared
 * preferences. initialize must run first, because it sets privacy consent and creates the client
 * and helper. The other methods start route planning, then open the navigation screen from its
 * start callback, or open the hot-area or address-picker screens.
 */
package app.baidu.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle

import androidx.core.app.ActivityCompat

import app.baidu.helper.LocationHelper
import app.baidu.route.RouteManager
import app.constants.AppConstants
import app.location.LocationService
import app.util2.SpUtils
import app.util2.ValidateUtils

import cn.seldenor.lbaidu.BaiduHotActivity
import cn.seldenor.lbaidu.BaiduNavActivity
import cn.seldenor.lbaidu.BaiduSelectAddressActivity

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

import io.github.prototypez.appjoint.core.ServiceProvider

@ServiceProvider
class BaiduLocationService : LocationService {
    private val channelName = "seldenor_baidu"
    /**
     * Assigned only inside startLocation, so it is initialized only after initialize has run.
     */
    private lateinit var mLocationClient: LocationClient

    /**
     * [LocationHelper] 传感器定位
     * 作用：获取方向、高度
     */
    private var locationHelper: LocationHelper? = null

    private var cityName: String? = null

    /**
     * 方向
     */
    private var direction: String = "0"

    /**
     * 高度
     */
    private var altitude: String = "0"


    /**
     * Sets up the client options, starts the sensor helper, and registers the fix listener before
     * calling start, so the first fix already has a listener.
     */
    private fun startLocation(context: Context) {

        mLocationClient = LocationClient(context)
        val option = LocationClientOption().apply {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            setCoorType("bd09ll")
            // The scan interval is in milliseconds, so the SDK delivers a fix about every 3
            // seconds.
            scanSpan = 3000
            setOpenGps(true)
            setLocationNotify(false)
            setIsNeedAltitude(true)
            setIgnoreKillProcess(false)
            // Wi-Fi cache timeout is 5 * 60 * 1000 = 300000 ms, which is five minutes.
            setWifiCacheTimeOut(5 * 60 * 1000)
            SetIgnoreCacheException(false)
            setEnableSimulateGps(true)
            setIsNeedAddress(true)
            setNeedNewVersionRgc(true)
        }
        mLocationClient.locOption = option

        // Direction and altitude keep their default "0" until the helper's first callback. A fix
        // that arrives earlier carries those zeros.
        locationHelper = LocationHelper(context)
        locationHelper?.start()
        locationHelper?.setOnDataListener(object : LocationHelper.OnDataListener {
            override fun onDirectionChanged(direction: Float) {
                this@BaiduLocationService.direction = direction.toString()
            }

            override fun onAltitudeChanged(height: String) {
                this@BaiduLocationService.altitude = height
            }
        })
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(baiduLocation: BDLocation?) {
                baiduLocation?.let {
                    // Falls back to the district when the city is empty. If the district is also
                    // null, an empty string is used, so the code below never sees null.
                    var city = if (ValidateUtils.isEmpty(it.city)) {
                        it.district ?: ""
                    } else {
                        it.city
                    }
                    val location = Location(LocationManager.GPS_PROVIDER)
                    val data = Bundle().apply {
                        putString("address", baiduLocation.address.address)
                        // Removes the city suffix character, so a name ending in it is sent
                        // without it.
                        putString("city", city.replace("市", ""))
                        putString("adcode", baiduLocation.adCode)
                        putString("cityCode", baiduLocation.cityCode)
                        putString("direction", direction)
                    }
                    location.apply {
                        latitude = baiduLocation.latitude
                        longitude = baiduLocation.longitude
                        accuracy = baiduLocation.radius
                        speed = baiduLocation.speed
                        // Altitude comes from the helper's string value, not from the Baidu fix.
                        altitude = this@BaiduLocationService.altitude.toDouble()
                        extras = data
                    }
                    // Repeats the same suffix removal so the stored city matches the broadcast
                    // one.
                    city = city.replace("市", "")
                    SpUtils.putString(context, "city", city)
                    // setPackage limits delivery to receivers in this app's package.
                    context.sendBroadcast(
                        Intent("cn.seldenor.lpublic.other.LocationForegroundService.Action")
                            .setPackage(context.packageName)
                            .putExtra("location", location)
                    )
                }
            }
        })
        mLocationClient.start()

    }

    override fun startRoute(context: Context, start: Location, end: Location) {
        RouteManager.startRoute(1, start, end, NavigationCallback(context))
    }

    override fun startHot(context: Context, cityCode: Int) {
        context.startActivity(Intent(context, BaiduHotActivity::class.java).apply {
            putExtra(AppConstants.ORDER_CANCEL_REASON_KEY, cityCode)
        })
    }

    override fun selectAddress(activity: Activity, location: Location, requestCode: Int) {
        val intent = Intent(activity, BaiduSelectAddressActivity::class.java).apply {
            putExtra("location", location)
        }
        // The picker's result comes back to the activity's onActivityResult with this requestCode.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
    }

    override fun initialize(context: Context) {
        // Privacy consent is set before startLocation constructs the LocationClient.
        LocationClient.setAgreePrivacy(true)
        startLocation(context)
    }

    /**
     * Opens BaiduNavActivity once RouteManager reports that the route has started. It uses the
     * context passed to startRoute.
     */
    private class NavigationCallback(private val context: Context) : RouteManager.Callback {
        override fun onStart() {
            val intent = Intent(context, BaiduNavActivity::class.java)
            context.startActivity(intent)
        }
    }
}
