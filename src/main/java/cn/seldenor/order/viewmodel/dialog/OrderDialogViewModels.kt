/*
 * Collects the order dialogs' view models. OrderTwoButtonViewModel maps clicks 1 and 2 to the two
 * codes passed to its constructor after the base click check, and three dialogs reuse it with
 * fixed pairs. The running-order dialog handles only click 1 itself.
 */
package cn.seldenor.order.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/** 两个按钮的弹窗：点击 1 发出 [first]，2 发出 [second]。 */
open class OrderTwoButtonViewModel(private val first: Int, private val second: Int) : OrderBaseViewModel() {
    /**
     * Codes other than 1 and 2 pass the check, post nothing and still return true.
     */
    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        when (code) {
            1 -> event.value = first
            2 -> event.value = second
        }
        return true
    }
}

/**
 * 修改目的地（EditDestinationDialog）：content 为提示；点击 1 确定 4096，2 取消 4097。
 */
class OrderEditDestinationViewModel : OrderTwoButtonViewModel(4096, 4097) {
    val content = ObservableField<String>()
}

/**
 * 取消订单（OrderCancleDialog）：点击 1 暂不取消 4096，2 立即取消 4097（去选取消原因）。
 */
class OrderOrderCancleViewModel : OrderTwoButtonViewModel(4096, 4097)

/**
 * 设置目的地（OrderDriverSetAddressDialog）：点击 1 去设置 4112，2 关闭 4128。
 */
class OrderDriverSetAddressViewModel : OrderTwoButtonViewModel(4112, 4128)

/**
 * 进行中的订单（OrderRunningDialog）：起点、终点及终点的颜色（颜色资源）；点击 1 去处理 4096。
 */
class OrderOrderRunningViewModel : OrderBaseViewModel() {
    val startAddress = ObservableField<String>()
    val endAddress = ObservableField<String>()
    /**
     * Holds a colour resource id; 0 until the dialog sets one.
     */
    val endAddressColor = ObservableInt(0)

    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        if (code == 1) event.value = 4096
        return true
    }
}
