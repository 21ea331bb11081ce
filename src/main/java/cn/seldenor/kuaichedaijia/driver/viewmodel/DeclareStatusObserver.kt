/*
 * Turns the check result into a warningText code chosen by the tag of the coroutine that
 * subscribed it.
 */
package cn.seldenor.kuaichedaijia.driver.viewmodel

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

class DeclareStatusObserver(val outer: DeclareCheckCoroutine) : BaseObserver<Results<Int>>() {

    override fun onResult(t: Results<Int>) {
        // A null data also counts as nonzero; tags other than 6 and 10 leave warningText
        // unchanged.
        if (t.data != 0) {
            when (outer.tag) {
                6 -> {
                    outer.viewModel.warningText.value = 8201
                }
                10 -> {
                    outer.viewModel.warningText.value = 8208
                }
            }
        } else {
            outer.viewModel.warningText.value = 12295
        }
    }
}
