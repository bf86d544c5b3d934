package mockserver

/**
 * The mock back end's remote-log end point: accepts every log upload and counts them.
 */
class SendLogHandler : MockHandler {

    var received: Int = 0
        private set

    fun response(): MockResponse {
        received++
        return MockResponse(200)
    }

    override fun clear() {
        received = 0
    }
}
