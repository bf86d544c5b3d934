/*
 * Builds the navigation directions to the receipt details screen. The factory hides the private
 * data class, which supplies the action id and the arguments bundle, and startForResult defaults
 * to false.
 */
package app.receipt.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class ReceiptScreens {

    companion object {
        fun toReceiptDetails(receiptId: String, startForResult: Boolean = false): NavDirections =
            ToReceiptDetailsScreen(receiptId, startForResult)
    }

    private data class ToReceiptDetailsScreen(
        private val receiptId: String,
        private val startForResult: Boolean
    ) : NavDirections {

        override fun getActionId(): Int = ReceiptIds.tertiaryId

        /**
         * The destination reads the keys "receiptId" and "startForResult". A new Bundle is built
         * on every call.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                bundle.putString("receiptId", receiptId)
                bundle.putBoolean("startForResult", startForResult)
                return bundle
            }
    }
}
