package com.ixtafen.paymentsettings.creditcard

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * The payment card backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "cardPayment" endpoint points back here, and the add-card request (POST v1/cards; refused while [refusals] lasts), which answers
 * the card provider's page, its headers and the callback the page ends on. The app reaches it
 * through its sandbox server choice (preferences.sandbox).
 */
object CardServer {
    val requests = mutableListOf<String>()

    /** How many of the next add-card requests the service refuses (500). */
    @Volatile
    var refusals = 0

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"
    val page: String get() = url + "provider/add-card"
    const val callback = "https://callback.example/card"

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        synchronized(this) { requests += exchange.requestMethod + " " + path }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"idp":{"baseUrl":"$url"},"promotion":{"baseUrl":"$url"},"cardPayment":{"baseUrl":"$url"}}}}"""
            path == "/v1/tickets" -> "[]"
            exchange.requestMethod == "POST" && path == "/v1/cards" && refusals > 0 -> {
                refusals--
                code = 500
                """{"name":"ServerError"}"""
            }
            exchange.requestMethod == "POST" && path == "/v1/cards" ->
                """{"headers":{"X-Card-Session":"s-1"},"url":"$page","callbackUrl":"$callback"}"""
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
