/*
 * Keeps an application context from start and uses it to broadcast the order-list stop action.
 */
package cn.seldenor.lpublic.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 全局订单列表：GlobOrderListService 的轮询由业务页开启（代驾首页的 SubstituteMainViewModel.sendOrderListRefresh，
 * 每次开启先停掉在跑的），首页关闭时由这里停止
 */
class OrderListManager {
    private var context: Context? = null

    fun start(ctx: Activity) {
        context = ctx.applicationContext
    }

    fun stop() {
        // Nothing is sent before start or after release, while context is null.
        context?.sendBroadcast(Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action"))
    }

    fun release() {
        context = null
    }
}
