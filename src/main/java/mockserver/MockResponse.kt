package mockserver

/**
 * A mock back end's answer: HTTP status code and body.
 */
data class MockResponse(val code: Int, val body: String = "")
