package dependencies

import coupons.api.CouponRepository

class GetTicketForCampaignUseCase(
    private val couponsRepository: CouponRepository,
) {

    suspend fun getTicketForCampaign(
        ticketId: String,
        campaignId: String,
    ): String {
        // Returns the repository's code string as is, with no checks on either id.
        return couponsRepository.fetchTicketCode(ticketId, campaignId)
    }
}
