package com.ixtafen.dalnevio

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A POS check-in backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "payment" endpoint points back here, the check-in at till "till-7" of store "s1", and the till's
 * state (waiting for the till to register the member). The app reaches it through its sandbox
 * server choice, named before the app starts.
 */
object CheckInServer : LocalServer() {
    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        val sent = exchange.requestBody.readBytes().decodeToString()
        requests += "${exchange.requestMethod} $path $sent".trim()
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"payment":{"baseUrl":"$url"}}}}"""
            path == "/v1/checkin" ->
                """{"paymentLocation":"till-7","storeId":"s1","messageTitle":"Welcome","messageBody":"Pay at the till"}"""
            path == "/v1/checkin/state" -> """{"state":"WaitingPosRegistration"}"""
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(CheckInServer)
}
