/*
 * Declares a Retrofit API, nested in an otherwise empty class, whose one GET call sends the
 * applications query plus two fixed headers.
 */
package com.ixtafen.core.uuid

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class UUIDWebService {

    internal interface UUIDApi {

        @Headers(
                "X-SecurityLevel: LOW",
                "X-ActionName: getApplicationKeys"
        )
        @GET("user/keys")
        fun fetchApplicationKeys(@Query("applications") type: String) : Single<Any>
    }
}
