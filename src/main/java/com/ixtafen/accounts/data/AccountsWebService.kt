/*
 * Retrofit declaration that fetches a member's accounts with a GET on memberId/accounts, relative
 * to the base URL and with two fixed headers, emitting one AccountData.
 */
package com.ixtafen.accounts.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AccountsWebService {

    interface AccountsApi {

        @GET("{memberId}/accounts")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccounts")
        fun fetchMemberAccountData(
                @Path("memberId") memberId: String
        ): Single<AccountData>
    }
}
