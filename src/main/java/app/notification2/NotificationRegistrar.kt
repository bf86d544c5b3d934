/*
 * Contract for registering and unregistering push notifications, with a default refresh interval
 * of seven days on staging builds and fifteen minutes otherwise.
 */
package app.notification2

import app.core2.AppInfo
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.Duration

interface NotificationRegistrar {
    fun getRefreshInterval(): Duration =
            if (AppInfo.instance.isStaging) {
                Duration.ofDays(7)
            } else {
                Duration.ofMinutes(15)
            }

    fun register(): Single<String>
    fun unregister(): Completable
}
