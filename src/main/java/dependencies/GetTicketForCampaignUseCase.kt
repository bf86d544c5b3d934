package dependencies

import javax.inject.Inject
import coupons.api.CouponRepository

class GetTicketForCampaignUseCase @Inject constructor(
    private val couponsRepository: CouponRepository,
) {

    suspend fun getTicketForCampaign(
        ticketId: String,
        campaignId: String,
    ): String {
        // Returns the id of the selected coupon as is, with no checks on either id.
        return couponsRepository.selectTicket(ticketId, campaignId)
    }
}
