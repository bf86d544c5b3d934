/*
 * Sends one "feedback_rating_initiated" tracking event that carries the rating as text and the
 * receipt id.
 */
package app.feedback

import app.menu.model.AnalyticsEvent
import app.menu.model.TrackingManager

fun TrackingManager.logFeedbackRating(receiptId: String, ratingValue: Int) {
    trackEvent(
        AnalyticsEvent("feedback_rating_initiated"),
        mapOf(
            "feedback_rating" to ratingValue.toString(),
            "receipt_id" to receiptId
        )
    )
}
