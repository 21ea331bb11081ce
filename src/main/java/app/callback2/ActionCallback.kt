package app.callback2

/** An action an item runs when it is chosen (a payment way's selection). */
interface ActionCallback {
    fun execute()
}
