package blobs.viewmodels

import app.blob.BlobHolder
import app.resources2.StaticBlob
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import factory.AppNavigation
import app.navigation2.NavGraphRouter
import feature.access.FeatureAccess
import ro.quarevio.store.OffersFeature
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType

class OffersBlobViewModel(
    private val appDirectionsProvider: AppNavigation,
    private val appNavigator: NavGraphRouter,
    private val featureManager: FeatureAccess,
) : BlobHolder() {

    /**
     * Order 4 places this blob among the others; receipts use 2, bonus 1 and games 5.
     */
    private fun createBlob(): Blob = StaticBlob(
        id = R.id.offers_blob,
        size = Blob.Size.MEDIUM,
        blobType = BlobType.OFFERS,
        order = 4,
        backgroundColor = ColorResource.fromAttr(R.attr.colorOffersBackground),
        text = TextResource.fromResource(R.string.blob_coupons_title),
        subtitle = null,
        animation = null,
        listener = null,
    )

    override fun onActive() {
        super.onActive()
        // The feature is checked on every activation, so the blob appears or disappears as access
        // changes.
        if (!featureManager.isAvailable(OffersFeature)) {
            clearBlob()
            return
        }
        setBlob(createBlob())
    }


    override fun onBlobClicked(transitionSettings: TransitionSettings) {
        appNavigator.navigate(appDirectionsProvider.openOffers(transitionSettings))
    }
}
