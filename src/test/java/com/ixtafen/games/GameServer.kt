package com.ixtafen.games

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * The games backend on this machine: the app configuration, whose "game" endpoint points back
 * here, the member's current game (7), its start (the game's page address) and the page. The app
 * reaches it through its sandbox server choice.
 */
object GameServer {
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
        synchronized(this) { requests += "${exchange.requestMethod} $path" }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"game":{"baseUrl":"$url"}}}}"""
            path == "/v1/games/current" -> """{"gameId":7}"""
            path == "/v1/games/7/start" && exchange.requestMethod == "POST" -> """{"gameUrl":"${url}play/7"}"""
            path == "/play/7" -> "<html><body>Game 7</body></html>"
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
