/*
 * A mocked reply whose defaults (status -1, no JSON path, no delay) form defaultResponse.
 */
package app.mock

data class MockedResponse(
    val statusCode: Int = -1,
    val jsonPath: String? = null,
    val delay: Long? = null
) {
    companion object {
        fun defaultResponse() = MockedResponse()
    }
}
