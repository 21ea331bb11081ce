package com.bellano.module_person.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The service points dial: shows the driver's credit value.
 */
class DashboardView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setCreditValue(value: Int) {
        text = value.toString()
    }
}
