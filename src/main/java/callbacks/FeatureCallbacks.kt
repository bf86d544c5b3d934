package callbacks

import auth.AuthCallbacks
import javax.inject.Inject

/**
 * The app's implementation of the callbacks that features hand back to it.
 */
class FeatureCallbacks @Inject constructor() : AuthCallbacks
