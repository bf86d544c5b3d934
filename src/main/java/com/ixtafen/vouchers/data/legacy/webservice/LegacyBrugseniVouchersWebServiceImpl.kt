/*
 * Declares a Retrofit interface for the older voucher endpoints: list the available vouchers, or
 * open, activate or deactivate one by its numeric id. The outer class holds no state and only
 * groups the interface. Every response is typed as Any, so this interface fixes no shape for the
 * returned bodies.
 */
package com.ixtafen.vouchers.data.legacy.webservice

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class LegacyBrugseniVouchersWebServiceImpl {

    interface VouchersApi {

        /**
         * Each call sends the same LOW security-level header plus an action name that matches the
         * method.
         */
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAvailableVouchers")
        @GET("vouchers/available")
        suspend fun getAvailableVouchers(): List<Any>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: openVoucher")
        @POST("vouchers/{voucherId}/open")
        suspend fun openVoucher(@Path("voucherId") voucherId: Long): Any

        @Headers("X-SecurityLevel: LOW", "X-ActionName: activateVoucher")
        @POST("vouchers/{voucherId}/activate")
        suspend fun activateVoucher(@Path("voucherId") voucherId: Long): Any

        @Headers("X-SecurityLevel: LOW", "X-ActionName: deactivateVoucher")
        @POST("vouchers/{voucherId}/deactivate")
        suspend fun deactivateVoucher(@Path("voucherId") voucherId: Long): Any
    }
}
