/*
 * Runs ReceiptsRepository over the real ReceiptsWebService and ApiClient, but an OkHttp
 * interceptor answers every request in memory and records its path and query. The authorization
 * interceptor passes requests through unchanged. The properties store gives every key the same
 * base url, and a reflective proxy stands in for the remote log. Each test drives a use case and
 * checks both its results and the recorded requests.
 */
package com.ixtafen.receipts

import android.app.Application
import app.core2.UserPropertiesStore
import app.dispatch.DefaultDispatcherProvider
import app.network.WebServiceConfig
import com.ixtafen.core.auth.BaseAuthorizationInterceptor
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.receipts.data.ReceiptsWebService
import core.serialization.CoreModule
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network2.ApiClient
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import receipts.domain.GetReceiptUseCase
import receipts.domain.GetReceiptsUseCase
import receipts.factory.ReceiptsRepository

/**
 * The receipts' rules over their real web service (the last hop an in-memory receipts server): the
 * list is paged by cursor until a page comes without one, after which no page is asked for; purchase
 * times are read with their offset (the app's Gson); a receipt's details page is the request the
 * receipt answers, and a receipt that fails is an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptsRulesTest {

    private val requests = mutableListOf<String>()
    /**
     * Never calls chain.proceed, so no request leaves the process. A list request without a cursor
     * gets r-1 with nextCursor c2, and a list request with any cursor gets r-2 with a null cursor.
     * r-1 gets an html body, and any other path gets a 404.
     */
    private val server = Interceptor { chain ->
        val request = chain.request()
        requests += request.url.encodedPath + (request.url.query?.let { "?$it" } ?: "")
        // Both %s slots are filled by format; for example, format(2, 2) gives id r-2 and storeName
        // "Store 2".
        val receipt = """{"id":"r-%s","storeName":"Store %s","amount":{"currency":"RON","value":1.5},"purchaseTimestamp":"2026-11-30T23:30:00+02:00"}"""
        val (code, body) = when {
            request.url.encodedPath == "/v1/receipt/list" && request.url.queryParameter("cursor") == null ->
                200 to """{"statements":[${receipt.format(1, 1)}],"nextCursor":"c2"}"""
            request.url.encodedPath == "/v1/receipt/list" -> 200 to """{"statements":[${receipt.format(2, 2)}],"nextCursor":null}"""
            request.url.encodedPath == "/v1/receipt/r-1" -> 200 to "<html></html>"
            else -> 404 to "{}"
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }
    /**
     * Adds no authorization and forwards each request unchanged to the next interceptor.
     */
    private val auth = object : BaseAuthorizationInterceptor() {
        override fun applyAuthorization(config: WebServiceConfig) = Unit
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }
    private val properties = object : UserPropertiesStore {
        override fun setUserId(id: String) = Unit
        override fun clearUser() = Unit
        override fun observeProperty(key: String): Observable<WebServiceConfig> = Observable.just(WebServiceConfig("https://receipts.test/"))
        override fun observeAttributes(): Observable<Map<String, Any>> = Observable.just(emptyMap())
    }
    private val json = Json { ignoreUnknownKeys = true }
    /** A remote log that sends nothing. */
    private val noRemoteLog = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteLog::class.java)) { proxy, method, _ ->
        when (method.returnType) {
            // Methods that return RemoteLog get the proxy itself, so chained calls stay on the
            // same no-op. Boolean methods get false, since a null could not be unboxed to a
            // primitive. All other methods return null.
            RemoteLog::class.java -> proxy
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as RemoteLog
    /**
     * The app's Gson with CoreModule's type adapters; it is what parses purchaseTimestamp together
     * with its offset.
     */
    private val gson = CoreModule().run { createGson(createTypeAdapters(), emptySet()) }
    private val repository = ReceiptsRepository(
        ReceiptsWebService(properties, ApiClient(auth, server, gson, json), RemoteLogInterceptorBuilder(RemoteLogger { noRemoteLog }, json)),
        DefaultDispatcherProvider(),
    )

    @Test
    fun listIsPagedByCursorUntilTheLastPage() = runBlocking {
        val pages = GetReceiptsUseCase(repository)
        // The first page holds only r-1, and its non-null cursor means the end is not yet reached.
        val first = pages.getNextPage().single()
        assertFalse(pages.hasReachedEnd())
        assertEquals("Store 1", first.storeName)
        // The +02:00 offset survives parsing; toString drops the zero seconds.
        assertEquals("2026-11-30T23:30+02:00", first.purchaseTimestamp.toOffsetDateTime().toString())
        assertEquals("r-2", pages.getNextPage().single().id)
        assertTrue(pages.hasReachedEnd())
        // After the last page, getNextPage returns an empty list without a request, as the two
        // recorded requests below show.
        assertTrue(pages.getNextPage().isEmpty())
        // The service adds limit=25 to each list request and passes the cursor c2 from the first
        // page on the second.
        assertEquals(listOf("/v1/receipt/list?limit=25", "/v1/receipt/list?limit=25&cursor=c2"), requests)
    }

    @Test
    fun detailsPageIsTheReceiptsRequestAndAFailureIsALoadError() = runBlocking {
        val details = GetReceiptUseCase(repository)
        // The details url is the base url plus v1/receipt/ and the receipt id.
        assertEquals("https://receipts.test/v1/receipt/r-1", details.fetchReceipt("r-1").url)
        // The service's error detector turns the failed answer into an error before the details are read.
        val failed = runCatching { details.fetchReceipt("r-9") }
        // r-9 falls through to the interceptor's 404 branch.
        assertTrue("$failed", failed.isFailure)
    }
}
