/*
 * Hosts the order pool screen. It hands the location extra to OrderPoolViewModel, loads once at
 * start and again on each pull. After each load's event 4096 it stops the refresh spinner and
 * shows the empty layout when no orders came.
 */
package cn.seldenor.order.ui

import android.os.Bundle
import android.view.View
import cn.seldenor.order.R
import cn.seldenor.order.databinding.OrderActivityOrderPoolBinding
import cn.seldenor.order.viewmodel.OrderPoolViewModel

/**
 * 订单池：extra location 附近等待接单的订单；下拉刷新，没有订单时显示搜索中。
 */
class OrderPoolActivity : OrderBaseActivity<OrderPoolViewModel, OrderActivityOrderPoolBinding>() {
    override fun getLayout(): Int = R.layout.order_activity_order_pool

    override fun getViewModelClass(): Class<OrderPoolViewModel> = OrderPoolViewModel::class.java

    override fun bindViewModel(savedInstanceState: Bundle?) {
        mBinding.setViewModel(mViewModel)
    }

    override fun initViewData() {
        // Must be set before loadOrders, which returns without loading while location is null.
        mViewModel.location = intent.getParcelableExtra("location")
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.loadOrders() }
        mViewModel.loadOrders()
    }

    override fun handleEvent(action: Int) {
        if (action == 4096) {
            mBinding.refreshLayout.isRefreshing = false
            mBinding.emptyLayout.visibility = if (mViewModel.orderList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
