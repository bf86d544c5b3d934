package app.contactus

/**
 * What the contact us screen asks of the app that hosts it (ContactUsViewModel.dismissFeature):
 * to dismiss the contact us feature.
 */
interface FeatureCallbacks {

    /** Closes the contact us feature. */
    fun dismiss()
}
