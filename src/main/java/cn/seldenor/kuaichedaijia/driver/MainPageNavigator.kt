package cn.seldenor.kuaichedaijia.driver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.base.navigation.LoginNavigator
import app.common.base.navigation.MainNavigator
import app.locator.ServiceLocator
import cn.seldenor.lpublic.router.DriverRouterService
import cn.seldenor.lpublic.router.ModeRouterService

/**
 * The app module's services to the others: the main page (MainActivity), the driver's pages it
 * opens, and the order-receiving mode page (ModelSettingActivity).
 */
class MainPageNavigator : MainNavigator, DriverRouterService, ModeRouterService {
    override fun open(a: Activity) {
        a.startActivity(Intent(a, MainActivity::class.java))
    }

    override fun className(): String = MainActivity::class.toString()

    /** MainActivity takes no cancel notice of its own (its business pages get the socket's broadcast). */
    override fun callback(): MainNavigator.MainCallback? = null

    /** The wallet is a screen of the personal centre that this source does not hold (README). */
    override fun openWallet(activity: Activity) {
    }

    override fun openLogin(activity: Activity) {
        ServiceLocator.get(LoginNavigator::class.java).openLogin(activity)
    }

    override fun openModePage(activity: Activity, params: Bundle) {
        activity.startActivity(Intent(activity, ModelSettingActivity::class.java).putExtras(params))
    }
}
