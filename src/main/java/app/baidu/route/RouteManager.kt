/*
 * Calls the callback's onStart at once and ignores the route type and both locations.
 */
package app.baidu.route

import android.location.Location

/**
 * 路线规划：规划由百度导航 SDK 完成（本构建没有该 SDK），这里直接通知开始导航
 */
object RouteManager {
    interface Callback {
        fun onStart()
    }

    fun startRoute(type: Int, start: Location, end: Location, cb: Callback) {
        cb.onStart()
    }
}
