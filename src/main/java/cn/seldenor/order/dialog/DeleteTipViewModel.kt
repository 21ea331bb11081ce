/*
 * Keeps a dialog's tip text in step with a price. Each time totalPrice changes, a callback
 * rebuilds tipText as a styled span from string resources and the price's integer and decimal
 * parts. handleCode turns click codes into event codes for the observing view.
 */
package cn.seldenor.order.dialog

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

class DeleteTipViewModel : OrderBaseViewModel() {
    val totalPrice = ObservableField<String>()
    val tipText = ObservableField<CharSequence>()

    init {
        // Fires on every set of totalPrice. totalPrice must be non-null and contain a '.', because
        // index 1 of the split is read; for example, "25.50" gives the parts "25" and "50".
        totalPrice.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                tipText.set(
                    SpannableUtil.buildSpannable(
                        getApplication<BaseApplication>(), R.color.public_app_color,
                        R.dimen.order_order_price,R.dimen.order_order_guide_info,
                        getApplication<BaseApplication>().getString(R.string.order_bill_dialog_tip)
                                + "${totalPrice.get()!!.split(".")[0]}." +
                                "${totalPrice.get()!!.split(".")[1]}" +
                                getApplication<BaseApplication>().getString(R.string.order_yuan) +
                                "?",
                        totalPrice.get()!!.split(".")[0],
                        ".",
                        totalPrice.get()!!.split(".")[1]

                    )
                )


            }
        })
    }
    /**
     * Returns false when the base class rejects the code. Otherwise it posts 4113 for code 1 or
     * 4114 for code 2, then returns the base result.
     */
    override fun handleCode(i: Int):Boolean {
        if (!super.handleCode(i)) {
            return false
        }
        when (i) {
              1->getEventCode().setValue(4113)
              2->getEventCode().setValue(4114)
        }
        return super.handleCode(i)
    }
}
