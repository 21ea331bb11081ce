/*
 * TripTimerCallback passes each call on to a TripTimer. Arrival and wait calls go to its wait
 * counter, and travel calls go to its total seconds and handler timer.
 */
package app.common.base

import app.config.TripTimer

/**
 * 行程计时：到达上车点后的等待（类型 1）和司机开启的等待（类型 2）用 TripTimer 的等待计时，中途等待用它的秒表计时
 */
interface MapStatusCallback {
    fun setArriveTime(seconds: Int)

    fun startTimer(type: Int)

    fun stopWaitTimer()

    fun setWaitSeconds(seconds: Int)

    fun setTravelTime(seconds: Int)

    fun startTravelTimer()

    fun stopTravelTimer()
}

/** [MapStatusCallback] on the app's TripTimer. */
class TripTimerCallback(private val timer: TripTimer) : MapStatusCallback {
    override fun setArriveTime(seconds: Int) {
        // Both this and setWaitSeconds write the same waitSeconds, so whichever is called last
        // sets the value.
        timer.waitSeconds = seconds
    }

    override fun startTimer(type: Int) = timer.startWaitTimer(type)

    override fun stopWaitTimer() = timer.stopWaitTimer()

    override fun setWaitSeconds(seconds: Int) {
        timer.waitSeconds = seconds
    }

    override fun setTravelTime(seconds: Int) {
        timer.totalSeconds = seconds
    }

    override fun startTravelTimer() = timer.startHandlerTimer(2)

    override fun stopTravelTimer() = timer.stopHandlerTimer()
}
