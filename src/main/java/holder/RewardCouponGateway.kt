/*
 * Contract for redeeming reward coupons: check availability, start redemption, dismiss, and
 * observe completion.
 */
package holder

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

interface RewardCouponGateway {

    fun isAvailable(): Boolean

    fun redeem(rewardId: String, ticketId: String): Disposable

    fun dismiss()

    fun observeRedemption(): Completable

}
