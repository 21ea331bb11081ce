/*
 * Counts trip mileage from the platform's GPS fixes, one total per order id. init must run before
 * start: until then the manager is null and start and stopLocation do nothing. Once started, every
 * fix reaches onLocationChanged, which always records the fix but adds the distance from the
 * previous one only while both setCalculating(true) and setOrderStarted(true) are in force.
 * correctDistance replaces a total, and counting continues from the new value.
 */
package cn.seldenor.lbaidu.util.mileageutil

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.util.Log

/**
 * 本地里程计算（关闭鹰眼时）：定位每秒一次，计费中且行程已开始时把相邻两点的直线距离（米）累加到绑定的订单
 */
class MileageCalculationCoreManager : LocationListener {
    /**
     * Null until init; every use goes through ?. so calls made before init are ignored.
     */
    private var manager: LocationManager? = null
    private var logEnabled = false
    private var calculating = false
    private var orderStarted = false
    private var orderId = 0
    /**
     * Updated on every fix, even while nothing is counted, so the first counted segment runs from
     * the latest uncounted fix.
     */
    private var last: Location? = null
    /**
     * A missing entry reads as 0.0 in isDistanceValid and as null in getDistance.
     */
    private val distances = HashMap<Int, Double>()
    /** 导航给出的剩余距离（米）和时间（秒） */
    var remain = 0 to 0
        private set

    fun init(app: Application) {
        manager = app.getSystemService(Application.LOCATION_SERVICE) as LocationManager
    }

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @SuppressLint("MissingPermission")
    fun start() {
        // 1000 ms between fixes and a 0 m minimum, so every fix is delivered; the main looper puts
        // the callbacks on the main thread.
        manager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
    }

    fun setCalculating(calculating: Boolean) {
        this.calculating = calculating
    }

    fun bindOrder(isDriver: Boolean, orderId: Int, uid: Int, type: Int) {
        // Only the order id is kept; later segments go to the new id's total, and the old total
        // stays.
        this.orderId = orderId
    }

    fun setOrderStarted(started: Boolean) {
        orderStarted = started
    }

    /** 以 [meters] 校正订单 [orderId] 的里程 */
    fun correctDistance(orderId: Int, meters: Double) {
        distances[orderId] = meters
    }

    fun isDistanceValid(orderId: Int): Boolean = (distances[orderId] ?: 0.0) > 0

    fun getDistance(orderId: Int): Double? = distances[orderId]

    fun updateRemain(remainDistance: Int, remainTime: Int) {
        remain = remainDistance to remainTime
    }

    fun stopLocation() {
        manager?.removeUpdates(this)
        // Forgetting the last fix keeps a later restart from counting one straight segment across
        // the gap.
        last = null
    }

    fun stopCalculation(orderId: Int) {
        calculating = false
    }

    fun release() {
        stopLocation()
        distances.clear()
    }

    override fun onLocationChanged(location: Location) {
        val previous = last
        last = location
        if (previous == null || !calculating || !orderStarted) return
        // Example: the total is 100.0 and the new fix is 12 m from the previous one, so the total
        // becomes 112.0.
        distances[orderId] = (distances[orderId] ?: 0.0) + previous.distanceTo(location)
        if (logEnabled) Log.i("MileageCalculation", "order $orderId: ${distances[orderId]} m")
    }
}
