/*
 * Pairs one feedback option string with a rating, read from JSON.
 */
package app.feedback3

import com.google.gson.annotations.SerializedName

data class CustomerFeedbackOptionModel(
    @SerializedName("option") val option: String,
    @SerializedName("rating") val rating: Int,
)
