/*
 * Implements FeedbackRepository on top of a Retrofit feedback REST API. A service builder gets an
 * error detector and a logging interceptor, then creates a new service on each emission of the
 * "feedback" user property, and the newest service is cached for later callers. Each repository
 * method suspends in withApi until a service exists, calls one endpoint and unwraps the response
 * where needed.
 */
package com.ixtafen.customerfeedback.data.web

import javax.inject.Inject
import app.arch.rx.NamedApiErrorHandler
import app.core2.UserPropertiesStore
import app.feedback3.CustomerFeedbackModel
import feedback.CustomerFeedbackOptionsResponse
import feedback.CustomerFeedbackRecentResponse
import app.feedback3.CustomerFeedbackSimpleModel
import app.feedback3.FeedbackRepository
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import network2.ApiClient
import network2.OAuthScopes
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.coroutines.rx2.awaitFirst

class CustomerFeedbackWebServiceImpl @Inject constructor(
    remoteConfigRepository: UserPropertiesStore,
    authServiceApiBuilder: ApiClient,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) : FeedbackRepository {
    // Rebuilds the API whenever the remote "feedback" config changes; the latest instance is shared.
    private val apiProvider = authServiceApiBuilder
        .serviceApiBuilder()
        .withErrorDetector(NamedApiErrorHandler())
        .withInterceptor(remoteLogInterceptorBuilder.buildFor("feedback"))
        .let { builder ->
            remoteConfigRepository.observeProperty("feedback")
                .map { config -> builder.withConfig(config).createService(CustomerFeedbackApi::class.java) }
        }
        .replay(1)
        .autoConnect()

    /**
     * Suspends until the replayed stream has a service. The first caller subscribes, which
     * connects the stream, and later callers get the cached latest one at once. It then runs the
     * block with that service as receiver.
     */
    private suspend fun <T> withApi(block: suspend CustomerFeedbackApi.() -> T): T {
        return apiProvider.awaitFirst().block()
    }

    override suspend fun createFeedback(
        reference: String,
        storeId: String,
        chainId: String,
        rating: Int
    ) = withApi {
        // A new record goes out with no options chosen and state "Open"; the rest of the detail is
        // added later through saveFeedback.
        createFeedback(
            CustomerFeedbackModel(
                reference = reference,
                chainId = chainId,
                storeId = storeId,
                rating = rating,
                options = emptyList(),
                feedback = "",
                state = "Open"
            )
        )
    }

    override suspend fun getFeedbackItems() = withApi {
        // Asks for items from the last 7 days via the durationInDays query, then returns only the
        // items list from the response.
        getRecentItems(7)
    }.items

    override suspend fun saveFeedback(
        reference: String,
        rating: Int,
        options: List<String>,
        feedback: String,
        state: String
    ) = withApi {
        // chainId and storeId are not passed, so the PUT body carries the model's default values
        // for them.
        updateFeedback(
            CustomerFeedbackModel(
                reference = reference,
                rating = rating,
                options = options,
                feedback = feedback,
                state = state
            )
        )
    }

    override suspend fun deleteFeedback(reference: String) {
        return withApi {
            // The reference is sent as the receiptId query parameter.
            deleteFeedback(reference)
        }
    }

    override suspend fun getOptions(chainId: String) = withApi {
        // The chainId fills the path segment; only the options list of the response is returned.
        getOptions(chainId)
    }.options

    /**
     * Each endpoint requests the offline_access OAuth scope and tags the request with an
     * X-ActionName header named after the call.
     */
    interface CustomerFeedbackApi {
        @OAuthScopes("offline_access")
        @GET("v1/feedback/recent")
        @Headers("X-ActionName: getRecentItems")
        suspend fun getRecentItems(@Query("durationInDays") durationInDays: Int): CustomerFeedbackRecentResponse

        @OAuthScopes("offline_access")
        @GET("v1/feedback/options/{chainId}")
        @Headers("X-ActionName: getOptions")
        suspend fun getOptions(@Path("chainId") chainId: String): CustomerFeedbackOptionsResponse

        @OAuthScopes("offline_access")
        @POST("v1/feedback")
        @Headers("X-ActionName: createFeedback")
        suspend fun createFeedback(@Body request: CustomerFeedbackModel): CustomerFeedbackSimpleModel

        @OAuthScopes("offline_access")
        @PUT("v1/feedback")
        @Headers("X-ActionName: updateFeedback")
        suspend fun updateFeedback(@Body request: CustomerFeedbackModel): CustomerFeedbackSimpleModel

        @OAuthScopes("offline_access")
        @DELETE("v1/feedback")
        @Headers("X-ActionName: deleteFeedback")
        suspend fun deleteFeedback(@Query("receiptId") reference: String)
    }

    companion object {
    }
}
