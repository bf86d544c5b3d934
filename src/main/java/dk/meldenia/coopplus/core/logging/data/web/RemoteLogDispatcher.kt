package dk.meldenia.coopplus.core.logging.data.web

import mockserver.BaseDispatcher
import mockserver.MockEndpoint
import mockserver.MockResponse

class RemoteLogDispatcher : BaseDispatcher() {

    val sendLog = cleanOnDestroy(MockEndpoint())

    /**
     * Any path ending in "/log" is served by the sendLog endpoint. All other paths fall back to
     * the base dispatcher.
     */
    override fun dispatch(path: String, method: String): MockResponse {
        return if (matches(path, ".*/log")) sendLog.response() else super.dispatch(path, method)
    }
}
