// Stand-in for the views that Kotlin's Android Extensions (the plugin is gone) gave person_fragment_recomm_record's
// fragment: each found by its id.
package kotlinx.android.synthetic.main.person_fragment_recomm_record

import androidx.fragment.app.Fragment
import com.bellano.module_person.R
import com.google.android.material.tabs.TabLayout

val Fragment.tabs_record_select: TabLayout
    get() = requireView().findViewById(R.id.tabs_record_select)
