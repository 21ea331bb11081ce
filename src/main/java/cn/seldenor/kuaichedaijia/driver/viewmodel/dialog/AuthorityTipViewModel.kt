package cn.seldenor.kuaichedaijia.driver.viewmodel.dialog

import androidx.databinding.ObservableField
import cn.seldenor.kuaichedaijia.driver.viewmodel.MainBaseViewModel

/**
 * The texts of the app module's authority tip: title, content and the two buttons. Confirm (1)
 * posts 4128, cancel (2) posts 4112.
 */
class AuthorityTipViewModel : MainBaseViewModel() {
    val title = ObservableField<CharSequence>()
    val content = ObservableField<CharSequence>()
    val cancelText = ObservableField<String>()
    val confirmText = ObservableField<CharSequence>()

    // title and content under the names dialog_authority_tip's binding reads
    fun getHintText() = title
    fun getContentText() = content

    fun onTipButtonClick(button: Int) {
        if (!onClick(button)) {
            return
        }
        when (button) {
            1 -> uiEvent.value = 4128
            2 -> uiEvent.value = 4112
        }
    }
}
