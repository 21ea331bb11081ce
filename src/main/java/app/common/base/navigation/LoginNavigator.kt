package app.common.base.navigation

import android.app.Activity
import android.content.Context

/**
 * The login module, as the other modules reach it through the ServiceLocator (the socket's forced
 * logout, the account cancellation).
 */
interface LoginNavigator {
    /** Whether a login screen is open already. */
    fun isLoginShowing(): Boolean

    /** Opens the login screen from outside a screen (a new task), with the login's "flag". */
    fun openLogin(context: Context, flag: Int)

    fun openLogin(activity: Activity)
}
