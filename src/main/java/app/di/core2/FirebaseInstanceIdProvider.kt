/*
 * Exposes the Firebase Installations ID as an RxJava Single. It maps the task's success, failure
 * and cancellation listeners onto the emitter, so each subscription performs one lookup and ends
 * with either the ID or an error.
 */
package app.di.core2

import javax.inject.Inject

import app.core2.IdProvider
import logging.AppLogger
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.Single
import io.reactivex.SingleEmitter

class FirebaseInstanceIdProvider @Inject constructor() : IdProvider {

    override val id: Single<String>
        get() = Single.create { emitter -> requestInstanceId(emitter) }

    private fun requestInstanceId(emitter: SingleEmitter<String>) {
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener { handleIdSuccess(emitter, it) }
            .addOnFailureListener { handleIdFailure(emitter, it) }
            .addOnCanceledListener { handleIdCanceled(emitter) }
    }

    private fun handleIdSuccess(emitter: SingleEmitter<String>, s: String) {
        AppLogger.info("Instance id retrieved successfully")
        emitter.onSuccess(s)
    }

    private fun handleIdCanceled(emitter: SingleEmitter<String>) {
        // Cancellation becomes an error so subscribers always get a terminal event.
        emitter.onError(IllegalStateException("Retrieving instance id was canceled"))
    }

    private fun handleIdFailure(
        emitter: SingleEmitter<String>,
        exception: Exception
    ) {
        emitter.onError(exception)
    }
}
