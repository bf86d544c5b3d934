/*
 * Stands in for the notifications API: subscribe and unsubscribe ignore their arguments and return
 * an already completed Completable.
 */
package app.notifications3

import com.ixtafen.core.notifications.web.NotificationsWebService
import io.reactivex.Completable

class MockNotificationsApi : NotificationsWebService.NotificationsApi {

    override fun subscribe(notificationTokenInfo: NotificationTokenInfoModel): Completable {
        return Completable.complete()
    }

    override fun unsubscribe(instanceId: String): Completable {
        return Completable.complete()
    }
}
