package com.ixtafen.customerfeedback

import com.sun.net.httpserver.HttpExchange
import org.threeten.bp.Instant
import ro.quarevio.store.LocalServer

/**
 * The news feed and customer feedback backends on this machine (the JDK's HTTP server): the app
 * configuration, whose "feed" and "feedback" endpoints point back here, a news feed with one
 * purchase (receipt r-1, published now, so it can still be rated) and one text, image and video
 * item, no earlier feedback, and the feedback calls, whose bodies are kept. The app reaches it through its sandbox server choice.
 */
object FeedbackServer : LocalServer() {
    override fun answer(exchange: HttpExchange): String? {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val sent = exchange.requestBody.readBytes().decodeToString()
        requests += "$method $path $sent".trim()
        return when {
            path.endsWith("/appconfig/v1/AppConfiguration") ->
                """{"data":{"endpoints":{"feed":{"baseUrl":"$url"},"feedback":{"baseUrl":"$url"}}}}"""
            method == "GET" && path == "/v1/active" ->
                """{"items":[{"id":"p-1","feedType":"Purchase","publishDate":"${Instant.now()}","title":"Your purchase",
                   "order":1,"details":{"buttonText":"Receipt","storeId":"s-1","receiptId":"r-1"}},
                   {"id":"t-1","feedType":"Text","publishDate":"${Instant.now()}","title":"New opening hours",
                   "order":2,"details":{"topMessage":"From Monday","buttonText":"Read more"}},
                   {"id":"i-1","feedType":"Image","publishDate":"${Instant.now()}","title":"Summer offers",
                   "order":3,"details":{"topMessage":"In all stores","imageUrl":""}},
                   {"id":"v-1","feedType":"Video","publishDate":"${Instant.now()}","title":"Our bakery",
                   "order":4,"details":{"bottomMessage":"Baked every morning","imageUrl":"","videoUrl":"${url}v.mp4"}}]}"""
            method == "GET" && path == "/v1/feedback/recent" -> """{"items":[]}"""
            method == "GET" && path.startsWith("/v1/feedback/options/") -> """{"options":[]}"""
            method == "POST" && path == "/v1/feedback" -> """{"thankYouMessage":null}"""
            else -> null
        }
    }

    /** The signed-in app whose server choice is this server. */
    class App : LocalServer.SignedInApp(FeedbackServer)
}
