package app.campaigns2

import app.coupons.Campaign
import app.coupons.ContentConverter
import app.coupons.Ticket
import app.data.toAmount
import com.ixtafen.core.model.data.AmountModel

/**
 * Parses generic campaign, including content
 */
fun <T> CampaignModel.parseCampaign(parser: ContentConverter<T>): Campaign<T> {
    // All four amounts share one currency, so every AmountModel below is built with
    // amounts.currency.
    val amounts = prices

    // Absent normal price stays null rather than becoming a zero amount.
    val normalPrice = amounts.normalPrice?.let { literal ->
        AmountModel(amounts.currency, literal).toAmount()
    }

    val price = AmountModel(amounts.currency, amounts.price).toAmount()

    val normalPricePerUnit = amounts.normalPricePerUnit?.let {
        AmountModel(amounts.currency, it).toAmount()
    }

    // Same null rule as normalPricePerUnit: a missing per-unit price is not converted.
    val pricePerUnit = amounts.pricePerUnit?.let {
        AmountModel(amounts.currency, it).toAmount()
    }

    // Resolved stores and chains are always empty here (filled in later from their ids); missing
    // store and chain ids become empty lists, never null.
    return Campaign(
        campaignId = campaignId,
        campaignContent = parser.convert(this.campaignContent),
        normalPrice = normalPrice,
        price = price,
        normalPricePerUnit = normalPricePerUnit,
        pricePerUnit = pricePerUnit,
        discount = this.discount?.toDiscount(),
        storeIds = this.storeIds ?: emptyList(),
        stores = emptyList(),
        chainIds = this.chainIds ?: emptyList(),
        chains = emptyList()
    )
}

/** Parses list of generic campaigns, including content */
fun <T> List<CampaignModel>.parseCampaigns(parser: ContentConverter<T>): List<Campaign<T>> {
    // Order is kept and one failing campaign fails the whole list, since map does not skip
    // entries.
    return this.map { it.parseCampaign(parser) }
}

/** Parses a generic ticket, including content */
fun <T> TicketModel.parseTicket(parser: ContentConverter<T>): Ticket<T> {
    // Nested campaigns are parsed with the same converter as the ticket.
    return Ticket<T>(
        ticketId = ticketId,
        assignedAt = assignedAt,
        dateToPickUp = dateToPickUp,
        campaigns = campaigns.parseCampaigns(parser)
    )
}

/** Parses a list of generic tickets, including generic content */
fun <T> List<TicketModel>.parseTickets(parser: ContentConverter<T>): List<Ticket<T>> {
    // An empty list yields an empty list; order is preserved.
    return this.map { it.parseTicket(parser) }
}
