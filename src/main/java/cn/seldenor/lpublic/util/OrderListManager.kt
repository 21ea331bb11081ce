package cn.seldenor.lpublic.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.constants.AppConstants
import app.util2.SpUtils

/**
 * 全局订单列表：通过 GlobOrderListService 的广播开始/停止轮询（同 SubstituteMainViewModel.sendOrderListRefresh）
 */
class OrderListManager {
    private var context: Context? = null

    fun start(ctx: Activity) {
        context = ctx.applicationContext
        ctx.sendBroadcast(Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action")
            .putExtra("cn.seldenor.kuaichedaijia.driver.timer_period", 15L)
            .putExtra("cn.seldenor.kuaichedaijia.driver.serviceType",
                SpUtils.get(ctx, AppConstants.serviceType, 2).toString().toInt()))
    }

    fun stop() {
        context?.sendBroadcast(Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action"))
    }

    fun release() {
        context = null
    }
}
