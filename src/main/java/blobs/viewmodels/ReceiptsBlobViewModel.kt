/*
 * Sets a medium receipts blob with priority 2 on every activation, with no feature check, and
 * opens receipts on click while forwarding the transition settings.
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
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import javax.inject.Inject

class ReceiptsBlobViewModel @Inject constructor(
    private val appDirectionsProvider: AppNavigation,
    private val appNavigator: NavGraphHost,
) : BlobHolder() {

    /**
     * No id is passed, unlike the other blobs here, so SystemBlob's default for it applies.
     */
    private fun createBlob(): Blob = SystemBlob(
        size = Blob.Size.MEDIUM,
        type = BlobType.RECEIPTS,
        priority = 2,
        color = ColorResource.ofRes(R.color.mechriteRed),
        title = TextResource.string(R.string.blob_receipts_title),
        subtitle = null,
        animation = null,
        blobViewUpdateListener = null,
    )

    override fun onActive() {
        super.onActive()
        setBlob(createBlob())
    }

    override fun onBlobClicked(transitionSettings: TransitionSettings) {
        appNavigator.navigate(appDirectionsProvider.openReceipts(transitionSettings))
    }
}
