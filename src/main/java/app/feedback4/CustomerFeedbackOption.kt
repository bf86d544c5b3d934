/*
 * Pairs a selectable feedback option text with its rating value.
 */
package app.feedback4

data class CustomerFeedbackOption(
        val option: String,
        val rating: Int)
