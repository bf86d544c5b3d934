package tellenia.details

import app.di2.DialogManager
import app.di2.buildStateSetTriple
import app.domain.card.WeldeTor
import app.errorhandling.showError
import logging.AppLogger
import app.menu.model.TrackingManager
import app.databinding.BR
import app.tellenia.WeldeTorSource
import app.tellenia.activationMessage
import app.tellenia.chains
import app.tellenia.code
import app.tellenia.collectedMessage
import app.tellenia.imageUrl
import app.tellenia.isIncomplete
import app.tellenia.isRedeemed
import app.tellenia.itemTitle
import app.tellenia.progressMessage
import app.tellenia.reward
import app.tellenia.stampCapacity
import app.tellenia.stampTarget
import app.tellenia.nav.WeldeTorSelectionAction
import app.tellenia.trackActivated
import app.tellenia.trackWeldeTorDetails
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import app.ui.text.TextResource
import com.ixtafen.stores.domain.Chain
import javax.inject.Inject
import weldetor.usecase.ActivateWeldeTorUseCase
import weldetor.usecase.ObserveWeldeTorByIdUseCase

/**
 * Details screen for one stamp card: loads it by id, exposes it as the WeldeTorSource and
 * activates it on request, turning every failure into an error dialog.
 */
class WeldeTorDetailsViewModel @Inject constructor(
    private val activateWeldeTorUseCase: ActivateWeldeTorUseCase,
    private val dialogManager: DialogManager,
    private val navigator: WeldeTorSelectionAction,
    private val observeWeldeTorByIdUseCase: ObserveWeldeTorByIdUseCase,
    private val tracker: TrackingManager
) : BaseViewModel<Any>(), WeldeTorSource {

    override var weldeTor: WeldeTor? = null
        private set

    override val stampsRequired: Int get() = stampCapacity()

    override val stampsCollected: Int get() = stampTarget()

    /**
     * Observable value to control UI state.
     */
    var isInProgress by bindField(false, BR.loading)
        private set

    // What the details screen (app.ui.binding4.ChainDetailBindingImpl) shows, read through the card
    // state helpers (app.tellenia.WeldeTorState) as the card row does: the card's image and name, its
    // chains, reward, activation rule, stores and terms; a card not yet active its activate button, an
    // active card its stamps and progress.

    val isLoading: Boolean get() = isInProgress

    val toolbarTitle: TextResource get() = collectedMessage()

    val logoUrl: String? get() = code()

    val name: TextResource get() = TextResource.text(itemTitle().orEmpty())

    val chains: List<Chain> get() = chains()

    val valueText: String? get() = reward()

    val titleText: TextResource? get() = activationMessage()

    /** The names of the card's stores (loaded with the card), or null when it names none. */
    val detail: String? get() = weldeTor?.stores?.takeIf { it.isNotEmpty() }?.joinToString { it.name }

    val note: String? get() = imageUrl()

    val isHeaderVisible: Boolean get() = isIncomplete()

    val isExpanded: Boolean get() = isRedeemed()

    val summary: TextResource get() = progressMessage()

    fun navigateBack() = navigator.isPoppingBackStack

    fun prepareDetails(weldeTorId: String) {
        isInProgress = true
        // Collection ends with the view model; each emission replaces weldeTor, so the screen
        // follows later changes to the card.
        observeWeldeTorByIdUseCase.observe(weldeTorId).disposeOnDestroy(
            { result ->
                // update state
                isInProgress = false

                // expose data
                val weldeTor = result.data

                // track information
                weldeTor?.let { tracker.trackWeldeTorDetails(it) }
                // A null result also clears the previously shown card; tracking only fires for a
                // non-null card.
                this.weldeTor = weldeTor

                onDetailsLoaded()
            },
            { error ->
                isInProgress = false
                // A failed load leaves nothing to show, so the dialog is followed by leaving the
                // screen.
                handleError(
                    e = error,
                    message = "Finding stamp card by id $weldeTorId failed",
                    isFinishing = true
                )
            }
        )
    }

    /**
     * Logs first, then shows the dialog in a coroutine; when isFinishing is true, navigation back
     * happens only after the dialog is acknowledged.
     */
    private fun handleError(e: Throwable, message: String, isFinishing: Boolean = false) {
        AppLogger.error(e, message)
        launchUntilOnDestroy(
            block = {
                dialogManager.showAcknowledgement(buildStateSetTriple {
                    showError(e)
                })
                if (isFinishing) {
                    navigator.isPoppingBackStack
                }
            }
        )
    }

    /**
     * With no loaded card nothing is activated or tracked, and the progress flag still resets.
     */
    fun onActivateClicked() {
        isInProgress = true
        launchUntilOnDestroy(
            block = {
                weldeTor?.let {
                    activateWeldeTorUseCase.activate(it.id)
                    // Tracking runs only after activate returns without throwing, so failed
                    // activations are never tracked.
                    tracker.trackActivated(it)
                }
                isInProgress = false
            },
            onError = {
                isInProgress = false
                handleError(it, "Activating stamp card '${weldeTor?.id}' failed")
            }
        )
    }

    /** A loaded (or changed) card rebinds the whole screen. */
    private fun onDetailsLoaded() {
        notifyChange()
    }
}
