package content

import app.coupons.Campaign
import com.ixtafen.stores.domain.Chain

/**
 * Where a ticket's campaign sits in the ticket selection: the chain it is grouped under (its first
 * chain, as the stores repository filled them, app.coupons.mapWithStoreData), or null when it has none.
 */
object SlotPosition {
    fun getChain(campaign: Campaign<*>): Chain? = campaign.chains.firstOrNull()
}
