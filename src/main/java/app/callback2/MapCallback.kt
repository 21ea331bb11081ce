/*
 * RouteMapFragment calls onNaviEnd, onRemainInfo and onMapStatusChanged on its host activity when
 * that activity implements this.
 */
package app.callback2

import android.graphics.Bitmap

/** 地图导航页的回调：导航结束、剩余距离（米）和时间（秒）、位置变化、转向提示 */
interface MapCallback {
    fun onNaviEnd()

    fun onRemainInfo(remainDistance: Int, remainTime: Int)

    fun onMapStatusChanged(lat: Double, lon: Double, speed: Float, bearing: Float)

    fun onTurnInfo(turnDistance: Int, roadName: String, turnIcon: Bitmap)
}
