package app.rewards

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import ro.quarevio.store.SignedInProfiApp

/**
 * A rewards backend on this machine (the JDK's HTTP server): the app configuration, whose "promotion"
 * and "store" endpoints point back here, one game coupon ("g1", "Free coffee"), one ticket ("t1") with
 * two campaigns of chain "ch1" (Profi), its selection (answering coupon "g2") and the chains. The app
 * reaches it through its sandbox server choice (preferences.sandbox).
 */
object RewardsServer {
    val requests = mutableListOf<String>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private val prices = """"prices":{"currency":"DKK","price":7.0,"normalPrice":10.0,"pricePerUnit":null,"normalPricePerUnit":null}"""

    private fun coupon(id: String, title: String) =
        """{"couponId":"$id","campaignType":"game","validFrom":"2026-03-01T12:00:00Z","validTo":"2026-03-15T12:00:00Z",
           "activationTime":null,"dateToPickUp":"2026-03-15T12:00:00Z",$prices,
           "campaignContent":{"title":"$title","subtitle":"Game prize","description":null,"code":"G1"},
           "discount":{"type":"amount","value":3.0},"storeIds":[],"chainIds":[]}"""

    private fun campaign(id: String, title: String) =
        """{"campaignId":"$id","campaignContent":{"title":"$title","subtitle":"Pick me","description":null,"code":"X"},
           $prices,"discount":null,"storeIds":[],"chainIds":["ch1"]}"""

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = exchange.requestURI.query.orEmpty()
        synchronized(this) { requests += "$method $path${if (query.isEmpty()) "" else "?$query"}" }
        var code = 200
        val body = when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"promotion":{"baseUrl":"$url"},"store":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v1/coupons" ->
                if (query.contains("game", ignoreCase = true)) """{"coupons":[${coupon("g1", "Free coffee")}]}""" else """{"coupons":[]}"""
            method == "GET" && path == "/v1/tickets" ->
                """[{"ticketId":"t1","assignedAt":"2026-03-01T12:00:00Z","dateToPickUp":"2026-03-15T12:00:00Z",
                   "campaigns":[${campaign("k1", "Cake")},${campaign("k2", "Pie")}]}]"""
            method == "POST" && path == "/v1/tickets/t1/select" -> coupon("g2", "Pie")
            path.endsWith("/v1/chains") -> """[{"id":"ch1","name":"Profi","logoUrl":"","color":"#ff0000"}]"""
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
