package app.callback2

/**
 * An item of a bound list or dialog: the layout it is shown with and the binding variable id
 * the item is set under.
 */
open class BaseBean {
    open fun getLayout(): Int = 0

    open fun getvariableId(): Int = 0
}
