package cn.seldenor.kuaichedaijia.driver

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.api.ServiceRepository
import cn.seldenor.lpublic.base.BaseActivity
import com.bellano.module_person.base.BaseListVModel

/**
 * Base of the app module's paged list screens, on a list view model (BaseListVModel): the binding's
 * variables (initBinding), the view model's codes (onUiEvent), and the next page when the list's end
 * comes into view (onScrollToBottom, RecycleNestedScrollView.BottomScrollListener's).
 */
abstract class MainBase2Activity<VM : BaseListVModel, B : ViewDataBinding> : BaseActivity<VM, ServiceRepository, B>() {

    override fun initData(savedInstanceState: Bundle?) = initBinding(savedInstanceState)

    open fun initBinding(bundle: Bundle?) {}

    override fun onEvent(code: Int) = onUiEvent(code)

    open fun onUiEvent(code: Int) {}

    open fun onScrollToBottom() = viewModel.loadMore()
}
