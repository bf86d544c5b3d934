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

    /** Opens the creation of the member's payment PIN; its result comes back through getCreatePinResultBundle. */
    fun openCreatePin(): Completable

    /** Goes on with the payment once the options screen's add-card step may proceed. */
    fun continuePayment()

    /** The result that the PIN creation screen left for the options screen, if any. */
    fun getCreatePinResultBundle(): Bundle?

}
