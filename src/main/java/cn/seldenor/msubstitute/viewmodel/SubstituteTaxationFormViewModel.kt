/*
 * Holds the form state for a taxation order screen. It keeps location, price and distance with
 * observable display texts, plus order time and remark, and sets the screen title when
 * constructed.
 */
package cn.seldenor.msubstitute.viewmodel

import android.app.Application
import android.location.Location

import androidx.databinding.ObservableField

import cn.seldenor.msubstitute.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

class SubstituteTaxationFormViewModel : OrderBaseViewModel() {
    var lastLocation: Location? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var priceText: ObservableField<String> = ObservableField()
    var price: Double = 0.0

    var distanceText: ObservableField<String> = ObservableField()
    var distance: Double = 0.0

    var orderTime: String = ""
    var orderRemark: String = ""

    init {
        // The title comes from a string resource through the application context, so it is set
        // before any view binds to it.
        getTitle().set(getApplication<Application>().getString(R.string.order_taxation_form))
    }

    override fun onClick(event: Int): Boolean {
        // A false from the base handler ends handling before any event code is posted.
        if (!super.onClick(event)) return false
        // Forwards the clicked item to the view as an event code
        when (event) {
            // Item 1 posts 8192 and item 2 posts 8193. Any other code posts nothing and only gets
            // the base result.
            1 -> {
                getEvent().postValue(8192)
            }
            2 -> getEvent().postValue(8193)
        }

        return super.onClick(event)
    }
}
