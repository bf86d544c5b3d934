package auth

/**
 * Callbacks that the sign-in screens hand to the app; the app's FeatureCallbacks implements them.
 */
interface AuthCallbacks
