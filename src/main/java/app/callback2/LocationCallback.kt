/*
 * RouteMapFragment implements this: planRoute starts a driving search, and drawRoute only sets its
 * text.
 */
package app.callback2

import android.location.Location

/** 地图页：规划并导航一条路线，或只画出一条路线 */
interface LocationCallback {
    fun planRoute(type: Int, from: Location, to: Location)

    fun drawRoute(start: Location, end: Location, title: String)
}
