package tellenia.details

import app.dialogs.DialogManager
import app.dialogs.errorDialog
import app.domain.card.WeldeTor
import app.errors.ErrorDialogs
import app.logging.AppLogger
import app.menu.model.TrackingManager
import app.databinding.BR
import app.tellenia.WeldeTorSource
import app.tellenia.nav.WeldeTorSelectionAction
import app.tellenia.trackActivated
import app.tellenia.trackWeldeTorDetails
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import weldetor.usecase.ActivateWeldeTorUseCase
import weldetor.usecase.ObserveWeldeTorByIdUseCase

/**
 * Details screen for one stamp card: loads it by id, exposes it as the WeldeTorSource and
 * activates it on request, turning every failure into an error dialog.
 */
class WeldeTorDetailsViewModel(
    private val activateWeldeTorUseCase: ActivateWeldeTorUseCase,
    private val dialogManager: DialogManager,
    private val navigator: WeldeTorSelectionAction,
    private val observeWeldeTorByIdUseCase: ObserveWeldeTorByIdUseCase,
    private val tracker: TrackingManager
) : BaseViewModel(), WeldeTorSource {

    override var weldeTor: WeldeTor? = null
        private set

    /**
     * Observable value to control UI state.
     */
    var isInProgress by bindField(false, BR.inProgress)
        private set

    fun navigateBack() = navigator.goBack()

    fun prepareDetails(weldeTorId: String) {
        isInProgress = true
        // Collection ends with the view model; each emission replaces weldeTor, so the screen
        // follows later changes to the card.
        collectUntilDestroyed(observeWeldeTorByIdUseCase.observe(weldeTorId),
            { result ->
                // update state
                isInProgress = false

                // expose data
                val weldeTor = result.getData()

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
    private fun handleError(e: Throwable, message: String?, isFinishing: Boolean = false) {
        AppLogger.error(e, message)
        launchCoroutine(
            block = {
                dialogManager.showAcknowledgement(errorDialog {
                    ErrorDialogs.populate(this, e)
                })
                if (isFinishing) {
                    navigator.goBack()
                }
            }
        )
    }

    /**
     * With no loaded card nothing is activated or tracked, and the progress flag still resets.
     */
    override fun onActivateClicked() {
        isInProgress = true
        launchCoroutine(
            block = {
                weldeTor?.let {
                    activateWeldeTorUseCase.activate(it.getId())
                    // Tracking runs only after activate returns without throwing, so failed
                    // activations are never tracked.
                    tracker.trackActivated(it)
                }
                isInProgress = false
            },
            handleError = {
                isInProgress = false
                handleError(it, "Activating stamp card '${weldeTor?.getId()}' failed")
            }
        )
    }
}
