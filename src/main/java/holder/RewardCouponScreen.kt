package holder

import app.di.AppScope
import app.navigation3.BackStackResultHost
import javax.inject.Inject

/**
 * Declares nothing of its own; all behavior comes from BackStackResultHost. The games graph's
 * navigator (NavGraphHost), one for the app, so that the game screen's view model and the
 * dashboard's host share it.
 */
@AppScope
class RewardCouponScreen @Inject constructor() : BackStackResultHost()
