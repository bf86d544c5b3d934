package app.core2

import io.reactivex.Single

interface NotificationTokenProvider {

    /**
     * Gives the token for this device as an a0_2.
     */
    fun fetchNotificationToken(): Single<NotificationToken>

}
