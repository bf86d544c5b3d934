package com.ixtafen.paymentsettings.overview

import com.ixtafen.core.features.Feature
import com.sun.net.httpserver.HttpExchange
import features.FeaturePreferences
import features.MockFeature
import kotlinx.serialization.json.Json
import ro.quarevio.store.PaymentSettingsFeature
import ro.quarevio.store.LocalServer

/**
 * The payment card backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "cardPayment" endpoint points back here, and the member's saved cards (GET v1/cards: [cards]).
 * The app reaches it through its sandbox server choice (preferences.sandbox).
 */
object OverviewServer : LocalServer() {
    @Volatile
    var cards = """[{"id":7,"cardNumber":"4571000000001234","cardType":"Visa"}]"""

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"idp":{"baseUrl":"$url"},"promotion":{"baseUrl":"$url"},"cardPayment":{"baseUrl":"$url"}}}}"""
            path == "/v1/tickets" -> "[]"
            exchange.requestMethod == "GET" && path == "/v1/cards" -> cards
            else -> null
        }
    }

    /**
     * The signed-in app whose server choice is this server; payment settings (hidden in the app's
     * feature table) are switched on the way the developer settings' feature list does it.
     */
    class App : LocalServer.SignedInApp(OverviewServer) {
        override fun onCreate() {
            FeaturePreferences(setOf(PaymentSettingsFeature), this, Json)
                .setDortaRa(listOf(MockFeature(PaymentSettingsFeature, mockStatus = Feature.Status.AVAILABLE)))
            super.onCreate()
        }
    }
}
