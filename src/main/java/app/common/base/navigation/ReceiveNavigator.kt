package app.common.base.navigation

/**
 * A screen that the socket's messages compare with the one in front, as `currentActivity()::class.toString()`.
 */
interface ReceiveNavigator {
    fun className(): String?
}
