package app.di.service

import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Payment flow service callbacks interface.
 */
interface PaymentFlowCallbacks {

    fun getCurrentStep(): String

    fun getEvents(): Single<String>

    /**
     * Optional hooks default to no extras, no result and an already completed dismissal.
     */
    fun getExtras(): Bundle? = null

    fun onError(error: String)

    fun onCancel()

    fun getDismissal(): Completable = Completable.complete()

    fun retry()

    fun getResultBundle(): Bundle? = null

    fun dismiss()

}
