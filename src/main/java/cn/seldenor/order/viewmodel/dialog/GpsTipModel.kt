package cn.seldenor.order.viewmodel.dialog

import android.app.Application
import androidx.databinding.ObservableField
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * The texts of the GPS / recording tip: its content and two buttons. The first button quits
 * (4115), the second confirms (4116).
 */
class GpsTipModel : OrderBaseViewModel() {
    val contentText = ObservableField<CharSequence>()
    val firstButtonText = ObservableField<CharSequence>()
    val secondButtonText: ObservableField<String> = title.apply { set(getApplication<Application>().getString(R.string.public_look_again_at)) }

    // the content and the first button under the names dialog_gps_tip's binding reads (the second is its title)
    fun getSubtitle() = contentText
    fun getDescription() = firstButtonText

    override fun performAction(code: Int): Boolean {
        if (!super.performAction(code)) {
            return false
        }
        when (code) {
            3 -> event.value = 4115
            4 -> event.value = 4116
        }
        return true
    }
}
