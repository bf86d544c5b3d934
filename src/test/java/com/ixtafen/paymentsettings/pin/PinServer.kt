package com.ixtafen.paymentsettings.pin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * The account's PIN backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "idp" endpoint points back here, and setting the payment PIN (PUT api/v1/Account/pin), whose
 * bodies it keeps, and the add-card request that follows (POST v1/cards). The app reaches it through its sandbox server choice (preferences.sandbox).
 */
object PinServer {
    val pinBodies = mutableListOf<String>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"idp":{"baseUrl":"$url"},"promotion":{"baseUrl":"$url"},"cardPayment":{"baseUrl":"$url"}}}}"""
            // The dashboard's home reads the member's tickets (its rewards blob): none.
            path == "/v1/tickets" -> "[]"
            exchange.requestMethod == "PUT" && path == "/api/v1/Account/pin" -> {
                synchronized(this) { pinBodies += exchange.requestBody.readBytes().decodeToString() }
                "{}"
            }
            // The add-card step that follows: the card provider's page.
            exchange.requestMethod == "POST" && path == "/v1/cards" -> """{"headers":{},"url":"${url}card","callbackUrl":"${url}done"}"""
            else -> { code = 404; """{"name":"NotFound"}""" }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The signed-in app whose server choice is this server. */
    class App : SignedInProfiApp() {
        override fun onCreate() {
            getSharedPreferences("preferences.sandbox", MODE_PRIVATE).edit()
                .putString("config_selected_option", url).commit()
            super.onCreate()
        }
    }
}
