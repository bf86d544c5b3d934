/*
 * When the timeout fires, the socket is closed so a blocked read or write ends. Close failures are
 * logged rather than thrown. An AssertionError is rethrown unless n_2.e accepts it. Timeouts are
 * reported as SocketTimeoutException, carrying any given cause.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            o_2.a().log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        } catch (e: AssertionError) {
            if (!n_2.e(e)) throw e
            o_2.a().log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        }
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) this.initCause(cause)
        }
    }


}
