package cn.seldenor.order.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * 修改目的地（EditDestinationDialog）：content 为提示；点击 1 确定 4096，2 取消 4097。
 */
class OrderEditDestinationViewModel : OrderBaseViewModel() {
    val content = ObservableField<String>()

    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        when (code) {
            1 -> event.value = 4096
            2 -> event.value = 4097
        }
        return true
    }
}

/**
 * 取消订单（OrderCancleDialog）：点击 1 暂不取消 4096，2 立即取消 4097（去选取消原因）。
 */
class OrderOrderCancleViewModel : OrderBaseViewModel() {
    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        when (code) {
            1 -> event.value = 4096
            2 -> event.value = 4097
        }
        return true
    }
}

/**
 * 设置目的地（OrderDriverSetAddressDialog）：点击 1 去设置 4112，2 关闭 4128。
 */
class OrderDriverSetAddressViewModel : OrderBaseViewModel() {
    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        when (code) {
            1 -> event.value = 4112
            2 -> event.value = 4128
        }
        return true
    }
}

/**
 * 进行中的订单（OrderRunningDialog）：起点、终点及终点的颜色（颜色资源）；点击 1 去处理 4096。
 */
class OrderOrderRunningViewModel : OrderBaseViewModel() {
    val startAddress = ObservableField<String>()
    val endAddress = ObservableField<String>()
    val endAddressColor = ObservableInt(0)

    override fun handleEvent(code: Int): Boolean {
        if (!super.handleEvent(code)) return false
        if (code == 1) event.value = 4096
        return true
    }
}
