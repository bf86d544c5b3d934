/*
 * Groups the campaigns assigned under one ticket, with assignment time and pick-up date.
 */
package app.coupons

import org.threeten.bp.Instant

data class Ticket<CampaignContentType>(
    val ticketId: String,
    val assignedAt: Instant,
    val dateToPickUp: Instant,
    val campaigns: List<Campaign<CampaignContentType>>
)
