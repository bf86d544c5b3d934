/*
 * Registers the device's push token with a notifications web service and records the registration
 * in NotificationStore. register zips the token with the instance id. It sends a subscription only
 * when the stored token differs or the last registration is older than the refresh interval, then
 * emits the stored device token. unregister unsubscribes the stored instance id, skips the network
 * call when that id is empty, and clears the stored registration on success.
 */
package app.notification2

import app.core2.IdProvider
import app.core2.NotificationToken
import app.core2.NotificationTokenProvider
import app.notifications.NotificationStore
import app.notifications3.toNotificationTokenInfo
import com.ixtafen.core.notifications.web.NotificationsWebService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant
import timber.log.Timber
import javax.inject.Inject

class DefaultNotificationRegistrar @Inject constructor(
    private val notificationTokenProvider: NotificationTokenProvider,
    private val instanceIdProvider: IdProvider,
    private val preferences: NotificationStore,
    private val webService: NotificationsWebService
) : NotificationRegistrar {

    override fun register(): Single<String> =
            getNotificationTokenInfo()
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable { registerIfNeeded(it) }
                    .andThen(Single.defer { Single.just(preferences.deviceToken) })

    override fun unregister(): Completable {
        val instanceId = preferences.instanceId
        // With no stored instance id there is nothing to unsubscribe, but onUnregistered still
        // runs and clears the stored data.
        val completable = if (instanceId.isEmpty()) {
            Completable.complete()
        } else {
            webService.unsubscribe2(instanceId)
        }
        return completable
                .subscribeOn(Schedulers.io())
                .doOnComplete {
                    onUnregistered(instanceId)
                }
    }

    private fun registerIfNeeded(notificationTokenInfo: NotificationTokenInfo): Completable {
        val tokenRefreshed = preferences.deviceToken != extractDeviceToken(notificationTokenInfo)
        // On a non-staging build the interval is 15 minutes, so a registration saved at 10:00 is
        // sent again by the first register call after 10:15.
        val refreshTimeout = preferences.tokenRegisteredAt.isBefore(Instant.now().minus(getRefreshInterval()))
        return if (tokenRefreshed || refreshTimeout) {
            sendRegistration(notificationTokenInfo)
        } else {
            Completable.complete()
        }
    }

    private fun getNotificationTokenInfo(): Single<NotificationTokenInfo> {
        // Both sources must succeed, and an error from either one fails register before any
        // request is sent.
        return Single.zip(
                notificationTokenProvider.fetchNotificationToken(),
                instanceIdProvider.id,
                BiFunction { notificationToken: NotificationToken, instanceId: String -> createTokenInfo(notificationToken, instanceId) }
        )
    }

    private fun sendRegistration(notificationTokenInfo: NotificationTokenInfo): Completable {
        return webService
                .subscribe2(notificationTokenInfo.toNotificationTokenInfo())
                .subscribeOn(Schedulers.io())
                .doOnComplete { saveRegistration(notificationTokenInfo) }
    }

    private fun saveRegistration(notificationTokenInfo: NotificationTokenInfo) {
        preferences.deviceToken = extractDeviceToken(notificationTokenInfo)
        preferences.instanceId = notificationTokenInfo.instanceId

        val now = Instant.now()
        preferences.tokenRegisteredAt = now
    }

    private fun onUnregistered(instanceId: String) {
        Timber.i("Successfully unsubscribed installation id: %s", instanceId)
        preferences.clearRegistration()
    }

    private fun extractDeviceToken(notificationTokenInfo: NotificationTokenInfo): String {
        return notificationTokenInfo.notificationToken.deviceToken
    }

    private fun createTokenInfo(notificationToken: NotificationToken, instanceId: String): NotificationTokenInfo {
        return NotificationTokenInfo(notificationToken, instanceId)
    }
}
