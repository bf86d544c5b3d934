/*
 * Names the two tabs of the offers overview in page order.
 */
package ro.quarevio.store.offers.overview

import androidx.annotation.Keep

@Keep
public enum class OffersTab {
    APP_COUPONS,
    MEMBER_OFFERS
}
