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
        toAmount(AmountModel(amounts.currency, literal))
    }

    val price = toAmount(AmountModel(amounts.currency, amounts.price))

    val normalPricePerUnit = amounts.normalPricePerUnit?.let {
        toAmount(AmountModel(amounts.currency, it))
    }

    // Same null rule as normalPricePerUnit: a missing per-unit price is not converted.
    val pricePerUnit = amounts.pricePerUnit?.let {
        toAmount(AmountModel(amounts.currency, it))
    }

    // Coupon codes and tags are always empty here; missing store and chain ids become empty lists,
    // never null.
    return Campaign(
        campaignId = campaignId,
        campaignContent = parser.convert(this.campaignContent),
        normalPrice = normalPrice,
        price = price,
        normalPricePerUnit = normalPricePerUnit,
        pricePerUnit = pricePerUnit,
        discount = this.discount?.let { toDiscount(it) },
        storeIds = this.storeIds ?: emptyList(),
        couponCodes = emptyList(),
        chainIds = this.chainIds ?: emptyList(),
        tags = emptyList()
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
