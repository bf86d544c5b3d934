/*
 * Registers and unregisters the push token through the registrar from PushDependencies, after
 * checking login, connectivity and, for registration only, the notifications preference. A failed
 * check becomes an error stream instead of a thrown exception, and the work is subscribed on the
 * io scheduler. The latest token sits in a relay that starts at NO_TOKEN and is reset to it on
 * unregister. setNotificationsEnabled writes the preference first and restores it if the resulting
 * call fails.
 */
package app.injection.auth

import javax.inject.Inject
import app.notification2.NotificationRegistrar
import app.notifications.NotificationStore
import app.push.PushDependencies
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.services.NetworkManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.AppLogger

class PushTokenRegistrar @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val networkManager: NetworkManager,
    private val notificationPreferences: NotificationStore
) {
    /**
     * BehaviorRelay replays its latest value, so a new subscriber gets the current token or
     * NO_TOKEN at once.
     */
    private val tokenRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(NO_TOKEN)

    /**
     * Read on every access, so it is null whenever PushDependencies has no instance.
     */
    private val tokenManager: NotificationRegistrar?
        get() = PushDependencies.instance()?.analytics

    val tokenObservable: Observable<String>
        get() = tokenRelay.hide()

    fun registerPushToken() {
        // Errors are only logged here, not passed back to the caller.
        registerTokenCompletable().subscribe(
            this::logRegisterSuccess,
            { error -> logRegisterError(error) })
    }

    fun registerTokenCompletable(): Completable {
        // Checks run in order, so the first failure decides the error; logged out and offline
        // reports the login error.
        return when {
            !authenticationManager.isTokenValid() -> Single.error(RuntimeException("Unable to register push token - user is not logged in"))
            !areNotificationsEnabled() -> Single.error(RuntimeException("Unable to register push token notifications disabled"))
            !networkManager.isConnected() -> Single.error(NetworkException("Attempt to register push token without internet connection"))
            else -> {
                val tokenManager1 = tokenManager
                // A missing registrar becomes an error, so the result is always a Single.
                tokenManager1?.register() ?: Single.error(RuntimeException("NotificationTokenManager == null"))
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnSuccess { this.storeToken(it) }
            .ignoreElement()
    }

    fun unregisterPushToken(clearSettings: Boolean = false): Completable {
        // Unlike registration, this does not check the notifications preference, so it still runs
        // after they are disabled.
        return when {
            !authenticationManager.isTokenValid() -> Completable.error(RuntimeException("Unable to unregister push token - user is not logged in"))
            !networkManager.isConnected() -> Completable.error(NetworkException("Attempt to unregister push token without internet connection"))
            else -> {
                val tokenManager1 = tokenManager
                tokenManager1?.unregister() ?: Completable.error(RuntimeException("NotificationTokenManager == null"))
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnComplete { this.clearStoredToken(clearSettings) }
    }

    fun setNotificationsEnabled(enable: Boolean): Completable {
        val oldValue = areNotificationsEnabled()
        notificationPreferences.notificationsEnabled = enable
        // The checks in registerTokenCompletable run when it is called, not on subscribe, so the
        // preference must already hold the new value here.
        val registerOrUnregister = if (enable) registerTokenCompletable() else unregisterPushToken(false)
        return registerOrUnregister.doOnError { restoreNotificationsEnabled(oldValue, it) }
    }

    fun areNotificationsEnabled(): Boolean {
        return notificationPreferences.notificationsEnabled
    }

    private fun storeToken(token: String) {
        AppLogger.log("registerTokenCompletable: $token")
        tokenRelay.accept(token)
    }

    private fun clearStoredToken(clearNotificationRegistration: Boolean) {
        // Stored registration is cleared only on request; the relay is always reset.
        if (clearNotificationRegistration) {
            notificationPreferences.clearRegistration()
        }
        tokenRelay.accept(NO_TOKEN)
    }

    private fun logRegisterSuccess() {
        AppLogger.log("Register notification token completed")
    }

    private fun logRegisterError(e: Throwable) {
        AppLogger.error(e, "Register notification token error")
    }

    private fun restoreNotificationsEnabled(oldValue: Boolean, error: Throwable) {
        notificationPreferences.notificationsEnabled = oldValue
    }

    companion object {
        private const val NO_TOKEN = ""
    }
}
