package cn.seldenor.lpublic.router

import android.app.Activity

/**
 * The driver's own pages that the home screen opens, looked up through the ServiceLocator.
 */
interface DriverRouterService {
    fun openWallet(activity: Activity)

    fun openLogin(activity: Activity)
}
