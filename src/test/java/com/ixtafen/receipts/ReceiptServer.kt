package com.ixtafen.receipts

import com.sun.net.httpserver.HttpExchange
import org.threeten.bp.ZonedDateTime
import ro.quarevio.store.LocalServer

/**
 * The receipts backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "receipts" endpoint points back here, one page with one receipt (r-1, the last page), and the
 * receipt's page. The app reaches it through its sandbox server choice.
 */
object ReceiptServer : LocalServer(contentType = null) {
    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"receipts":{"baseUrl":"$url"}}}}"""
            path == "/v1/receipt/list" ->
                """{"statements":[{"id":"r-1","storeName":"Profi Centru","amount":{"currency":"RON","value":42.5},
                   "purchaseTimestamp":"${ZonedDateTime.now()}"}],"nextCursor":null}"""
            path == "/v1/receipt/r-1" -> "<html><body>Receipt r-1</body></html>"
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(ReceiptServer)
}
