/*
 * Activates a coupon by id, returning the repository's Completable unchanged for callers to
 * subscribe to.
 */
package coupon

import javax.inject.Inject
import coupons.api.CouponRepository
import io.reactivex.Completable

public class CouponActivator @Inject constructor(
    private val repository: CouponRepository,
) {

    public fun activate(couponId: String): Completable = repository.activateCoupon(couponId)
}
