package blobs.viewmodels

import app.blob.BlobHolder
import app.resources2.StaticBlob
import app.ui.text.ColorResource
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import factory.AppNavigation
import app.navigation2.NavGraphRouter
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType

class ReceiptsBlobViewModel(
    private val appDirectionsProvider: AppNavigation,
    private val appNavigator: NavGraphRouter,
) : BlobHolder() {

    /**
     * No id is passed, unlike the other blobs, so the StaticBlob default applies.
     */
    private fun createBlob(): Blob = StaticBlob(
        size = Blob.Size.MEDIUM,
        blobType = BlobType.RECEIPTS,
        order = 2,
        backgroundColor = ColorResource.fromResource(R.color.mechriteRed),
        text = TextResource.fromResource(R.string.blob_receipts_title),
        subtitle = null,
        animation = null,
        listener = null,
    )

    /**
     * The blob is unconditional and rebuilt on every activation.
     */
    override fun onActive() {
        super.onActive()
        setBlob(createBlob())
    }

    override fun onBlobClicked(transitionSettings: TransitionSettings) {
        appNavigator.navigate(appDirectionsProvider.openReceipts(transitionSettings))
    }
}
