package com.ixtafen.storefinder.map

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A stores backend on this machine (the JDK's HTTP server): the app configuration, whose "store"
 * endpoint points back here, and the chains (two). The app reaches it through its sandbox server choice.
 */
object StoreFinderServer : LocalServer() {
    private fun chain(id: String, name: String) =
        """{"id":"$id","name":"$name","logoUrl":"","color":null,"pinIconUrl":null,"logoWhiteUrl":null}"""

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"store":{"baseUrl":"$url"}}}}"""
            path == "/v1/chains" -> "[${chain("c1", "Profi")},${chain("c2", "Profi City")}]"
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    open class App : LocalServer.SignedInApp(StoreFinderServer)
}
