/*
 * Builds the coupon and game campaign type lists, checking feature availability on each call so
 * results follow the current FeatureAccess state.
 */
package app.money

import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.games.GamesFeature
import com.ixtafen.tellenia.domain.TelleNiaFeature
import feature.access.FeatureAccess
import ro.quarevio.store.PreferredStoreOffersFeature

/**
 * APP_COUPON is always present and first; PREFERRED_STORE follows only when that feature is
 * available.
 */
fun getCouponCampaignTypes(featureManager: FeatureAccess): List<CampaignType> {
    return buildList {
        add(CampaignType.APP_COUPON)
        if (featureManager.isAvailable(PreferredStoreOffersFeature)) {
            add(CampaignType.PREFERRED_STORE)
        }
    }
}

/**
 * The list is empty when neither feature is available; with both, GAME comes before STAMP_CARD.
 */
fun getGameCampaignTypes(featureManager: FeatureAccess): List<CampaignType> {
    return buildList {
        if (featureManager.isAvailable(GamesFeature)) {
            add(CampaignType.GAME)
        }
        if (featureManager.isAvailable(TelleNiaFeature)) {
            add(CampaignType.STAMP_CARD)
        }
    }
}
