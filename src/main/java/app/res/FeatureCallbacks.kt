package app.res

import android.os.Bundle
import bonus.BonusStatementItem
import io.reactivex.Completable

/**
 * What the account bonus history asks of the app that hosts it: a payment row opens the
 * payment's receipt (a screen of another feature), and the receipt's result comes back to the
 * history.
 */
interface FeatureCallbacks {

    /** Opens the receipt of the payment [item]; completes once the receipt screen is asked for. */
    fun onPaymentItemClicked(item: BonusStatementItem): Completable

    /**
     * What the receipt screen left for the history when it closed (an error result when the
     * receipt could not be shown), or null; read once.
     */
    fun getResultBundle(): Bundle?
}
