/*
 * Builds a dialog in code: a vertical layout with the guide tip text above a text that closes the
 * dialog.
 */
package app.shared.common.popup

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.bellano.module_person.R

/**
 * The order guide's popup: what to know before taking orders, closed by its button.
 */
class GuidePopup(context: Context) : Dialog(context) {
    init {
        // Converts 16dp to pixels: a density of 2.0 gives 32 px. This value is used for the outer
        // padding and for the gap above the button text.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.person_order_guide_tip) })
            addView(TextView(context).apply {
                setPadding(0, padding, 0, 0)
                setText(R.string.person_know)
                // Clicking the text only dismisses the dialog.
                setOnClickListener { dismiss() }
            })
        })
    }
}
