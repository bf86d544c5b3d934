package com.ixtafen.customerfeedback

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.threeten.bp.Instant
import ro.quarevio.store.SignedInProfiApp

/**
 * The news feed and customer feedback backends on this machine (the JDK's HTTP server): the app
 * configuration, whose "feed" and "feedback" endpoints point back here, a news feed with one
 * purchase (receipt r-1, published now, so it can still be rated), no earlier feedback, and the
 * feedback calls, whose bodies are kept. The app reaches it through its sandbox server choice.
 */
object FeedbackServer {
    val requests = mutableListOf<String>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val sent = exchange.requestBody.readBytes().decodeToString()
        synchronized(this) { requests += "$method $path $sent".trim() }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"feed":{"baseUrl":"$url"},"feedback":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v1/active" ->
                """{"items":[{"id":"p-1","feedType":"Purchase","publishDate":"${Instant.now()}","title":"Your purchase",
                   "order":1,"details":{"buttonText":"Receipt","storeId":"s-1","receiptId":"r-1"}}]}"""
            method == "GET" && path == "/v1/feedback/recent" -> """{"items":[]}"""
            method == "GET" && path.startsWith("/v1/feedback/options/") -> """{"options":[]}"""
            method == "POST" && path == "/v1/feedback" -> """{"thankYouMessage":null}"""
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
