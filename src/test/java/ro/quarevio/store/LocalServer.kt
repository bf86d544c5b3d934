package ro.quarevio.store

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A backend on this machine (the JDK's HTTP server, started on first use): [answer] gives the body of
 * each request's answer (status 200, sent as [contentType] when there is one), or null for an unknown
 * request (404, {"name":"NotFound"}); an answer that sets [status] is sent with that status instead.
 * [requests] keeps what a server notes of the requests it is sent.
 */
abstract class LocalServer(private val contentType: String? = "application/json") {
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** The status of the answer being given, other than 200 when [answer] sets it (the requests come one at a time). */
    protected var status = 200

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = answer(exchange)
                val code = if (body == null) 404 else status
                status = 200
                val bytes = (body ?: """{"name":"NotFound"}""").toByteArray()
                contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    protected abstract fun answer(exchange: HttpExchange): String?

    fun stop() = server.stop(0)

    /** The signed-in app whose server choice (the sandbox server preference) is [server]. */
    open class SignedInApp(private val server: LocalServer) : SignedInProfiApp() {
        override fun onCreate() {
            getSharedPreferences("preferences.sandbox", MODE_PRIVATE).edit()
                .putString("config_selected_option", server.url).commit()
            super.onCreate()
        }
    }
}
