/*
 * Declares the member-scoped form of the four legacy voucher calls, listing available vouchers and
 * opening, activating or deactivating one. Every request puts the member id in the path and the
 * loyalty scheme in the loyaltyscheme query parameter, and it carries the LOW security-level
 * header with an action name. The outer class holds no state, and all responses are typed as Any.
 */
package com.ixtafen.vouchers.data.legacy.webservice

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class LegacyCoopDkVouchersWebServiceImpl {

    interface VouchersApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAvailableVouchers")
        @GET("{memberId}/vouchers/available")
        suspend fun getAvailableVouchers(
                @Path("memberId") memberId: String,
                @Query("loyaltyscheme") loyaltyScheme: String
        ): List<Any>

        /**
         * With memberId "m1", voucherId 5 and loyaltyScheme "x", this posts to
         * m1/vouchers/5/open?loyaltyscheme=x, resolved against the base URL since the path has no
         * leading slash.
         */
        @Headers("X-SecurityLevel: LOW", "X-ActionName: openVoucher")
        @POST("{memberId}/vouchers/{voucherId}/open")
        suspend fun openVoucher(
                @Path("memberId") memberId: String,
                @Path("voucherId") voucherId: Long,
                @Query("loyaltyscheme") loyaltyScheme: String
        ): Any

        @Headers("X-SecurityLevel: LOW", "X-ActionName: activateVoucher")
        @POST("{memberId}/vouchers/{voucherId}/activate")
        suspend fun activateVoucher(
                @Path("memberId") memberId: String,
                @Path("voucherId") voucherId: Long,
                @Query("loyaltyscheme") loyaltyScheme: String
        ): Any

        @Headers("X-SecurityLevel: LOW", "X-ActionName: deactivateVoucher")
        @POST("{memberId}/vouchers/{voucherId}/deactivate")
        suspend fun deactivateVoucher(
                @Path("memberId") memberId: String,
                @Path("voucherId") voucherId: Long,
                @Query("loyaltyscheme") loyaltyScheme: String
        ): Any
    }
}
