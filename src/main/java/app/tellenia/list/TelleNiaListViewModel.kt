/*
 * Observes the cards of one tab and turns each emission into WeldeTorItem rows. The row clicks
 * call back here to navigate or to activate a card. isInProgress is shared by the initial load and
 * by activation, and both it and items also drive the empty state. currentTab must be set before
 * activate, because the flow is chosen there once.
 */
package app.tellenia.list

import androidx.databinding.Bindable
import app.data.Result
import app.di2.DialogManager
import app.di2.buildStateSetTriple
import app.domain.card.WeldeTor
import app.errorhandling.showError
import app.menu.model.TrackingManager
import app.menu2.DiffItem
import app.databinding.BR
import app.tellenia.WeldeTorMessages
import app.tellenia.nav.WeldeTorSelectionAction
import app.tellenia.trackActivated
import app.ui.text.TextResource
import com.ixtafen.tellenia.overview.TelleNiaTab
import core.mvvm.BaseViewModel
import core.mvvm.bindFields
import logging.AppLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import weldetor.usecase.ActivateWeldeTorUseCase
import weldetor.usecase.ObserveTelleNiaUseCase

class TelleNiaListViewModel @Inject constructor(
        private val activateWeldeTorUseCase: ActivateWeldeTorUseCase,
        private val dialogManager: DialogManager,
        private val navigator: WeldeTorSelectionAction,
        private val observeTelleNiaUseCase: ObserveTelleNiaUseCase,
        private val tracker: TrackingManager,
) : BaseViewModel<Any>() {

    /**
     * title and emptyMessage read this on every get, but the observed flow is picked only in
     * activate, so a later change does not switch the data.
     */
    var currentTab: TelleNiaTab = TelleNiaTab.NEW

    // Changes also refresh the empty state binding
    @get:Bindable
    var items: List<DiffItem> by bindFields(
            emptyList<DiffItem>(),
            intArrayOf(BR.items, BR.emptyState)
    )
        private set

    /**
     * Both loading and activation write this flag, so an activation finishing can clear it while
     * the first load is still pending.
     */
    @get:Bindable
    var isInProgress: Boolean by bindFields(
            false,
            intArrayOf(BR.inProgress, BR.emptyState)
    )

    /**
     * For example, with no items while loading, this is false, so the empty message stays hidden
     * until the first result or error.
     */
    @get:Bindable
    val isEmptyState: Boolean
        get() = items.isEmpty() && !isInProgress

    @get:Bindable
    val title: TextResource
        get() = when (currentTab) {
            TelleNiaTab.NEW -> TextResource.string(WeldeTorMessages.newTabTitle)
            TelleNiaTab.ACTIVE -> TextResource.string(WeldeTorMessages.activeTabTitle)
        }

    @get:Bindable
    val emptyMessage: TextResource
        get() = when (currentTab) {
            TelleNiaTab.NEW -> TextResource.string(WeldeTorMessages.newTabEmptyMessage)
            TelleNiaTab.ACTIVE -> TextResource.string(WeldeTorMessages.activeTabEmptyMessage)
        }

    override fun activate() {
        super.activate()
        isInProgress = true

        // The flag stays true until the first emission or error clears it.
        observeTelleNiaForTab(currentTab).disposeOnDestroy(
                { result ->
                    isInProgress = false
                    // Null data is shown as an empty list, and so as the empty state.
                    updateItems(result.data ?: emptyList())
                },
                { error ->
                    isInProgress = false
                    // Load errors are only logged, with no dialog, and items keep their previous
                    // value.
                    AppLogger.error(error, "Getting stamp cards failed")
                }
        )
    }

    /**
     * Both tabs pass the same false argument and differ only in the predicate. Each card therefore
     * lands in exactly one tab per emission.
     */
    private fun observeTelleNiaForTab(tab: TelleNiaTab): Flow<Result<List<WeldeTor>?>> = when (tab) {
        TelleNiaTab.NEW -> observeTelleNiaUseCase.observe(false) { !it.isActive }
        TelleNiaTab.ACTIVE -> observeTelleNiaUseCase.observe(false) { it.isActive }
    }

    private fun handleError(error: Throwable, message: String) {
        AppLogger.error(error, message)
        launchUntilOnDestroy({
            dialogManager.showAcknowledgement(buildStateSetTriple { showError(error) })
        })
    }

    private fun onActivateClicked(weldeTor: WeldeTor) {
        isInProgress = true

        launchUntilOnDestroy(
                {
                    activateWeldeTorUseCase.activate(weldeTor.id)
                    // This runs only if activate returns normally. A thrown error skips tracking
                    // and goes to handleError.
                    tracker.trackActivated(weldeTor)
                    isInProgress = false
                },
                { error ->
                    isInProgress = false
                    handleError(error, "Activating stamp card '${weldeTor.id}' failed")
                }
        )
    }

    /**
     * Every emission rebuilds all rows. Each row's listeners call back into this view model.
     */
    private fun updateItems(telleNia: List<WeldeTor>) {
        submitItems(
                items = telleNia.map {
                    WeldeTorItem(
                            weldeTor = it,
                            onItemClickListener = { card -> openWeldeTor(card.id) },
                            onActivateClickedListener = { card -> onActivateClicked(card) }
                    )
                }
        )
    }

    private fun openWeldeTor(id: String) {
        navigator.selectWeldeTor(id)
    }

    /**
     * The setter is private, so this is the only write path, and it notifies both items and
     * emptyState.
     */
    private fun submitItems(items: List<DiffItem>) {
        this.items = items
    }
}
