/*
 * Mock server dispatcher that answers any path ending in /log from one SendLogHandler and passes
 * every other path to the base dispatcher. Tests reach the handler through getSendLog.
 */
package com.ixtafen.core.logging.data.web

import javax.inject.Inject
import mockserver.BaseDispatcher
import mockserver.MockResponse
import mockserver.SendLogHandler

internal class RemoteLogDispatcher @Inject constructor() : BaseDispatcher() {

    private val sendLogHandler = cleanOnDestroy(SendLogHandler())

    override fun dispatch(path: String, method: String): MockResponse {
        return if (path.matchesPath(".*/log")) {
            sendLogHandler.response()
        } else {
            super.dispatch(path, method)
        }
    }

    fun getSendLog(): SendLogHandler = sendLogHandler
}
