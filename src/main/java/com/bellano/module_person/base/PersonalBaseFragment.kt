/*
 * Gives personal-centre fragments a fixed order of hooks over BaseFragment. On view creation it
 * starts showing error messages as toasts, and initView binds the view model before the subclass's
 * own initView. onReady runs loadPageUrl, initData and onLoadFinished in that order, and each
 * event code goes to onResult, then handleAction. The title helpers act only when the host is a
 * SimpleFragmentActivity.
 */
package com.bellano.module_person.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.api.ServiceRepository
import app.util2.ToastUtils
import cn.seldenor.lpublic.base.BaseFragment
import com.bellano.module_person.ui.simple.SimpleFragmentActivity

/**
 * Base of the personal centre's pages, shown in SimpleFragmentActivity: binds the view model, loads the
 * page, and hands every code its view model posts to onEvent, onResult and handleAction; shows its messages.
 */
abstract class PersonalBaseFragment<VM : PersonalBaseViewModel, B : ViewDataBinding> :
    BaseFragment<VM, ServiceRepository, B>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before super.onViewCreated runs the base setup; a null message shows nothing.
        mViewModel.errorLiveData.observe(viewLifecycleOwner) { if (it != null) ToastUtils.show(requireContext(), it) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding comes first so the subclass's initView can use the bound view model.
        bindViewModel(savedInstanceState)
        initView()
    }

    override fun onReady() {
        loadPageUrl()
        initData()
        onLoadFinished()
    }

    override fun onEventCode(code: Int) {
        onResult(code)
        handleAction(code)
    }

    open fun bindViewModel(savedInstanceState: Bundle?) {}

    open fun initView() {}

    open fun initData() {}

    open fun loadPageUrl() {}

    open fun onLoadFinished() {}

    open fun onResult(flag: Int) {}

    open fun handleAction(action: Int) {}

    fun setTitle(title: String, showBack: Boolean = true) {
        (activity as? SimpleFragmentActivity)?.setTitle(title, showBack)
    }

    fun initTitle(title: String) = setTitle(title)

    fun showTitleBar(show: Boolean) {
        (activity as? SimpleFragmentActivity)?.showTitleBar(show)
    }

    fun getHostActivity(): Activity = requireActivity()
}
