package com.ixtafen.bonus.overview

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * A bonus backend on this machine (the JDK's HTTP server): the app configuration, whose "bonus"
 * and "member" endpoints point back here, the member's balance (125.50 DKK; with [partner], a
 * partner balance too, else no partner account), the bonus statistics (two categories, two months)
 * and the member's partner statements (one waiting, none cancelled). The app reaches it through its
 * sandbox server choice.
 */
object BonusServer {
    val requests = mutableListOf<String>()
    var partner = false

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun amount(value: Double) = """{"currency":"RON","value":$value}"""

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.query ?: ""
        synchronized(this) { requests += "${exchange.requestMethod} $path $query" }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"bonus":{"baseUrl":"$url"},"member":{"baseUrl":"$url"}}}}"""
            path == "/v1/balance" -> """{"balance":${amount(125.5)},"partnerBalance":${if (partner) amount(12.0) else "null"}}"""
            path == "/v1/statistics" ->
                """{"byType":[{"bonusType":"food","bonusTypeDisplayName":"Groceries","percentage":75.0,"amount":${amount(30.0)}},
                   {"bonusType":"home","bonusTypeDisplayName":"Home and garden","percentage":25.0,"amount":${amount(10.0)}}],
                   "byMonth":[{"date":"2026-11-15T12:00:00Z","percentage":40.0,"amount":${amount(16.0)}},
                   {"date":"2026-10-15T12:00:00Z","percentage":60.0,"amount":${amount(24.0)}}],
                   "totalAmount":${amount(40.0)}}"""
            path.endsWith("/partner/bonus") && "state=Waiting" in query ->
                """{"list":[{"id":7,"title":"Partner bonus from Shell","amount":${amount(12.0)},
                   "createdAt":"2026-12-01T10:00:00Z","type":"PartnerBonusLoad","typeDisplayName":"Partner bonus",
                   "state":"Waiting","stateDisplayName":"Waiting","fromDisplayName":"Shell",
                   "toDisplayName":"You","detailsDisplayName":null,"receiptId":null}]}"""
            path.endsWith("/partner/bonus") -> """{"list":[]}"""
            else -> { code = 404; """{"name":"NotFound"}""" }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The signed-in app whose server choice is this server. */
    open class App : SignedInProfiApp() {
        override fun onCreate() {
            getSharedPreferences("preferences.sandbox", MODE_PRIVATE).edit()
                .putString("config_selected_option", url).commit()
            super.onCreate()
        }
    }

    /** The same app for a member with a partner account. */
    class PartnerApp : App() {
        override fun onCreate() {
            partner = true
            super.onCreate()
        }
    }
}
