package com.ixtafen.vouchers.unwrap

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A vouchers backend on this machine (the JDK's HTTP server): the app configuration, whose "voucher"
 * endpoint points back here, one voucher still wrapped as a gift (7, "Birthday treat", received for
 * "Your birthday") and its opening. The app reaches it through the sandbox server choice.
 */
object VoucherServer : LocalServer() {
    @Volatile var opened = false

    private fun voucher() =
        """{"id":7,"title":"Birthday treat","receivedFor":"Your birthday","bonusType":"fixedAmount",
           "startDate":"2026-03-01T12:00:00.000Z","endDate":"2026-03-31T12:00:00.000Z",
           "status":"${if (opened) "opened" else "assigned"}","voucherImageUrl":null}"""

    override fun answer(exchange: HttpExchange): String? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests += "$method $path"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"voucher":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v2/voucher/available" -> "[${voucher()}]"
            method == "POST" && path == "/v2/voucher/7/open" -> { opened = true; voucher() }
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(VoucherServer)
}
