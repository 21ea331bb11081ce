package app.service

import android.app.Activity

/**
 * The host of the order pages (the main page), as the order module reaches it through the
 * ServiceLocator: told when an order page hands the screen back to it (onShow) or leaves it hidden
 * (onHide), and asked to drop a closed page from its stack.
 */
interface LifecycleService {
    fun getLifecycleListener(): LifecycleListener?

    fun removeActivity(activity: Activity)

    interface LifecycleListener {
        fun onShow()

        fun onHide()
    }
}
