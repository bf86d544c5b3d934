/*
 * Defines the tracking pages for the receipt list and receipt details screens, each pairing an id
 * with a display title.
 */
package app.receipt.navigation

import app.menu.model.TrackingPage

object ReceiptScreenDefinitions {
    
    /**
     * Define tracking pages for Receipt screens.
     */
    val receiptListScreen = TrackingPage(
        id = "receipt_list",
        title = "Kvitteringer"
    )
    
    val receiptDetailsScreen = TrackingPage(
        id = "receipt_details",
        title = "Kvittering"
    )
}
