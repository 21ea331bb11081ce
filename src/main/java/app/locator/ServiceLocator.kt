package app.locator

/**
 * The services that one module offers another (the main page, the order pages, ...): an interface
 * and the one implementation registered for it.
 */
object ServiceLocator {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> register(cls: Class<T>, service: T) {
        services[cls] = service
    }

    /** The implementation of [cls]; null while none is registered (callers that can do without one ask with `?.`). */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(cls: Class<T>): T = services[cls] as T
}
