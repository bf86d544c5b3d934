package com.ixtafen.paymentsettings.pin

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * The account's PIN backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "idp" endpoint points back here, and setting the payment PIN (PUT api/v1/Account/pin), whose
 * bodies it keeps, and the add-card request that follows (POST v1/cards). The app reaches it through its sandbox server choice (preferences.sandbox).
 */
object PinServer : LocalServer() {
    val pinBodies = mutableListOf<String>()

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"idp":{"baseUrl":"$url"},"promotion":{"baseUrl":"$url"},"cardPayment":{"baseUrl":"$url"}}}}"""
            // The dashboard's home reads the member's tickets (its rewards blob): none.
            path == "/v1/tickets" -> "[]"
            exchange.requestMethod == "PUT" && path == "/api/v1/Account/pin" -> {
                synchronized(this) { pinBodies += exchange.requestBody.readBytes().decodeToString() }
                "{}"
            }
            // The add-card step that follows: the card provider's page.
            exchange.requestMethod == "POST" && path == "/v1/cards" -> """{"headers":{},"url":"${url}card","callbackUrl":"${url}done"}"""
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(PinServer)
}
