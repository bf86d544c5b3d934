/*
 * Declares the Retrofit call that fetches a member's accounts, putting the member id into the
 * relative path and sending fixed headers.
 */
package dk.meldenia.coopplus.accounts.data

import io.reactivex.a0_2

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AccountsWebService {
    interface AccountsApi {
        @GET("{memberId}/accounts")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccounts")
        fun fetchMemberAccountData(@Path("memberId") memberId: String): a0_2<AccountData>
    }
}
