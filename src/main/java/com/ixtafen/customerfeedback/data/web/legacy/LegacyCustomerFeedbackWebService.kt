/*
 * Declares the customer feedback HTTP endpoints as Retrofit suspend functions, each with a verb, a
 * path relative to the base URL and fixed headers. Every call sends X-SecurityLevel LOW and an
 * X-ActionName header, and carries an OAuthScopes annotation naming offline_access. Create (POST)
 * and update (PUT) use the same path and the same body model, and both return the simple model.
 * Options and recent items are read with GET and query parameters.
 */
package com.ixtafen.customerfeedback.data.web.legacy

import app.feedback3.CustomerFeedbackModel
import app.feedback3.CustomerFeedbackSimpleModel
import feedback.CustomerFeedbackOptionsResponse
import feedback.CustomerFeedbackRecentResponse
import network2.OAuthScopes
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface LegacyCustomerFeedbackWebService {

    /**
     * Only this nested interface declares endpoints; the outer interface has no members of its
     * own.
     */
    interface CustomerFeedbackApi {

        /**
         * Each X-ActionName value is a literal that repeats its method's name, so renaming a
         * method leaves the header unchanged.
         */
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getOptions"
        )
        @OAuthScopes("offline_access")
        @GET("CustomerFeedback/options")
        suspend fun getOptions(
            @Query("chainName") chainName: String,
        ): CustomerFeedbackOptionsResponse

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: updateFeedback"
        )
        @OAuthScopes("offline_access")
        @PUT("CustomerFeedback")
        suspend fun updateFeedback(
            @Body request: CustomerFeedbackModel,
        ): CustomerFeedbackSimpleModel

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: createFeedback"
        )
        @OAuthScopes("offline_access")
        @POST("CustomerFeedback")
        suspend fun createFeedback(
            @Body request: CustomerFeedbackModel,
        ): CustomerFeedbackSimpleModel

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: deleteFeedback"
        )
        @OAuthScopes("offline_access")
        @DELETE("CustomerFeedback")
        suspend fun deleteFeedback(
            @Query("receiptId") reference: String,
        )

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getRecentItems"
        )
        @OAuthScopes("offline_access")
        @GET("CustomerFeedback/recent")
        suspend fun getRecentItems(
            @Query("durationInDays") durationInDays: Int,
        ): CustomerFeedbackRecentResponse
    }
}
