package cn.seldenor.order.base

import androidx.databinding.ViewDataBinding

import app.driver.order.OrderViewModel

import cn.seldenor.lpublic.base.BaseFragment
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * Fixes the second BaseFragment type argument to OrderViewModel for order screens.
 */
abstract class OrderBaseFragment<A : OrderBaseViewModel, B : ViewDataBinding> : BaseFragment<A, OrderViewModel, B>()
