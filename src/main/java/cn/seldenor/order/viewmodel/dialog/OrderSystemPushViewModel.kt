package cn.seldenor.order.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * The booking prompt's icon, text and button text; the button (click 1) posts 4115, cancel
 * (click 2) 4116.
 */
class OrderSystemPushViewModel : OrderBaseViewModel() {
    val contentText = ObservableField<CharSequence>()
    val buttonText = ObservableField<String>()
    val iconRes = ObservableInt(0)

    override fun performAction(code: Int): Boolean {
        if (!super.performAction(code)) return false
        when (code) {
            1 -> event.value = 4115
            2 -> event.value = 4116
        }
        return true
    }
}
