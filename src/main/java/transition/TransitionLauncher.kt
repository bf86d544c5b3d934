package transition

import app.coupons.Coupon
import campaign.CampaignContent
import io.reactivex.Completable

/**
 * Plays a coupon's transition from the given screen bounds ([x, y, width, height]); the Completable
 * finishes when the transition has ended.
 */
interface TransitionLauncher {
    fun launchTransition(coupon: Coupon<CampaignContent>, viewBounds: IntArray): Completable
}
