package com.ixtafen.tellenia.overview

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * A stamp cards backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "stampCardsV2" endpoint points back here, and the member's cards (an active coffee card, a new
 * bakery card). The app reaches it through its sandbox server choice.
 */
object StampCardServer {
    val requests = mutableListOf<String>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun card(id: String, title: String, active: Boolean, stamps: Int) =
        """{"isActive":$active,"collectedStamps":$stamps,"cardsActivatedCount":${if (active) 1 else 0},
           "cardDetails":{"id":"$id","title":"$title","details":"Collect 8 stamps","imageUrl":"",
           "termsAndConditions":"One stamp a purchase.","requiredStamps":8,"cardActivationLimit":1,
           "chainIds":[],"storeIds":[],"startDate":"2026-01-01T00:00:00.000Z","endDate":"2030-12-31T23:59:59.000Z"}}"""

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        synchronized(this) { requests += "${exchange.requestMethod} $path" }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"stampCardsV2":{"baseUrl":"$url"}}}}"""
            path == "/v1/cards" -> "[${card("sc-1", "Coffee card", true, 5)},${card("sc-2", "Bakery card", false, 0)}]"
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
