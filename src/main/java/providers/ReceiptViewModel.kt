package providers

import javax.inject.Inject
import app.navigation3.BackStackResultHost
import receiptnavigation.ReceiptNavDirections

class ReceiptViewModel @Inject constructor(

) : BackStackResultHost() {

    /**
     * Navigates through the generated directions rather than ReceiptScreens, passing only the
     * receipt id.
     */
    fun openReceipt(receiptId: String) {
        val directions = ReceiptNavDirections.toReceiptDetails(receiptId)
        navigate(directions)
    }

}
