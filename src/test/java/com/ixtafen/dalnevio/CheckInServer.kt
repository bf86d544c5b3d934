package com.ixtafen.dalnevio

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import ro.quarevio.store.SignedInProfiApp

/**
 * A POS check-in backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "payment" endpoint points back here, the check-in at till "till-7" of store "s1", and the till's
 * state (waiting for the till to register the member). The app reaches it through its sandbox
 * server choice, named before the app starts.
 */
object CheckInServer {
    val requests = CopyOnWriteArrayList<String>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val sent = exchange.requestBody.readBytes().decodeToString()
        requests += "${exchange.requestMethod} $path $sent".trim()
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"payment":{"baseUrl":"$url"}}}}"""
            path == "/v1/checkin" ->
                """{"paymentLocation":"till-7","storeId":"s1","messageTitle":"Welcome","messageBody":"Pay at the till"}"""
            path == "/v1/checkin/state" -> """{"state":"WaitingPosRegistration"}"""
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
