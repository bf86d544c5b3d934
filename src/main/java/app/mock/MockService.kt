/*
 * Base for mock backends: subclasses override dispatch to map a path and method to a
 * MockedResponse. Holders registered via cleanOnDestroy are reset to the default on onDestroy.
 */
package app.mock

import app.store.contract.Cleanable

abstract class MockService : Cleanable {

    private val cleanables = mutableListOf<ResponseHolder>()

    companion object {
        const val GET = "GET"
        const val POST = "POST"
    }

    open fun dispatch(path: String, method: String): MockedResponse {
        return MockedResponse.defaultResponse()
    }

    override suspend fun onDestroy() {
        cleanables.forEach { it.response = MockedResponse.defaultResponse() }
    }

    protected fun String.matchesPath(path: String): Boolean {
        // The argument is a regex that must match the whole receiver string.
        val pattern = Regex(path)
        return pattern.matches(this)
    }

    fun ResponseHolder.cleanOnDestroy(): ResponseHolder {
        cleanables.add(this)
        return this
    }
}
