package cn.seldenor.msubstitute.viewmodel

/** The trip screen's state, as StartTimerConsumer reads it: on the trip, stamped at its last tick. */
sealed class SubstituteOrderDetailUiState {
    data class TripOnProcess(val tripAt: Long) : SubstituteOrderDetailUiState()
}
