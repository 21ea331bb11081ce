package cn.seldenor.lpublic.router

import android.app.Activity
import android.os.Bundle

/**
 * The order pages of the 出租 (taxi, service mode 5) business line, looked up through the ServiceLocator
 * (serviceType 16 to 19 names the page).
 */
interface TaxiRouterService {
    fun openOrderPage(activity: Activity, serviceType: Int, params: Bundle, flag: Boolean)
}
