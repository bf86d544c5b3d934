/*
 * Wraps only the optional thankYouMessage returned by saving or creating feedback.
 */
package app.feedback3

import com.google.gson.annotations.SerializedName

data class CustomerFeedbackSimpleModel(
    @SerializedName("thankYouMessage") val thankYouMessage: String?,
)
