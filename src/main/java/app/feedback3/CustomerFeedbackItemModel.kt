/*
 * Holds one stored feedback entry read from JSON by Gson, where receiptId maps to reference and
 * message maps to feedback.
 */
package app.feedback3

import com.google.gson.annotations.SerializedName

data class CustomerFeedbackItemModel(
    @SerializedName("receiptId") val reference: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("options") val options: List<String>?,
    @SerializedName("message") val feedback: String,
    @SerializedName("thankYouMessage") val thankYouMessage: String?,
    @SerializedName("state") val state: String,
)
