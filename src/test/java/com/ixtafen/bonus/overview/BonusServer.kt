package com.ixtafen.bonus.overview

import com.sun.net.httpserver.HttpExchange
import ro.quarevio.store.LocalServer

/**
 * A bonus backend on this machine (the JDK's HTTP server): the app configuration, whose "bonus"
 * and "member" endpoints point back here, the member's balance (125.50 DKK; with [partner], a
 * partner balance too, else no partner account), the bonus statistics (two categories, two months)
 * and the member's partner statements (one waiting, none cancelled). The app reaches it through its
 * sandbox server choice.
 */
object BonusServer : LocalServer() {
    var partner = false

    private fun amount(value: Double) = """{"currency":"RON","value":$value}"""

    override fun answer(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.query ?: ""
        requests += "${exchange.requestMethod} $path $query"
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") -> """{"data":{"endpoints":{"bonus":{"baseUrl":"$url"},"member":{"baseUrl":"$url"}}}}"""
            path == "/v1/balance" -> """{"balance":${amount(125.5)},"partnerBalance":${if (partner) amount(12.0) else "null"}}"""
            path == "/v1/statistics" ->
                """{"byType":[{"bonusType":"food","bonusTypeDisplayName":"Groceries","percentage":75.0,"amount":${amount(30.0)}},
                   {"bonusType":"home","bonusTypeDisplayName":"Home and garden","percentage":25.0,"amount":${amount(10.0)}}],
                   "byMonth":[{"date":"2026-11-15T12:00:00Z","percentage":40.0,"amount":${amount(16.0)}},
                   {"date":"2026-10-15T12:00:00Z","percentage":60.0,"amount":${amount(24.0)}}],
                   "totalAmount":${amount(40.0)}}"""
            path.endsWith("/partner/bonus") && "state=Waiting" in query ->
                """{"list":[{"id":7,"title":"Partner bonus from Shell","amount":${amount(12.0)},
                   "createdAt":"2026-12-01T10:00:00Z","type":"PartnerBonusLoad","typeDisplayName":"Partner bonus",
                   "state":"Waiting","stateDisplayName":"Waiting","fromDisplayName":"Shell",
                   "toDisplayName":"You","detailsDisplayName":null,"receiptId":null}]}"""
            path.endsWith("/partner/bonus") -> """{"list":[]}"""
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    open class App : LocalServer.SignedInApp(BonusServer)

    /** The same app for a member with a partner account. */
    class PartnerApp : App() {
        override fun onCreate() {
            partner = true
            super.onCreate()
        }
    }
}
