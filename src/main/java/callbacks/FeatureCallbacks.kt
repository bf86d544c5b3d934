package callbacks

import auth.AuthCallbacks
import auth.AuthDependencies
import javax.inject.Inject

/**
 * The app's implementation of the callbacks that features hand back to it.
 */
class FeatureCallbacks @Inject constructor() : AuthCallbacks, app.vouchers.feature.FeatureCallbacks {

    /**
     * Vouchers are the signed-in member's: while nobody is signed in (no authenticated graph),
     * the voucher screens may not activate or deactivate one.
     */
    override fun isActivationBlocked(): Boolean = AuthDependencies.get() == null
}
