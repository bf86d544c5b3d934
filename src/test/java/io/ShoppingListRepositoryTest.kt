/*
 * Runs ShoppingListRepositoryImpl over the real web-service stack: repository,
 * ShoppingListWebService, ApiClient, then Server. Server is an OkHttp interceptor that answers
 * from in-memory maps and logs each request as method, path and optional query. The auth
 * interceptor adds nothing. The properties store turns the requested key into the base URL, so the
 * key becomes the first path segment seen in the asserts. Failed requests create RemoteLog
 * proxies, and each proxy's submit call is recorded in submitted. The tests check list selection
 * and fetch caching, leaving the active list, and the mapping of named server errors.
 */
package io

import android.app.Application
import app.core2.UserPropertiesStore
import app.network.WebServiceConfig
import app.shoppinglist.ShoppingListPreferences
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService
import com.ixtafen.shoppinglist.domain.ShoppingListException
import io.reactivex.Observable
import kotlinx.serialization.json.Json
import network2.ApiClient
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The shopping list repository over its real web service, Retrofit and OkHttp; only the last
 * hop is a small in-memory server (an interceptor answering the shopping list endpoints).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListRepositoryTest {

    /** In-memory shopping list server: lists 1 (older) and 2 (newer); items of list 2. */
    private class Server : Interceptor {
        /**
         * Each entry is compared as an exact string, for example "GET
         * /shoppingListV2/v1/shopping-lists".
         */
        val requests = mutableListOf<String>()
        /**
         * Item state per id. The complete and uncomplete routes change it, so later item responses
         * reflect the change.
         */
        val items = mutableMapOf(
            10L to "Normal",
            11L to "Normal",
        )
        val amounts = mutableMapOf(10L to 1, 11L to 2)

        /**
         * Only the id and the creation date differ between lists. List 2 is created later, so it
         * is the newest.
         */
        private fun list(id: Long, created: String) =
            """{"id":$id,"name":"List $id","description":null,"isDefault":false,"permission":"Owner",
               "shareType":"Private","itemsCount":2,"subscribersCount":0,"createdDate":"$created",
               "modifiedDate":"$created"}"""

        /**
         * Builds each item from its current state and amount. getValue throws for an id that is
         * not in the maps.
         */
        private fun item(id: Long) =
            """{"id":$id,"name":"item $id","description":"","productId":null,"offer":null,
               "state":"${items.getValue(id)}","quantity":null,"amount":${amounts.getValue(id)},
               "unitId":null,"unitFullName":null,"modifiedDate":"2024-01-01T00:00:00Z",
               "createdDate":"2024-01-01T00:00:00Z","categoryId":1,"categoryName":"Fruit"}"""

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val path = request.url.encodedPath
            // A "?query" suffix is added only when the URL has a query.
            requests += "${request.method} $path${request.url.query?.let { "?$it" } ?: ""}"
            var code = 200
            // Branches are tried in order. The item routes match by path pattern whatever the
            // method. DELETE unsubscribe answers 204 with an empty body. Everything else gets 404
            // with a named error.
            val body = when {
                request.method == "GET" && path.endsWith("/v1/shopping-lists") ->
                    "[${list(1, "2024-01-01T00:00:00Z")},${list(2, "2024-02-01T00:00:00Z")}]"
                request.method == "GET" && path.endsWith("/v1/shopping-lists/2/items") ->
                    items.keys.joinToString(",", "[", "]") { item(it) }
                path.matches(Regex(".*/items/\\d+/complete")) -> {
                    // The id is the second-to-last segment: ".../items/11/complete" gives 11.
                    val id = path.split("/").let { it[it.size - 2] }.toLong()
                    items[id] = "Completed"; item(id)
                }
                path.matches(Regex(".*/items/\\d+/uncomplete")) -> {
                    val id = path.split("/").let { it[it.size - 2] }.toLong()
                    items[id] = "Normal"; item(id)
                }
                path.matches(Regex(".*/items/\\d+/amount/\\d+")) -> {
                    val parts = path.split("/")
                    // For ".../items/10/amount/3" the id is the third segment from the end (10),
                    // and the last segment sets the amount to 3.
                    val id = parts[parts.size - 3].toLong()
                    amounts[id] = parts.last().toInt(); item(id)
                }
                request.method == "DELETE" && path.endsWith("/unsubscribe") -> { code = 204; "" }
                else -> { code = 404; """{"name":"ListNotFound"}""" }
            }
            // Response.Builder needs the request, protocol, code and message set before build.
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
    }

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty request log
     * and fresh maps.
     */
    private val server = Server()
    private val submitted = mutableListOf<RemoteLog>()

    /** A remote log entry that records when it is submitted. */
    private fun remoteLog(): RemoteLog {
        // lateinit lets the handler refer to the proxy itself. Builder-style calls return the same
        // log, and submit records it.
        lateinit var log: RemoteLog
        // Any method whose return type is RemoteLog returns this same proxy. hasExtraProperty
        // answers false, and every other method returns null.
        log = Proxy.newProxyInstance(RemoteLog::class.java.classLoader, arrayOf(RemoteLog::class.java)) { _, method, _ ->
            when (method.name) {
                "submit" -> { submitted += log; Unit }
                "hasExtraProperty" -> false
                else -> if (method.returnType == RemoteLog::class.java) log else null
            }
        } as RemoteLog
        return log
    }
    /**
     * Gson reads and writes Instant as its ISO-8601 text in both directions.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Instant::class.java, JsonDeserializer { json, _, _ -> Instant.parse(json.asString) })
        .registerTypeAdapter(Instant::class.java, JsonSerializer<Instant> { src, _, _ -> JsonPrimitive(src.toString()) })
        .create()
    /**
     * Lets parsing skip response fields the models do not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val auth = object : BaseAuthorizationInterceptor() {
        override fun applyAuthorization(config: WebServiceConfig) = Unit
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }
    /**
     * Every property key maps to a base URL that ends with that key.
     */
    private val properties = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        override fun observeProperty(key: String): Observable<WebServiceConfig> =
            Observable.just(WebServiceConfig("https://shopping.test/$key/"))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.just(emptyMap())
    }
    private val webService = ShoppingListWebService(
        ApiClient(auth, server, gson, json),
        properties,
        RemoteLogInterceptorBuilder(RemoteLogger { remoteLog() }, json),
    )
    /**
     * The stored last active list id outlives a repository instance, which the first test uses to
     * build a second one.
     */
    private val preferences = ShoppingListPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun refreshSelectsTheLastActiveListElseTheNewestAndRemembersIt() {
        val lists = ShoppingListRepositoryImpl(preferences, webService)
        // With no remembered id, the newest list (2) is chosen and stored as last active.
        assertEquals(2L, lists.refreshLists(false).blockingGet().id)
        assertEquals(2L, preferences.lastActiveShoppingListId)

        // A remembered id wins over the newest list.
        preferences.lastActiveShoppingListId = 1L
        val again = ShoppingListRepositoryImpl(preferences, webService)
        assertEquals(1L, again.refreshLists(false).blockingGet().id)
        // Not forced and already active: no second fetch.
        again.refreshLists(false).blockingGet()
        assertEquals(2, server.requests.count { it == "GET /shoppingListV2/v1/shopping-lists" })
    }

    @Test
    fun leavingDropsTheActiveListUntilTheNextRefresh() {
        val lists = ShoppingListRepositoryImpl(preferences, webService)
        val selected = lists.observeSelectedList().test()
        lists.refreshLists(false).blockingGet()
        // Unsubscribes from the active list, 2, as the next assert shows.
        lists.deleteAllLists().blockingAwait()
        assertEquals("DELETE /shoppingListV2/v1/shopping-lists/2/unsubscribe", server.requests.last())
        // The placeholder is never emitted, and calls that need an active list refuse to run.
        assertEquals(listOf(2L), selected.values().map { it.id })
        assertThrows(IllegalStateException::class.java) { lists.renameList("x") }
        // The next refresh chooses the newest list again.
        assertEquals(2L, lists.refreshLists(false).blockingGet().id)
    }

    @Test
    fun namedServerErrorsBecomeShoppingListExceptions() {
        val lists = ShoppingListRepositoryImpl(preferences, webService)
        lists.refreshLists(false).blockingGet()
        // Renaming has no server route, so the 404 "ListNotFound" body becomes
        // ListNotFoundException. awaitDone waits up to five seconds for the asynchronous request.
        lists.renameList("New name").test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(ShoppingListException.ListNotFoundException::class.java)
        // The failed request is reported to the remote log once.
        assertEquals(1, submitted.size)
    }
}
