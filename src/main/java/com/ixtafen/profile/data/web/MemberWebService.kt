/*
 * Reads and updates the member's selected store through a Retrofit service rebuilt whenever the
 * remote "member" configuration emits. The latest service is cached and shared. Both public
 * suspend functions go through withApi, which takes that service and runs one request.
 */
package com.ixtafen.profile.data.web

import app.arch.rx.NamedApiErrorHandler
import app.core2.UserPropertiesStore
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import io.reactivex.Observable
import kotlinx.coroutines.rx2.awaitFirst
import member.SelectedStore
import network2.ApiClient
import network2.OAuthScopes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import javax.inject.Inject

class MemberWebService @Inject constructor(
        remoteConfigRepository: UserPropertiesStore,
        authServiceApiBuilder :  ApiClient,
        remoteLogInterceptorBuilder : RemoteLogInterceptorBuilder

) {
        companion object

        private val apiProvider : Observable<MembersApi>



        init {
                // Shared by every configuration; errors go through NamedApiErrorHandler and
                // requests pass the interceptor built for "member".
                val apiBuilder = authServiceApiBuilder.serviceApiBuilder()
                        .withErrorDetector(NamedApiErrorHandler())
                        .withInterceptor(remoteLogInterceptorBuilder.buildFor("member"))

                // replay(1).autoConnect() caches the newest service and starts observing the
                // property on the first subscription.
                apiProvider = remoteConfigRepository.observeProperty("member")
                        .map { config -> apiBuilder.withConfig(config).createService(MembersApi::class.java) }
                        .map { it }
                        .replay(1).autoConnect()
        }



        suspend fun fetchSelectedStore(): SelectedStore = withApi { it.getSelectedStore() }

        /**
         * Wraps the raw id in a SelectedStore, which becomes the PUT body.
         */
        suspend fun updateSelectedStore(storeId: String): Unit = withApi { it.updateSelectedStore(SelectedStore(storeId)) }

        /**
         * Suspends until a service is available. awaitFirst throws NoSuchElementException if the
         * stream completes without one.
         */
        private suspend fun <T> withApi(block: suspend (MembersApi) -> T): T = block(apiProvider.awaitFirst())

        interface MembersApi {
                @OAuthScopes(scopes = ["profile", "offline_access"])
                @GET("v1/members")
                @Headers("X-ActionName: getSelectedStore")
                suspend fun getSelectedStore(): SelectedStore

                @OAuthScopes(scopes = ["profile", "offline_access"])
                @PUT("v1/members/selected-store")
                @Headers("X-ActionName: updateSelectedStore")
                suspend fun updateSelectedStore(@Body selectedStoreId: SelectedStore)
        }
}
