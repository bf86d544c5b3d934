package app.vouchers.feature

/**
 * What the voucher screens ask of the app that hosts them.
 */
interface FeatureCallbacks {

    /**
     * True while the app does not allow vouchers to be activated or deactivated; the screens then
     * show an error instead of calling the service.
     */
    fun isActivationBlocked(): Boolean
}
