package app.common.base.navigation

import android.app.Activity

/**
 * The main page, as the other modules reach it through the ServiceLocator.
 */
interface MainNavigator {
    /** Opens the main page from a (login) screen. */
    fun open(a: Activity)

    /** The main page's class, as `currentActivity()::class.toString()` gives it. */
    fun className(): String

    /** The main page's callback while it is shown. */
    fun callback(): MainCallback?

    interface MainCallback {
        fun onOrderCanceled()
    }
}
