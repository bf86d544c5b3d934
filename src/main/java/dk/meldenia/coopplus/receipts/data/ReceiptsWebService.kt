/*
 * Builds the receipts Retrofit API from remote configuration and offers two calls: list a page of
 * receipts, and turn one receipt into a request config. A new API is built each time the
 * "receipts" config emits. The latest API is cached, and each call takes the current one through
 * firstOrError. listReceipts passes the page response through, while getReceipt drops the body and
 * returns the request behind the response as a WebRequestConfig.
 */
package dk.meldenia.coopplus.receipts.data

import auth.AuthServiceApiBuilder
import auth.OAuthScopes
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import errorhandling.ErrorResponseAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject
import okhttp3.ResponseBody
import receiptmodel.ReceiptPage
import remoteconfig.RemoteConfigRepository
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import serviceapi.ServiceApiBuilder
import serviceapi.WebServiceConfig
import serviceapi.toWebRequestConfig
import webrequest.WebRequestConfig

internal class ReceiptsWebService @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    authServiceApiBuilder: AuthServiceApiBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
) {

    /**
     * This is a hot stream of API instances. It connects to the config on the first subscription
     * and stays connected with autoConnect.
     */
    private val receipts: Observable<ReceiptsApi>

    init {
        // Common settings are applied once here: the error adapter and the "receipts" log
        // interceptor. ApiBuilderMapper then adds each emitted config.
        val baseApiBuilder= authServiceApiBuilder
            .withErrorAdapter(ErrorResponseAdapter())
            .withInterceptor(
                remoteLogInterceptorBuilder.buildFor("receipts"),
            )
        // With replay(1), later callers get the last built API at once. Before the first config
        // emission, calls wait. If the config completes without emitting, firstOrError fails with
        // NoSuchElementException.
        receipts = remoteConfigRepository
            .observeConfig("receipts")
            .map(ApiBuilderMapper(baseApiBuilder))
            .map(IdentityMapper<ReceiptsApi>())
            .replay(1)
            .autoConnect()
    }

    private class IdentityMapper<T> : Function<T, T> {
        @Throws(Exception::class)
        override fun apply(value: T): T {
            return value
        }
    }

    /**
     * Only transport failures count as Result errors, and they are rethrown so the Single fails.
     * An HTTP 404 still has a response and still yields a config. The method returns null when no
     * response is present.
     */
    private fun extractRequestConfig(result: Result<ResponseBody>): WebRequestConfig? {
        if (result.isError) {
            throw result.error()!!
        } else {
            return result.response()?.raw()?.request()?.toWebRequestConfig()
        }
    }

    private class ApiBuilderMapper(private val builder: ServiceApiBuilder)
        : Function<WebServiceConfig, ReceiptsApi> {
        @Throws(Exception::class)
        override fun apply(value: WebServiceConfig): ReceiptsApi = buildApi(value)

        private fun buildApi(config: WebServiceConfig): ReceiptsApi {
            return builder
                .withConfig(config)
                .buildForApi(ReceiptsApi::class.java)
        }
    }

    /**
     * The page value is sent as the limit query parameter. A null cursor is left out of the URL by
     * Retrofit.
     */
    fun listReceipts(page: Int, cursor: String?): Single<ReceiptPage> {
        return receipts
            .firstOrError()
            .flatMap(ReceiptPageMapper(page, cursor))
    }

    private class ReceiptPageMapper(
        private val page: Int,
        private val cursor: String?
    ): Function<ReceiptsApi, SingleSource<out ReceiptPage>> {
        override fun apply(api: ReceiptsApi): SingleSource<out ReceiptPage> {
            return api.fetchReceipts(page, cursor)
        }
    }

    /**
     * The result is the request that produced the receipt response, not the receipt content.
     */
    fun getReceipt(receiptId: String): Single<WebRequestConfig?> {
        return receipts
            .firstOrError()
            .flatMap(ReceiptFetchMapper(receiptId))
            .map(this::extractRequestConfig)
    }

    private class ReceiptFetchMapper(
        private val receiptId: String
    ): Function<ReceiptsApi, SingleSource<out Result<ResponseBody>>> {
        override fun apply(api: ReceiptsApi): SingleSource<out Result<ResponseBody>> {
            return api.fetchReceipt(receiptId)
        }
    }

    /**
     * Both calls carry an X-ActionName header and the offline_access scope annotation, which the
     * auth builder reads.
     */
    interface ReceiptsApi {
        @GET("v1/receipt/list")
        @Headers(
            "X-ActionName: getReceipts",
        )
        @OAuthScopes(scopes = ["offline_access"])
        fun fetchReceipts(
            @Query("limit") limit: Int,
            @Query("cursor") cursor: String?,
        ): Single<ReceiptPage>

        @GET("v1/receipt/{receiptId}")
        @Headers(
            "X-ActionName: getReceipt",
        )
        @OAuthScopes(scopes = ["offline_access"])
        fun fetchReceipt(
            @Path("receiptId") receiptId: String,
        ): Single<Result<ResponseBody>>
    }
}
