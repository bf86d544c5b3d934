/*
 * A registrar that does no network work: register emits an empty string, unregister just
 * completes, and both subscribe on the io scheduler.
 */
package app.notification2

import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NoOpNotificationRegistrar @Inject constructor() : NotificationRegistrar {
    override fun register(): Single<String> =
        Single.just("").subscribeOn(Schedulers.io())

    override fun unregister(): Completable =
        Completable.complete().subscribeOn(Schedulers.io())
}
