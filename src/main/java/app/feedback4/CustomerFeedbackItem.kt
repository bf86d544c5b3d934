/*
 * Holds one feedback record, with optional thank-you text and closed flag.
 */
package app.feedback4

data class CustomerFeedbackItem(
        val reference: String,
        val rating: Int,
        val optionsChecked: List<String>,
        val feedback: String,
        val thankYouMessage: String?,
        val isClosed:Boolean)
