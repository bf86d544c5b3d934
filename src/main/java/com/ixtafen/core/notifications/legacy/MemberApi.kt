/*
 * Declares Retrofit calls that subscribe or unsubscribe a member's device for notifications, each
 * completing without a value.
 */
package com.ixtafen.core.notifications.legacy

import io.reactivex.Completable
import app.notification.LegacyNotificationTokenModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MemberApi {

    @Headers("X-SecurityLevel: LOW")
    @POST("{memberId}/notifications/subscribe")
    fun subscribe(
        @Path("memberId") memberId: String,
        @Body token: LegacyNotificationTokenModel
    ): Completable

    /**
     * Unlike subscribe, this request sends the bare device token string as its body rather than a
     * token model.
     */
    @Headers("X-SecurityLevel: LOW")
    @POST("{memberId}/notifications/unsubscribe")
    fun unsubscribe(
        @Path("memberId") memberId: String,
        @Body deviceToken: String
    ): Completable
}
