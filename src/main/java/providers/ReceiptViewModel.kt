package providers

import app.di.AppScope
import javax.inject.Inject
import app.navigation3.BackStackResultHost
import app.receipt.navigation.ReceiptScreens

@AppScope
class ReceiptViewModel @Inject constructor(

) : BackStackResultHost() {

    /**
     * Navigates through the generated directions rather than ReceiptScreens, passing only the
     * receipt id.
     */
    fun openReceipt(receiptId: String) {
        val directions = ReceiptScreens.toReceiptDetails(receiptId)
        navigate(directions)
    }

    /** Pops the back stack; false when there was nothing to pop. */
    fun navigateBack(): Boolean = isPoppingBackStack

}
