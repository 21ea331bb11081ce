/*
 * Starts LoginMainActivity for the LoginNavigator interface and reports whether it is already
 * among the tracked activities.
 */
package cn.seldenor.mlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.base.navigation.LoginNavigator
import app.util2.ActivityTracker

/**
 * The login module's LoginNavigator: opens LoginMainActivity (with its "flag").
 */
class LoginPageNavigator : LoginNavigator {
    override fun isLoginShowing(): Boolean = LoginMainActivity::class.java.name in ActivityTracker.getActivityCls()

    override fun openLogin(context: Context, flag: Int) {
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK first removes every other
        // screen of the task.
        context.startActivity(Intent(context, LoginMainActivity::class.java).putExtra("flag", flag)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun openLogin(activity: Activity) {
        // Pushed onto the current task without the flag extra.
        activity.startActivity(Intent(activity, LoginMainActivity::class.java))
    }
}
