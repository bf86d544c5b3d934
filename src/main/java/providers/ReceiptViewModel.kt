package providers

import javax.inject.Inject
import app.navigation3.BackStackResultHost
import app.receipt.navigation.ReceiptScreens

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

}
