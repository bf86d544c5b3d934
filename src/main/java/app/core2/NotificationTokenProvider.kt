package app.core2

import io.reactivex.Single

interface NotificationTokenProvider {

    /**
     * Gives the token for this device as an Single.
     */
    fun fetchNotificationToken(): Single<NotificationToken>

}
