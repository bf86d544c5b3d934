package ro.quarevio.store.offers.details

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A coupons backend on this machine (the JDK's HTTP server): the app configuration, whose
 * "promotion" endpoint points back here, one app coupon ("c1", "Apples", 10 -> 7 DKK) and its
 * activation, and one with a percentage discount ("c2", "Pears", 53%). The app reaches it the way
 * it reaches its servers: the sandbox server choice (preferences.sandbox) names it before the app
 * starts.
 */
object CouponServer : LocalServer() {
    @Volatile var activated = false

    private fun coupon() =
        """{"couponId":"c1","campaignType":"appCoupon","validFrom":"2026-03-01T12:00:00Z",
           "validTo":"2026-03-15T12:00:00Z","activationTime":${if (activated) "\"2026-03-02T12:00:00Z\"" else "null"},
           "dateToPickUp":"2026-03-15T12:00:00Z",
           "prices":{"currency":"DKK","price":7.0,"normalPrice":10.0,"pricePerUnit":null,"normalPricePerUnit":null},
           "campaignContent":{"title":"Apples","subtitle":"Fresh","description":null,"code":"APL1"},
           "discount":{"type":"amount","value":3.0},"storeIds":[],"chainIds":[]}"""

    private val percentCoupon =
        """{"couponId":"c2","campaignType":"appCoupon","validFrom":"2026-03-01T12:00:00Z",
           "validTo":"2026-03-15T12:00:00Z","activationTime":null,"dateToPickUp":"2026-03-15T12:00:00Z",
           "prices":{"currency":"DKK","price":4.7,"normalPrice":10.0,"pricePerUnit":null,"normalPricePerUnit":null},
           "campaignContent":{"title":"Pears","subtitle":"Ripe","description":null,"code":"PRS1"},
           "discount":{"type":"Percentage","value":0.53},"storeIds":[],"chainIds":[]}"""

    override fun answer(exchange: HttpExchange): String? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = exchange.requestURI.query.orEmpty()
        requests += "$method $path${if (query.isEmpty()) "" else "?$query"}"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"promotion":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v1/coupons" ->
                if (query.contains("appCoupon") || query.contains("APP_COUPON")) """{"coupons":[${coupon()},$percentCoupon]}""" else """{"coupons":[]}"""
            method == "POST" && path == "/v1/coupons/c1/activate" -> { activated = true; coupon() }
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(CouponServer)
}
