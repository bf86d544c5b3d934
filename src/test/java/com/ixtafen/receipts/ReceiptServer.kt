package com.ixtafen.receipts

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.threeten.bp.ZonedDateTime
import ro.quarevio.store.SignedInProfiApp

/**
 * The receipts backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "receipts" endpoint points back here, one page with one receipt (r-1, the last page), and the
 * receipt's page. The app reaches it through its sandbox server choice.
 */
object ReceiptServer {
    val requests = mutableListOf<String>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        synchronized(this) { requests += "${exchange.requestMethod} ${exchange.requestURI}" }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"receipts":{"baseUrl":"$url"}}}}"""
            path == "/v1/receipt/list" ->
                """{"statements":[{"id":"r-1","storeName":"Profi Centru","amount":{"currency":"RON","value":42.5},
                   "purchaseTimestamp":"${ZonedDateTime.now()}"}],"nextCursor":null}"""
            path == "/v1/receipt/r-1" -> "<html><body>Receipt r-1</body></html>"
            else -> { code = 404; """{"name":"NotFound"}""" }
        }
        val bytes = body.toByteArray()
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
