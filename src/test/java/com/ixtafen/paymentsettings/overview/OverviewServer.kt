package com.ixtafen.paymentsettings.overview

import com.ixtafen.core.features.Feature
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import features.FeaturePreferences
import features.MockFeature
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.SignedInProfiApp

/**
 * The payment card backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "cardPayment" endpoint points back here, and the member's saved cards (GET v1/cards: [cards]).
 * The app reaches it through its sandbox server choice (preferences.sandbox).
 */
object OverviewServer {
    @Volatile
    var cards = """[{"id":7,"cardNumber":"4571000000001234","cardType":"Visa"}]"""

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
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"idp":{"baseUrl":"$url"},"promotion":{"baseUrl":"$url"},"cardPayment":{"baseUrl":"$url"}}}}"""
            path == "/v1/tickets" -> "[]"
            exchange.requestMethod == "GET" && path == "/v1/cards" -> cards
            else -> { code = 404; """{"name":"NotFound"}""" }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The signed-in app whose server choice is this server; payment settings (hidden in the app's
     * feature table) are switched on the way the developer settings' feature list does it.
     */
    class App : SignedInProfiApp() {
        override fun onCreate() {
            getSharedPreferences("preferences.sandbox", MODE_PRIVATE).edit()
                .putString("config_selected_option", url).commit()
            FeaturePreferences(setOf(PaymentSettingsFeature), this, Json)
                .setDortaRa(listOf(MockFeature(PaymentSettingsFeature, mockStatus = Feature.Status.AVAILABLE)))
            super.onCreate()
        }
    }
}
