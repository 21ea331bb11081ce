package cn.seldenor.lpublic.callback

/**
 * The host of the business pages, which they ask to take the driver off work (reset) or to take
 * him off and out again (refresh).
 */
interface WorkStatusCallback {
    fun onWorkStatusRefresh()

    fun onWorkStatusReset()
}
