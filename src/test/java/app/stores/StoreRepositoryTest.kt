/*
 * Runs StoreRepository over a real StoresWebService and ApiClient, with Server as the last hop.
 * Server is an OkHttp interceptor that answers from canned JSON and records each path with its
 * query. The properties store gives the service one base URL, authorization passes requests
 * through untouched, every feature is disabled, and remote logging fails the test if used. One
 * test checks the nearby-stores query and how chain and coordinates are mapped. The other checks
 * that chains and a store are each requested once, and that an unknown chain id ends in an error.
 */
package app.stores

import android.app.Application
import app.core2.UserPropertiesStore
import app.di.providers.Coordinates
import app.network.WebServiceConfig
import com.google.gson.Gson
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.stores.data.web.StoresWebService
import com.ixtafen.core.features.Feature
import feature.access.FeatureAccess
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import network2.ApiClient
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stores repository over its real web service; the last hop is an in-memory stores server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreRepositoryTest {

    /**
     * It never calls chain.proceed, so every request ends here. It answers by path suffix, and
     * anything else gets 404 with "{}".
     */
    private class Server : Interceptor {
        val requests = mutableListOf<String>()
        /**
         * A single chain JSON, used alone for /v1/chains and nested inside every store.
         */
        private val chain = """{"id":"c1","name":"Profi","logoUrl":"https://img/c1.png","color":"#ff0000"}"""
        /**
         * Every store is "Active" and located at 44.43, 26.09, the values the first test expects
         * after mapping.
         */
        private fun store(id: String) = """{"id":"$id","name":"Store $id","chain":$chain,"status":"Active",
            "location":{"city":"Bucharest","geoCoordinates":{"latitude":44.43,"longitude":26.09}}}"""

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val path = request.url.encodedPath
            // Path plus "?query" when a query exists. For example, "/v1/chains", or
            // "/v1.1/stores?GeoCoordinates.Latitude=44.4&...&chainIds=c1".
            requests += "$path${request.url.query?.let { "?$it" } ?: ""}"
            var code = 200
            val body = when {
                // The property is written as this.chain because the intercept parameter named
                // chain shadows it.
                path.endsWith("/v1/chains") -> "[${this.chain}]"
                path.endsWith("/v1.1/stores") -> "[${store("s1")},${store("s2")}]"
                // Only s1 has a single-store answer; any other store id gets the 404 branch.
                path.endsWith("/v1.1/stores/s1") -> store("s1")
                else -> { code = 404; "{}" }
            }
            // The response is built by hand because no network call follows. Response.Builder
            // needs the request, protocol, code and message set before build.
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
    }

    private val server = Server()
    /**
     * ignoreUnknownKeys keeps fields that the decoded models don't declare from failing the parse.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Adds nothing to the config and forwards each request unchanged.
     */
    private val auth = object : BaseAuthorizationInterceptor() {
        override fun applyAuthorization(config: WebServiceConfig) = Unit
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }
    private val properties = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        override fun observeProperty(key: String): Observable<WebServiceConfig> =
            Observable.just(WebServiceConfig("https://stores.test/"))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.just(emptyMap())
    }
    private val noMockData = object : FeatureAccess {
        // Reports every feature DISABLED, so no feature-gated path in the web service is switched
        // on.
        override fun getStatus(feature: Feature): Feature.Status = Feature.Status.DISABLED
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }
    private val repository = StoreRepository(
        StoresWebService(
            properties, RuntimeEnvironment.getApplication(), ApiClient(auth, server, Gson(), json), noMockData, Gson(),
            RemoteLogInterceptorBuilder(RemoteLogger { error("no remote log expected") }, json),
        )
    )

    @Test
    fun nearbyStoresAskTheAreaAndChainsAndMapLocations() {
        // The radius is passed as the Int 500. The expected query below shows it sent as 500.0,
        // with the chain ids sent as chainIds.
        val stores = repository.getStoresNearby(Coordinates(44.4, 26.1), 500, listOf("c1")).blockingGet()
        assertEquals(listOf("s1", "s2"), stores.map { it.id })
        // location.geoCoordinates in the JSON maps to Coordinates(44.43, 26.09).
        assertEquals(Coordinates(44.43, 26.09), stores.first().location?.coordinates)
        assertEquals("Profi", stores.first().chain.name)
        assertEquals(
            "/v1.1/stores?GeoCoordinates.Latitude=44.4&GeoCoordinates.Longitude=26.1&GeoCoordinates.Radius=500.0&chainIds=c1",
            server.requests.single(),
        )
    }

    @Test
    fun chainsAndStoresAreFetchedOnceThenServedFromTheCache() {
        assertEquals("Profi", repository.getChain("c1").blockingGet().name)
        assertEquals(listOf("c1"), repository.getChains().blockingGet().map { it.id })
        assertEquals("Store s1", repository.getStore("s1").blockingGet().name)
        assertEquals("Store s1", repository.getStore("s1").blockingGet().name)
        // Four reads cost two requests. getChains reused the list that getChain("c1") fetched, and
        // the second getStore("s1") added nothing.
        assertEquals(listOf("/v1/chains", "/v1.1/stores/s1"), server.requests)
        // An id missing from the chain list ends in NoSuchElementException instead of a value.
        repository.getChain("other").test().await().assertError(NoSuchElementException::class.java)
    }
}
