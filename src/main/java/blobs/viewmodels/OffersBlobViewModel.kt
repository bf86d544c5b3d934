/*
 * Shows a medium offers blob with priority 4 on each activation while the offers feature is
 * available, and clears it otherwise. A click navigates to offers and passes the transition
 * settings through.
 */
package blobs.viewmodels

import app.blob.BlobHolder
import app.resources2.SystemBlob
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import ro.quarevio.store.OffersFeature
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import javax.inject.Inject

class OffersBlobViewModel @Inject constructor(
    private val appDirectionsProvider: AppNavigation,
    private val appNavigator: NavGraphHost,
    private val featureManager: FeatureAccess,
) : BlobHolder() {

    private fun createBlob(): Blob = SystemBlob(
        id = R.id.offers_blob,
        size = Blob.Size.MEDIUM,
        type = BlobType.OFFERS,
        priority = 4,
        color = ColorResource.ofAttr(R.attr.colorOffersBackground),
        title = TextResource.string(R.string.blob_coupons_title),
        subtitle = null,
        animation = null,
        blobViewUpdateListener = null,
    )

    override fun onActive() {
        super.onActive()
        // Availability is checked on every activation, so turning the feature off removes a blob
        // that was set earlier.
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
