package dispatch

import mockserver.MockResponse

/**
 * Answers one request of the app's mock back end (mock data mode) by path and HTTP method.
 */
interface Dispatcher {
    fun dispatch(path: String, method: String): MockResponse
}
