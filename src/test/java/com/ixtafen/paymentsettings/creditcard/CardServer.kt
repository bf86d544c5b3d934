package com.ixtafen.paymentsettings.creditcard

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * The payment card backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "cardPayment" endpoint points back here, and the add-card request (POST v1/cards; refused while [refusals] lasts), which answers
 * the card provider's page, its headers and the callback the page ends on. The app reaches it
 * through its sandbox server choice (preferences.sandbox).
 */
object CardServer : LocalServer() {
    /** How many of the next add-card requests the service refuses (500). */
    @Volatile
    var refusals = 0

    val page: String get() = url + "provider/add-card"
    const val callback = "https://callback.example/card"

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        requests += exchange.requestMethod + " " + path
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"idp":{"baseUrl":"$url"},"promotion":{"baseUrl":"$url"},"cardPayment":{"baseUrl":"$url"}}}}"""
            path == "/v1/tickets" -> "[]"
            exchange.requestMethod == "POST" && path == "/v1/cards" && refusals > 0 -> {
                refusals--
                status = 500
                """{"name":"ServerError"}"""
            }
            exchange.requestMethod == "POST" && path == "/v1/cards" ->
                """{"headers":{"X-Card-Session":"s-1"},"url":"$page","callbackUrl":"$callback"}"""
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(CardServer)
}
