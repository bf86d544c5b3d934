package campaign

import app.coupons.Coupon
import app.di.providers.Store
import com.ixtafen.stores.domain.Chain

/**
 * The store and chain a coupon is for, as its stores and chains were filled from the stores
 * repository (app.coupons.mapWithStoreData): the first of each, or null when it has none.
 */
object CouponRelations {
    fun storeOf(coupon: Coupon<*>): Store? = coupon.stores.firstOrNull()

    fun chainOf(coupon: Coupon<*>): Chain? = coupon.chains.firstOrNull()
}
