/*
 * Retrofit declarations for the older member-scoped subscribe and unsubscribe calls, with the
 * member id placed in the URL path.
 */
package dk.meldenia.coopplus.core.notifications.legacy

import subscription.SubscriptionRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class LegacyNotificationsWebService {
    /**
     * Both calls return a Completable, so callers only learn success or failure.
     */
    interface MemberApi {
        @Headers("X-SecurityLevel: LOW")
        @POST("{memberId}/notifications/subscribe")
        fun subscribeToNotifications(
                @Path("memberId") memberId: String,
                @Body request: SubscriptionRequest
        ): Completable

        /**
         * The instance id is sent as the whole request body rather than as a field of an object.
         */
        @Headers("X-SecurityLevel: LOW")
        @POST("{memberId}/notifications/unsubscribe")
        fun unsubscribeFromNotifications(
                @Path("memberId") memberId: String,
                @Body instanceId: String
        ): Completable
    }
}
