package cn.seldenor.order.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

import app.driver.order.OrderViewModel

import cn.seldenor.lpublic.base.BaseFragment
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * Fixes the second BaseFragment type argument to OrderViewModel for order screens.
 * The view model is bound (initBinding), then the fragment's fields go to it (bindData); each code the
 * view model posts goes to onResult and handleAction, as the fragment names its hook.
 */
abstract class OrderBaseFragment<A : OrderBaseViewModel, B : ViewDataBinding> : BaseFragment<A, OrderViewModel, B>() {

    override fun initView(savedInstanceState: Bundle?) {
        initBinding(savedInstanceState)
        bindData()
    }

    override fun onEventCode(code: Int) {
        onResult(code)
        handleAction(code)
    }

    open fun initBinding(savedInstanceState: Bundle?) {}

    open fun bindData() {}

    open fun onResult(code: Int) {}

    open fun handleAction(action: Int) {}

    /** The page's list is empty. */
    open fun onNoData() {}
}
