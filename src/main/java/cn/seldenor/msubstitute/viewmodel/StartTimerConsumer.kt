/*
 * An RxJava consumer: on each emitted value it launches a coroutine in the view model's scope and
 * stamps the current time onto the trip state, but only while the state is TripOnProcess.
 */
package cn.seldenor.msubstitute.viewmodel

import androidx.lifecycle.viewModelScope

import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StartTimerConsumer constructor(
    private val viewModel: SubstituteOrderDetailViewModel
) : Consumer<Long> {
    override fun accept(t: Long) {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update { state ->
                (state as? SubstituteOrderDetailUiState.TripOnProcess)?.let {
                    it.copy(tripAt = System.currentTimeMillis())
                } ?: state
            }
        }
    }
}
