package app.core2

import io.reactivex.a0_2

interface NotificationTokenProvider {

    /**
     * Gives the token for this device as an a0_2.
     */
    fun fetchNotificationToken(): a0_2<NotificationToken>

}
