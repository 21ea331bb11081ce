/*
 * Reads the stored hawkEye flag, which defaults to 1, and calls the view model's open handler for
 * 1 and its close handler otherwise.
 */
package cn.seldenor.msubstitute.viewmodel

import app.util2.SpUtils

internal class HawkEyeCheckCoroutine(private val viewModel: SubstituteOrderDetailViewModel) {
    operator fun invoke() {
        if (SpUtils.get(viewModel.getApplication(), "hawkEye", 1) == 1) {
            viewModel.onHawkEyeOpen()
        } else {
            viewModel.onHawkEyeClose()
        }

    }
}
