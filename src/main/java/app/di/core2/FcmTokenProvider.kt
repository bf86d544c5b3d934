/*
 * Wraps the asynchronous Firebase Messaging token request in an RxJava Single that emits a
 * NotificationToken tagged "fcm". Each subscription starts a fresh request. The success, failure
 * and cancellation listeners each end the Single through the same emitter.
 */
package app.di.core2

import javax.inject.Inject

import app.core2.NotificationToken
import app.core2.NotificationTokenProvider
import logging.AppLogger
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter

class FcmTokenProvider @Inject constructor() : NotificationTokenProvider {

    override fun fetchNotificationToken(): Single<NotificationToken> =
        Single.create { emitter -> requestToken(emitter) }

    private fun requestToken(emitter: SingleEmitter<NotificationToken>) {
        FirebaseMessaging.getInstance().token
            .addOnFailureListener { handleTokenFailure(emitter, it) }
            .addOnSuccessListener { handleTokenSuccess(emitter, it) }
            .addOnCanceledListener { handleTokenCanceled(emitter) }
    }

    private fun handleTokenCanceled(emitter: SingleEmitter<NotificationToken>) {
        // Cancellation is turned into an error so that the Single still terminates instead of
        // never emitting.
        emitter.onError(IllegalStateException("Retrieving token was canceled"))
    }

    private fun handleTokenSuccess(emitter: SingleEmitter<NotificationToken>, it: String) {
        AppLogger.info("Token retrieved successfully")
        // The second argument marks the token as coming from Firebase Messaging.
        emitter.onSuccess(NotificationToken(it, "fcm"))
    }

    private fun handleTokenFailure(
        emitter: SingleEmitter<NotificationToken>,
        exception: Exception
    ) {
        emitter.onError(exception)
    }
}
