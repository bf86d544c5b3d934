package bonusfeature

/**
 * What the freemium bonus overview (bonus.freemium.BonusFreemiumViewModel) hands back to the app
 * after asking the device binding prompter: the member confirmed binding this device, or no binding
 * is needed.
 */
interface FeatureCallbacks {

    fun startDeviceBinding()

    fun onDeviceBindingNotRequired()
}
