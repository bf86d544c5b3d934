package com.ixtafen.tellenia.overview

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A stamp cards backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "stampCardsV2" endpoint points back here, and the member's cards (an active coffee card, a new
 * bakery card). The app reaches it through its sandbox server choice.
 */
object StampCardServer : LocalServer() {
    private fun card(id: String, title: String, active: Boolean, stamps: Int) =
        """{"isActive":$active,"collectedStamps":$stamps,"cardsActivatedCount":${if (active) 1 else 0},
           "cardDetails":{"id":"$id","title":"$title","details":"Collect 8 stamps","imageUrl":"",
           "termsAndConditions":"One stamp a purchase.","requiredStamps":8,"cardActivationLimit":1,
           "chainIds":[],"storeIds":[],"startDate":"2026-01-01T00:00:00.000Z","endDate":"2030-12-31T23:59:59.000Z"}}"""

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} $path"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"stampCardsV2":{"baseUrl":"$url"}}}}"""
            path == "/v1/cards" -> "[${card("sc-1", "Coffee card", true, 5)},${card("sc-2", "Bakery card", false, 0)}]"
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(StampCardServer)
}
