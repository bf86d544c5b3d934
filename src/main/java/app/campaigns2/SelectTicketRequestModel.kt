/*
 * Gson request body carrying a single campaignId field.
 */
package app.campaigns2

import com.google.gson.annotations.SerializedName

data class SelectTicketRequestModel(
    @SerializedName("campaignId")
    val campaignId: String
)
