package feedbackfeature

import ro.quarevio.store.R

/**
 * Texts of the customer feedback view: the status line while feedback is open, and after it is
 * closed when the server sent no thank-you message.
 */
object StringIds {
    @JvmField val activeStatusText = R.string.customer_feedback_status_active
    @JvmField val closedStatusText = R.string.customer_feedback_status_closed
}
