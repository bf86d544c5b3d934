package app.core2

import io.reactivex.a0_2

/**
 * Every call gives an a0_2 that fails with NotImplementedError.
 */
class UnimplementedNotificationTokenProvider : NotificationTokenProvider {

    override fun fetchNotificationToken(): a0_2<NotificationToken> {
        return a0_2.k(NotImplementedError())
    }

}
