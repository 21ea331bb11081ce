// Stand-in for the views that Kotlin's Android Extensions (the plugin is gone) gave fragment_message_main's
// screen: each found by its id.
package kotlinx.android.synthetic.main.fragment_message_main

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.seldenor.kuaichedaijia.driver.R
import cn.seldenor.lpublic.base.RecycleNestedScrollView

val Activity.srl_load: SwipeRefreshLayout
    get() = findViewById(R.id.srl_load)

val Activity.nsv_load: RecycleNestedScrollView
    get() = findViewById(R.id.nsv_load)

val Activity.brv_load: RecyclerView
    get() = findViewById(R.id.brv_load)
