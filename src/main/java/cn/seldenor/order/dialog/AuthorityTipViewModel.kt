/*
 * Holds the four observable texts that the authority tip layout shows, and turns its two click
 * codes into dialog events: 1 becomes 4112 (cancel) and 2 becomes 4128 (confirm).
 */
package cn.seldenor.order.dialog

import android.app.Application

import androidx.databinding.ObservableField

import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

class AuthorityTipViewModel : OrderBaseViewModel() {
    var titleText: ObservableField<CharSequence> = ObservableField()
    var remarkText: ObservableField<CharSequence> = ObservableField()
    var statusText: ObservableField<CharSequence> = ObservableField()
    /**
     * actionText alone starts with a default string, so it still shows that string when the
     * dialog's type sets nothing.
     */
    var actionText: ObservableField<String> = ObservableField(
        getApplication<Application>().getString(R.string.public_look_again_at)
    )

    override fun handleCode(event: Int): Boolean {
        // A false from the base handler ends handling before any event is set.
        if (!super.handleCode(event)) {
            return false
        }
        when (event) {
            1 -> getEvent().setValue(4112)
            2 -> getEvent().setValue(4128)
        }
        return super.handleCode(event)
    }
}
