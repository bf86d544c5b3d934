/*
 * Supplies the device's HMS anonymous application id as an RxJava Single for IdProvider. Nothing
 * runs until someone subscribes. Each access of id builds a new Single, and each subscription
 * starts a fresh asynchronous AAID task whose success, failure or cancellation is passed to the
 * emitter.
 */
package app.di.platform

import javax.inject.Inject

import android.content.Context
import app.core2.IdProvider
import logging.AppLogger
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.aaid.entity.AAIDResult
import io.reactivex.Single
import io.reactivex.SingleEmitter

class HuaweiInstanceIdProvider @Inject constructor(
    private val context: Context
) : IdProvider {

    private fun subscribeInstanceId(emitter: SingleEmitter<String>) {
        HmsInstanceId.getInstance(context)
            .aaid
            .addOnSuccessListener { s -> onAaidResult(emitter, s) }
            .addOnFailureListener { e -> emitter.onError(e) }
            .addOnCanceledListener { emitter.onError(IllegalStateException("Retrieving instance id was canceled")) }
    }

    private fun onAaidResult(emitter: SingleEmitter<String>, result: AAIDResult) {
        val token = result.id
        // An empty id counts as a failure, so subscribers only ever receive a non-empty string.
        if (token.isNotEmpty()) {
            AppLogger.info("Instance id retrieved successfully")
            emitter.onSuccess(token)
        } else {
            emitter.onError(RuntimeException("Error while trying to retrieve instance id"))
        }
    }

    override val id: Single<String>
        get() = Single.create { subscribeInstanceId(it) }
}
