/*
 * Retrofit interface for receipt endpoints scoped to a member id. Both requests send low
 * security-level and action-name headers. The list is paged by page and pageSize, and a single
 * receipt comes wrapped in Result.
 */
package dk.meldenia.coopplus.receipts.data.coop

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ReceiptsApi {
    @GET("{memberId}/receipts")
    @Headers(
        "X-SecurityLevel: LOW",
        "X-ActionName: getReceipts",
    )
    fun fetchReceipts(
        @Path("memberId") memberId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<Any>

    @GET("{memberId}/receipts/{receiptId}")
    @Headers(
        "X-SecurityLevel: LOW",
        "X-ActionName: getReceipt",
    )
    fun fetchReceipt(
        @Path("memberId") memberId: String,
        @Path("receiptId") receiptId: String,
    ): Single<Result<ResponseBody>>
}
