package com.ixtafen.games

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * The games backend on this machine: the app configuration, whose "game" endpoint points back
 * here, the member's current game (7), its start (the game's page address) and the page. The app
 * reaches it through its sandbox server choice.
 */
object GameServer : LocalServer(contentType = null) {
    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"game":{"baseUrl":"$url"}}}}"""
            path == "/v1/games/current" -> """{"gameId":7}"""
            path == "/v1/games/7/start" && exchange.requestMethod == "POST" -> """{"gameUrl":"${url}play/7"}"""
            path == "/play/7" -> "<html><body>Game 7</body></html>"
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(GameServer)
}
