/*
 * Declares Retrofit endpoints for a member's receipts, addressed by member id in the path.
 */
package com.ixtafen.receipts.data.coop

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CoopReceiptsWebService {
  interface ReceiptsApi {
    @GET("{memberId}/receipts")
    @Headers(
      "X-SecurityLevel: LOW",
      "X-ActionName: getReceipts"
    )
    /**
     * Paged by page number and size; the result is untyped.
     */
    suspend fun fetchReceipts(@Path("memberId") memberId: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Any

    @GET("{memberId}/receipts/{receiptId}")
    @Headers(
      "X-SecurityLevel: LOW",
      "X-ActionName: getReceipt"
    )
    /**
     * Returns the raw response, leaving status checks to the caller.
     */
    suspend fun fetchReceipt(@Path("memberId") memberId: String?, @Path("receiptId") receiptId: String?): Response<ResponseBody>
  }
}
