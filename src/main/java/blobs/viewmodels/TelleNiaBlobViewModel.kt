/*
 * Shows a small stamp-card tile whose text depends on how many cards are active, and remembers
 * whether any are active for navigation. On activation it starts observing cards only if the
 * feature is available, otherwise it clears the tile. Each emission is reduced to counts that
 * select the tile's title and subtitle. A stream error clears the tile.
 */
package blobs.viewmodels

import app.blob.BlobHolder
import app.domain.card.WeldeTor
import logging.AppLogger
import app.resources2.SystemBlob
import app.ui.text.ColorResource
import app.ui.text.Strings
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob
import com.ixtafen.core.navigation.transitions.TransitionSettings
import com.ixtafen.tellenia.domain.TelleNiaFeature
import com.ixtafen.tellenia.overview.TelleNiaTab
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import weldetor.usecase.ObserveTelleNiaUseCase
import javax.inject.Inject

class TelleNiaBlobViewModel @Inject constructor(
    private val appDirectionsProvider: AppNavigation,
    private val featureManager: FeatureAccess,
    private val navigator: NavGraphHost,
    private val observeTelleNiaUseCase: ObserveTelleNiaUseCase,
    private val stringResources: Strings
) : BlobHolder() {

    /**
     * Set on every update and read by onTransition to choose the tab.
     */
    private var telleNiaActive: Boolean = false

    /**
     * Traced cases: no cards clears the tile; 3 of 3 active gives the title "3"; 2 of 5 gives
     * "2/5"; 0 of 4 gives no title and the non-activated subtitle. Subtitles pick their plural
     * form by the active count.
     */
    private fun updateTelleNia(telleNia: List<WeldeTor>) {
        val activeCount = telleNia.count { it.isActive }
        val telleNiaCount = telleNia.size
        telleNiaActive = activeCount > 0

        // Order matters: the all-active case is checked before the partial case, so "n/n" is never
        // shown.
        when {
            telleNiaCount == 0 -> {
                clearBlob()
            }
            activeCount == telleNiaCount -> {
                showBlob("$activeCount", stringResources.getQuantityString(R.plurals.blob_stamp_card_activated_subtitle, activeCount))
            }
            telleNiaActive -> {
                showBlob("$activeCount/$telleNiaCount", stringResources.getQuantityString(R.plurals.blob_stamp_card_activated_subtitle, activeCount))
            }
            else -> {
                showBlob(null, stringResources.getString(R.string.blob_stamp_card_non_activated))
            }
        }
    }

    private fun observeTelleNia() {
        // Null data is treated as an empty list, which clears the tile.
        observeTelleNiaUseCase.observe(true)
            .collectUntilInactive(
                onNext = { updateTelleNia(it.data ?: emptyList()) },
                onError = {
                    AppLogger.error(it, "Failed to get stamp cards")
                    clearBlob()
                }
            )
    }

    private fun showBlob(title: String?, subtitle: String?) {
        setBlob(
            SystemBlob(
                id = R.id.tellenia_blob,
                size = Blob.Size.SMALL,
                priority = 2,
                color = ColorResource.ofAttr(R.attr.colorTelleNiaPrimary),
                title = title?.let { TextResource.text(it) },
                subtitle = subtitle?.let { TextResource.text(it) },
                type = BlobType.STAMP_CARDS,
            )
        )
    }

    override fun onActive() {
        if (featureManager.isAvailable(TelleNiaFeature)) {
            observeTelleNia()
        } else {
            clearBlob()
        }
    }

    /**
     * Opens the active tab when the last update had at least one active card, otherwise the new
     * tab. Before any update, the new tab opens.
     */
    override fun onTransition(transitionSettings: TransitionSettings) {
        navigator.navigate(
            appDirectionsProvider.openTelleNiaTab(
                tab =
                    if (telleNiaActive) {
                        TelleNiaTab.ACTIVE
                    } else {
                        TelleNiaTab.NEW
                    },
                transitionSettings = transitionSettings
            )
        )
    }
}
