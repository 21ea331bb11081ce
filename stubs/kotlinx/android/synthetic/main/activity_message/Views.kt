// Stand-in for the views that Kotlin's Android Extensions (the plugin is gone) gave activity_message's screen:
// each found by its id.
package kotlinx.android.synthetic.main.activity_message

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.kuaichedaijia.driver.R

val Activity.brv_load: RecyclerView
    get() = findViewById(R.id.brv_load)
