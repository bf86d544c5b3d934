/*
 * Fetches receipt lists and receipt detail requests through a Retrofit API rebuilt from the
 * "receipts" property. Both methods suspend for the latest service from a shared replayed stream
 * before calling it.
 */
package com.ixtafen.receipts.data

import javax.inject.Inject
import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import com.ixtafen.receipts.domain.ReceiptDetailsLoadException
import app.arch.rx.NamedApiErrorHandler
import network.toRequestInfo
import okhttp3.ResponseBody
import app.core2.UserPropertiesStore
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import receipt.ReceiptStatements
import kotlinx.coroutines.rx2.awaitFirst
import app.data.WebRequestConfig

class ReceiptsWebService @Inject constructor(
  remoteConfigRepository: UserPropertiesStore,
  authServiceApiBuilder: ApiClient,
  remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
) {
  /**
   * Both calls need the offline_access scope; the action name header labels each request.
   */
  interface ReceiptsApi {

    @GET("v1/receipt/{receiptId}")
    @OAuthScopes(scopes = ["offline_access"])
    @Headers("X-ActionName: getReceipt")
    suspend fun fetchReceipt(@Path("receiptId") receiptId: String?): Response<ResponseBody>

    @GET("v1/receipt/list")
    @OAuthScopes(scopes = ["offline_access"])
    @Headers("X-ActionName: getReceipts")
    suspend fun fetchReceipts(
      @Query("limit") limit: Int,
      @Query("cursor") cursor: String?
    ): ReceiptStatements
  }

  /**
   * Each emission of the property yields a newly configured service; replay(1).autoConnect()
   * subscribes upstream once, on first use, and hands every later caller the latest service.
   */
  private val apiObservable =
    authServiceApiBuilder
      .serviceApiBuilder()
      .withErrorDetector(NamedApiErrorHandler())
      .withInterceptor(interceptor = remoteLogInterceptorBuilder.buildFor("receipts"))
      .let { serviceBuilder ->
        remoteConfigRepository
          .observeProperty("receipts")
          .map { config -> serviceBuilder.withConfig(config).createService(ReceiptsApi::class.java) }
          .map { it }
          .replay(1)
          .autoConnect()
      }

  suspend fun fetchReceiptStatements(limit: Int, cursor: String?): ReceiptStatements {
    // awaitFirst suspends until the property has emitted at least once.
    return apiObservable.awaitFirst().fetchReceipts(limit, cursor)
  }

  suspend fun getReceiptDetailsWebRequestConfig(receiptId: String?): WebRequestConfig {
    val response = apiObservable.awaitFirst().fetchReceipt(receiptId)
    // Any non-2xx status throws instead of returning a config.
    if (!response.isSuccessful) {
      throw ReceiptDetailsLoadException()
    }
    // The config is built from the request OkHttp actually sent, not from the response body.
    return response.raw().request.toRequestInfo()
  }
}
