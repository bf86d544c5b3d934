package mockserver

import dispatch.Dispatcher

/**
 * Base of the mock back end's dispatchers: answers 404 for any path a subclass does not serve,
 * and clears the handlers registered with [cleanOnDestroy] when it is destroyed.
 */
open class BaseDispatcher : Dispatcher {

    private val handlers = mutableListOf<MockHandler>()

    protected fun <T : MockHandler> cleanOnDestroy(handler: T): T {
        handlers += handler
        return handler
    }

    protected fun String.matchesPath(pattern: String): Boolean = Regex(pattern).matches(this)

    override fun dispatch(path: String, method: String): MockResponse = MockResponse(404)

    fun onDestroy() {
        handlers.forEach { it.clear() }
        handlers.clear()
    }
}

/**
 * A mock end point that keeps what it received until cleared.
 */
interface MockHandler {
    fun clear()
}
