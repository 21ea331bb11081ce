package cn.seldenor.order.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

import app.driver.order.OrderViewModel

import cn.seldenor.lpublic.base.BaseFragment
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * Fixes the second BaseFragment type argument to OrderViewModel for order screens; setupView and
 * onInitComplete are the view and ready hooks under the names the order dialogs use.
 */
abstract class OrderBaseFragment<A : OrderBaseViewModel, B : ViewDataBinding> : BaseFragment<A, OrderViewModel, B>() {
    override fun initView(savedInstanceState: Bundle?) = setupView(savedInstanceState)

    open fun setupView(savedInstanceState: Bundle?) {}

    override fun onReady() = onInitComplete()

    open fun onInitComplete() {}
}
