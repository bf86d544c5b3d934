/*
 * Builds navigation arguments for the receipt-details flow and the transition flow; each sets its
 * own start destination.
 */
package providers

import app.navigation3.ExtendedNavDirectionsArgs
import com.ixtafen.core.navigation.transitions.TransitionSettings
import injection.receipts.ReceiptDetailsArgs
import receiptnavigation.R

object ReceiptScreens {
    fun receiptScreen(
        receiptId: String,
        startForResult: Boolean,
    ): ExtendedNavDirectionsArgs {
        // The receipt id and the result flag travel as the bundle from ReceiptDetailsArgs.
        return ExtendedNavDirectionsArgs(
            args = ReceiptDetailsArgs(receiptId, startForResult).toBundle(),
            startDestination = R.id.receipt2FlowId,
        )
    }

    fun transitionScreen(
        transitionSettings: TransitionSettings?,
    ): ExtendedNavDirectionsArgs {
        // Passes no bundle; the transition settings may be null.
        return ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings,
            startDestination = R.id.transition2FlowId,
        )
    }
}
