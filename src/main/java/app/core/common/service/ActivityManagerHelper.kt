package app.core.common.service

/** The host of the order pages, told when an order page closes its order (cancelled). */
interface ActivityManagerHelper {
    fun getOrderCallback(): OrderCallback?

    interface OrderCallback {
        fun onOrderClosed()
    }
}
