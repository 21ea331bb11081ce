package app.callback2

/**
 * An item of a bound list or dialog: the layout it is shown with and the binding variable id
 * the item is set under.
 */
open class BaseBean {
    open fun getLayout(): Int = 0

    open fun getvariableId(): Int = 0

    /** This starts at 0, so the first click is always taken. */
    private var lastClickTime: Long = 0

    /**
     * A click on the item's view [id]: false for a click within 800 ms of the last one taken.
     */
    open fun onClickView(id: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 800) {
            return false
        }
        lastClickTime = currentTime
        return true
    }
}
