package ro.quarevio.store

import auth.mainTokenScopes
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import kotlinx.serialization.json.Json
import network2.AuthToken

/**
 * The backend stand-in (stubs/server/backend_stub.py), started once a test JVM on a free port of this
 * machine, with its log in target/stand-in.log; [App] is the app pointed at it through its own server
 * setting (preferences.sandbox's config_selected_option), signed in with tokens that the stand-in's own
 * sign-in issued.
 */
object StandIn {
    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("python3", "stubs/server/backend_stub.py", "--port", "$port")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(File("target/stand-in.log"))).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return@lazy "http://127.0.0.1:$port/"
            Thread.sleep(100)
        }
        error("the stand-in did not start")
    }

    /** A request to the stand-in as the signed-in member: its status and body (a redirect's location). */
    fun call(method: String, path: String, body: String? = null, token: String? = tokens.accessToken): Pair<Int, String> {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.instanceFollowRedirects = false
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", if (body.startsWith("{") || body.startsWith("[")) "application/json" else "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val text = stream?.bufferedReader()?.readText().orEmpty()
        return connection.responseCode to (connection.getHeaderField("Location") ?: text)
    }

    /** The member's tokens from the stand-in's sign-in: an authorization code with PKCE, exchanged at the token endpoint. */
    val tokens: AuthToken by lazy {
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
        val verifier = "v".repeat(64)
        val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val redirect = "app://auth/callback"
        val scope = mainTokenScopes.joinToString(" ")
        val location = call("GET", "idp/connect/authorize?response_type=code&client_id=app&redirect_uri=${enc(redirect)}" +
            "&scope=${enc(scope)}&code_challenge=$challenge&code_challenge_method=S256", token = null).second
        val code = Regex("[?&]code=([^&]+)").find(location)!!.groupValues[1]
        val answer = call("POST", "idp/connect/token", "grant_type=authorization_code&code=$code&code_verifier=$verifier" +
            "&client_id=app&redirect_uri=${enc(redirect)}", token = null).second
        Json { ignoreUnknownKeys = true }.decodeFromString(AuthToken.serializer(), answer)
    }

    /** The signed-in app whose server choice is the stand-in. */
    open class App : SignedInProfiApp() {
        override fun onCreate() {
            getSharedPreferences("preferences.sandbox", MODE_PRIVATE).edit().putString("config_selected_option", url).commit()
            super.onCreate()
        }

        override fun token() = tokens
    }
}
