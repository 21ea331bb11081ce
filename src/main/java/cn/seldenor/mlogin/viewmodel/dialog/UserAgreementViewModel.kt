/*
 * Holds the user agreement dialog's title, content and summary as observable fields, and turns
 * dialog actions 1 to 4 into UI event codes once the base view model accepts the action.
 */
package cn.seldenor.mlogin.viewmodel.dialog

import androidx.databinding.ObservableField
import cn.seldenor.mlogin.viewmodel.LoginBaseViewModel

/**
 * @Package: cn.seldenor.mlogin.viewmodel.dialog
 * @Description: 用户协议弹框ViewModel
 */
class UserAgreementViewModel : LoginBaseViewModel() {


    var agreementTitle: ObservableField<CharSequence> = ObservableField()
    var agreementContent: ObservableField<CharSequence> = ObservableField()
    var agreementSummary: ObservableField<CharSequence> = ObservableField()

    /**
     * If the base handler rejects the action, nothing is posted; otherwise the result comes from a
     * second base call made after the event is set.
     */
    override fun onAction(action: Int): Boolean {
        if (!super.onAction(action)) {
            return false
        }
        // Each action 1..4 is forwarded as event 4113..4116
        when (action) {
            1 -> uiEvent.value = 4113
            2 -> uiEvent.value =
                4114
            3 -> uiEvent.value =
                4115
            4 -> uiEvent.value =
                4116
            else -> {
            }
        }
        return super.onAction(action)

    }


}
