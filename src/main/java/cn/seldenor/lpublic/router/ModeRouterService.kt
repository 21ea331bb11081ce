package cn.seldenor.lpublic.router

import android.app.Activity
import android.os.Bundle

/**
 * The order-receiving mode page, looked up through the ServiceLocator.
 */
interface ModeRouterService {
    fun openModePage(activity: Activity, params: Bundle)
}
