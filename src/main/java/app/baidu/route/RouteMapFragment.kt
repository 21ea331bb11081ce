/*
 * The host activity calls planRoute. The search result sets the route's average speed and the
 * first remaining figures. After that, each GPS fix reuses that speed for new estimates. Location
 * updates run only between onStart and onStop, and the search object lives until onDestroy.
 */
package app.baidu.route

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callback2.LocationCallback
import app.callback2.MapCallback
import cn.seldenor.msubstitute.R
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch

/**
 * 行程页的地图（百度地图与导航的页面，本构建只有其路线规划的替身）：规划到终点的驾车路线，
 * 按每次定位把位置、速度、方向和剩余距离、时间交给所在页面（[MapCallback]），离终点 [ARRIVED_METERS] 米内时导航结束
 */
class RouteMapFragment : Fragment(), LocationCallback, LocationListener, OnGetRoutePlanResultListener {
    private val search = RoutePlanSearch.newInstance()
    private var text: TextView? = null
    private var end: Location? = null
    private var last: Location? = null
    /** 路线的平均速度（米/秒），剩余时间按它估算 */
    private var routeSpeed = 0.0
    private var naviEnded = false

    /**
     * This is looked up on each use and is null when the activity is not a MapCallback, so every
     * callback call is then skipped.
     */
    private val callback get() = activity as? MapCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { it.gravity = Gravity.CENTER; text = it }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        search.setOnGetRoutePlanResultListener(this)
        val manager = requireContext().getSystemService(LocationManager::class.java)
        // Updates start only if GPS is on at onStart. They come once a second with no distance
        // threshold and are delivered on the main thread.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
        }
    }

    override fun onStop() {
        requireContext().getSystemService(LocationManager::class.java).removeUpdates(this)
        super.onStop()
    }

    override fun planRoute(type: Int, from: Location, to: Location) {
        // The destination is copied. Clearing naviEnded lets the new route fire onNaviEnd again.
        end = Location(to)
        naviEnded = false
        search.drivingSearch(DrivingRoutePlanOption().from(PlanNode.withLocation(LatLng(from.latitude, from.longitude)))
                .to(PlanNode.withLocation(LatLng(to.latitude, to.longitude))))
    }

    override fun drawRoute(start: Location, end: Location, title: String) {
        text?.text = title
    }

    override fun onGetDrivingRouteResult(result: DrivingRouteResult) {
        val line = result.routeLines.firstOrNull() ?: return
        // For example, 12000 m over 1200 s gives 10 m/s. A zero duration leaves the speed at 0,
        // which stops the remaining-time updates.
        routeSpeed = if (line.duration > 0) line.distance.toDouble() / line.duration else 0.0
        text?.text = getString(R.string.lbaidu_route, line.distance / 1000.0, line.duration / 60)
        callback?.onRemainInfo(line.distance, line.duration)
    }

    override fun onLocationChanged(location: Location) {
        val previous = last
        last = location
        // 定位没有速度时按与上一次定位的距离和时间算
        val speed = if (location.hasSpeed() || previous == null || location.time <= previous.time) location.speed
                else previous.distanceTo(location) * 1000f / (location.time - previous.time)
        callback?.onMapStatusChanged(location.latitude, location.longitude, speed, location.bearing)
        val destination = end ?: return
        val remain = location.distanceTo(destination).toInt()
        // naviEnded makes onNaviEnd fire once per route. Leaving the radius later brings back the
        // remaining-info updates but does not fire it again.
        if (remain <= ARRIVED_METERS) {
            if (!naviEnded) callback?.onNaviEnd()
            naviEnded = true
        } else if (routeSpeed > 0) {
            // For example, 3000 m at 10 m/s gives 300 s.
            callback?.onRemainInfo(remain, (remain / routeSpeed).toInt())
        }
    }

    override fun onDestroy() {
        search.destroy()
        super.onDestroy()
    }

    private companion object {
        const val ARRIVED_METERS = 50
    }
}
