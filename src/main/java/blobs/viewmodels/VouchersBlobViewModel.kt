/*
 * Keeps a small vouchers blob in step with the observed voucher list and routes taps on it. Each
 * emission of the use-case flow rewrites the shared vouchers and selectedVoucherId fields.
 * refreshVouchersBlob then shows the assigned-voucher layout, the count layout, or no blob.
 * onTransition reads the same selectedVoucherId to pick where to navigate.
 */
package blobs.viewmodels

import android.graphics.drawable.Drawable
import app.blob.BlobHolder
import app.resources2.SystemBlob
import app.ui.text.ColorResource
import app.ui.text.Strings
import app.ui.text.TextResource
import app.voucher.usecase.ObserveVouchersUseCase
import app.vouchers.model.Voucher
import app.vouchers.model.firstAssigned
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import factories.services.DrawableResources
import factory.AppNavigation
import factory.NavGraphHost
import logging.AppLogger
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import javax.inject.Inject

class VouchersBlobViewModel @Inject constructor(
    private val appDirectionsProvider: AppNavigation,
    private val drawableResources: DrawableResources,
    private val navigator: NavGraphHost,
    private val observeVouchers: ObserveVouchersUseCase,
    private val stringResources: Strings
): BlobHolder() {

    /**
     * Last list from the flow; a null data payload is stored as empty, which makes
     * updateVouchersBlob clear the blob.
     */
    private var vouchers = emptyList<Voucher>()
    /**
     * Id of the first assigned voucher in the last emission, or null when none is assigned; it
     * picks both the layout and the tap destination.
     */
    private var selectedVoucherId: Long? = null

    /**
     * The blob is cleared and the voucher collection restarted each time the holder becomes
     * active, so it rebuilds from fresh data.
     */
    override fun onActive() {
        clearBlob()
        loadVouchers()
    }

    private fun loadVouchers() {
        // On error the failure is logged and the blob removed, but vouchers and selectedVoucherId
        // keep their last values, so onTransition still uses the old selection.
        collectUntilInactive(
            flow = observeVouchers(),
            onEach = {
                vouchers = it.data ?: emptyList()
                selectedVoucherId = vouchers.firstAssigned()?.id

                refreshVouchersBlob()
            },
            onError = {
                AppLogger.e(it, "Error while loading vouchers")
                clearBlob()
            }
        )
    }

    private fun refreshVouchersBlob() {
        val selectedVoucherId = selectedVoucherId

        // An assigned voucher wins: the gift-icon layout is shown even when other vouchers exist.
        if (selectedVoucherId != null) {
            showVouchersBlob(
                title = " ",
                subtitle = stringResources.getString(R.string.blob_vouchers_new_voucher_title),
                icon = drawableResources.getDrawable(R.drawable.ic_gift)
            )
        } else updateVouchersBlob()
    }

    private fun updateVouchersBlob() {
        // vouchers.size is both the plural quantity and the format argument, so three vouchers
        // select the plural form for 3 and insert 3.
        if (vouchers.isNotEmpty()) {
            showVouchersBlob(
                title = stringResources.getQuantityString(
                    R.plurals.blob_vouchers_title,
                    vouchers.size,
                    vouchers.size
                )
            )
        } else clearBlob()
    }

    private fun showVouchersBlob(title: String, subtitle: String = "", icon: Drawable? = null) {
        setBlob(
            SystemBlob(
                type = BlobType.VOUCHERS,
                priority = 5,
                size = Blob.Size.SMALL,
                id = R.id.vouchers_blob,
                color = ColorResource.ofAttr(R.attr.colorVouchersBackground),
                title = TextResource.text(title),
                subtitle = TextResource.text(subtitle),
                backgroundImage = icon
            )
        )
    }

    override fun onTransition(transitionSettings: TransitionSettings) {
        // Opens the selected voucher when one is assigned and the vouchers list otherwise, passing
        // the same transition settings either way.
        navigator.navigate(
            selectedVoucherId?.let {
                appDirectionsProvider.openVoucherById(
                    voucherId = it,
                    transitionSettings = transitionSettings
                )
            } ?: appDirectionsProvider.openVouchers(transitionSettings = transitionSettings)
        )
    }
}
