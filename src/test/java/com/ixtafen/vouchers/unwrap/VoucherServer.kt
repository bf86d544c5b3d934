package com.ixtafen.vouchers.unwrap

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * A vouchers backend on this machine (the JDK's HTTP server): the app configuration, whose "voucher"
 * endpoint points back here, one voucher still wrapped as a gift (7, "Birthday treat", received for
 * "Your birthday") and its opening. The app reaches it through the sandbox server choice.
 */
object VoucherServer {
    val requests = mutableListOf<String>()
    @Volatile var opened = false

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun voucher() =
        """{"id":7,"title":"Birthday treat","receivedFor":"Your birthday","bonusType":"fixedAmount",
           "startDate":"2026-03-01T12:00:00.000Z","endDate":"2026-03-31T12:00:00.000Z",
           "status":"${if (opened) "opened" else "assigned"}","voucherImageUrl":null}"""

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        synchronized(this) { requests += "$method $path" }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"voucher":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v2/voucher/available" -> "[${voucher()}]"
            method == "POST" && path == "/v2/voucher/7/open" -> { opened = true; voucher() }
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
