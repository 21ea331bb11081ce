package cn.seldenor.lpublic.router

import android.app.Activity

/**
 * The location module as the home screen reaches it through the ServiceLocator: locating while
 * the location service runs, and the page of a service mode.
 */
interface LocationRouterService {
    fun startLocation(activity: Activity)

    fun openServiceMode(activity: Activity, mode: Int)
}
