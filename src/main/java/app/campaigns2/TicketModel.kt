/*
 * Gson-mapped ticket holding its assignment and pickup instants as threeten Instant values and the
 * raw campaign models it contains.
 */
package app.campaigns2

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class TicketModel(
    @SerializedName("ticketId")
    val ticketId: String,
    @SerializedName("assignedAt")
    val assignedAt: Instant,
    @SerializedName("dateToPickUp")
    val dateToPickUp: Instant,
    @SerializedName("campaigns")
    val campaigns: List<CampaignModel>
)
