package app.core2

import io.reactivex.Single

/**
 * Every call gives an Single that fails with NotImplementedError.
 */
class UnimplementedNotificationTokenProvider : NotificationTokenProvider {

    override fun fetchNotificationToken(): Single<NotificationToken> {
        return Single.error(NotImplementedError())
    }

}
