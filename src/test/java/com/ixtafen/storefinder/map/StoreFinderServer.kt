package com.ixtafen.storefinder.map

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A stores backend on this machine (the JDK's HTTP server): the app configuration, whose "store"
 * endpoint points back here, the chains (two) and a store (s1, nearby and by its id). The app reaches it through its sandbox server choice.
 */
object StoreFinderServer : LocalServer() {
    private fun chain(id: String, name: String) =
        """{"id":"$id","name":"$name","logoUrl":"","color":null,"pinIconUrl":null,"logoWhiteUrl":null}"""

    /**
     * One store of chain c1 with its address (the store details read it by its id); no coordinates, as the
     * map would put a marker for them on the Google map, which does not load under Robolectric.
     */
    private val store get() = """{"id":"s1","name":"Profi Nord","contactInfo":null,"location":{"street":"Strada Mare","streetNumber":"5",""" +
        """"postalCode":"300001","city":"Timisoara"},"chain":${chain("c1", "Profi")},"status":"Active","type":"Public"}"""

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"store":{"baseUrl":"$url"}}}}"""
            path == "/v1/chains" -> "[${chain("c1", "Profi")},${chain("c2", "Profi City")}]"
            path == "/v1.1/stores" -> "[$store]"
            path == "/v1.1/stores/s1" -> store
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    open class App : LocalServer.SignedInApp(StoreFinderServer)
}
