package app.rewards

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A rewards backend on this machine (the JDK's HTTP server): the app configuration, whose "promotion"
 * and "store" endpoints point back here, one game coupon ("g1", "Free coffee"), one ticket ("t1") with
 * two campaigns of chain "ch1" (Profi), its selection (answering coupon "g2") and the chains. The app
 * reaches it through its sandbox server choice (preferences.sandbox).
 */
object RewardsServer : LocalServer() {
    private val prices = """"prices":{"currency":"DKK","price":7.0,"normalPrice":10.0,"pricePerUnit":null,"normalPricePerUnit":null}"""

    private fun coupon(id: String, title: String) =
        """{"couponId":"$id","campaignType":"game","validFrom":"2026-03-01T12:00:00Z","validTo":"2026-03-15T12:00:00Z",
           "activationTime":null,"dateToPickUp":"2026-03-15T12:00:00Z",$prices,
           "campaignContent":{"title":"$title","subtitle":"Game prize","description":null,"code":"G1"},
           "discount":{"type":"amount","value":3.0},"storeIds":[],"chainIds":[]}"""

    private fun campaign(id: String, title: String) =
        """{"campaignId":"$id","campaignContent":{"title":"$title","subtitle":"Pick me","description":null,"code":"X"},
           $prices,"discount":null,"storeIds":[],"chainIds":["ch1"]}"""

    override fun answer(exchange: HttpExchange): String? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = exchange.requestURI.query.orEmpty()
        requests += "$method $path${if (query.isEmpty()) "" else "?$query"}"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"promotion":{"baseUrl":"$url"},"store":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v1/coupons" ->
                if (query.contains("game", ignoreCase = true)) """{"coupons":[${coupon("g1", "Free coffee")}]}""" else """{"coupons":[]}"""
            method == "GET" && path == "/v1/tickets" ->
                """[{"ticketId":"t1","assignedAt":"2026-03-01T12:00:00Z","dateToPickUp":"2026-03-15T12:00:00Z",
                   "campaigns":[${campaign("k1", "Cake")},${campaign("k2", "Pie")}]}]"""
            method == "POST" && path == "/v1/tickets/t1/select" -> coupon("g2", "Pie")
            path.endsWith("/v1/chains") -> """[{"id":"ch1","name":"Profi","logoUrl":"","color":"#ff0000"}]"""
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(RewardsServer)
}
