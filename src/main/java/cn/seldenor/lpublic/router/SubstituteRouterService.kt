package cn.seldenor.lpublic.router

import android.app.Activity
import android.os.Bundle

/**
 * The order pages of the 代驾 (designated driving, service mode 4) business line, looked up through the ServiceLocator
 * (serviceType 16 to 19 names the page).
 */
interface SubstituteRouterService {
    fun openOrderPage(activity: Activity, serviceType: Int, params: Bundle, flag: Boolean)
}
