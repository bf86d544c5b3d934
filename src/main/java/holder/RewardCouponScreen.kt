package holder

import app.navigation3.BackStackResultHost

/**
 * Declares nothing of its own; all behavior comes from BackStackResultHost.
 */
class RewardCouponScreen: BackStackResultHost()
