package app.location

import android.app.Activity
import android.content.Context
import android.location.Location

/**
 * The location and map module's service, looked up through the ServiceLocator: continuous location
 * (fixes broadcast as "cn.seldenor.lpublic.other.LocationForegroundService.Action"), route
 * navigation, the heat map and the address picker.
 */
interface LocationService {
    fun initialize(context: Context)

    fun startRoute(context: Context, start: Location, end: Location)

    fun startHot(context: Context, cityCode: Int)

    fun selectAddress(activity: Activity, location: Location, requestCode: Int)
}
