/*
 * Drives the chain filter screen. It loads the chains for availableChainIds, shows each as a
 * selectable item and toggles ids in updatedFilteredChainIds on click. On save it hands the
 * filtered ids back to the navigator. An id in the filtered set means the chain is shown as
 * unselected unless it is fixed. Before activate, both availableChainIds and fixedChainIds must be
 * assigned and restoreFilteredChainIds must be called with a non-null set, because the lateinit
 * fields are read there.
 */
package mirefen

import app.di.providers.FilteredSortedChainsProvider
import app.di2.DialogManager
import app.menu.model.TrackingManager
import app.menu2.DiffItem
import app.stores.ui.ChainItem
import app.storefinder2.StoreSelectionViewModel
import com.ixtafen.stores.domain.Chain
import com.ixtafen.storefinder.navigation.MireFenTrackingArgs
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import app.databinding.BR
import injection.storefinder.trackFilterUpdate
import injection.storefinder.trackScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import javax.inject.Inject

class MireFenViewModel @Inject constructor(
    private val getChainsByIdUseCase: FilteredSortedChainsProvider,
    private val navigator: StoreSelectionViewModel,
    private val dialogManager: DialogManager,
    private val tracker: TrackingManager
) : BaseViewModel<Any>() {

    /**
     * Starts as true, so the progress state shows before the first load subscribes.
     */
    var isInProgress by bindField(true, BR.inProgress)

    var title by bindField("", BR.title)

    var description by bindField("", BR.description)

    /**
     * Bound to both the items and the hasNoItems ids, so a new list refreshes both in the view.
     */
    var items by bindFields(emptyList<DiffItem>(), BR.items, BR.hasNoItems)
        private set

    lateinit var availableChainIds: Collection<String>

    lateinit var fixedChainIds: Collection<String>

    private var trackingArg: MireFenTrackingArgs? = null

    private var chains = emptyList<Chain>()

    private var initialFilteredChainIds: Set<String>? = null

    /**
     * Assigned only when restoreFilteredChainIds gets a non-null set. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var updatedFilteredChainIds: MutableSet<String>

    /**
     * Keeps the screen view tracked once per instance, even if activate runs again and chains
     * reload.
     */
    private var hasTracked: Boolean = false

    override fun activate() {
        super.activate()

        getChainsByIdUseCase.getSortedChains(availableChainIds)
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onChainsLoaded(it)
            }, {
                AppLogger.error(it, "Error while loading chains")
                showErrorAlert()
            })
            .disposeOnInactive()
    }

    private fun onChainsLoaded(loadedChains: List<Chain>) {
        chains = loadedChains
        updateChainItems()
        trackScreenView()
    }

    private fun trackScreenView() {
        if (!hasTracked) {
            tracker.trackScreen(trackingArg, getSelectedChains())
            hasTracked = true
        }
    }

    private fun showErrorAlert() {
        dialogManager.showError(LoadErrorDialog())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .disposeOnInactive()
    }

    private fun updateChainItems() {
        val chainItems = chains.map { chain ->
            val isSelected = chain.id !in updatedFilteredChainIds || chain.id in fixedChainIds
            ChainItem(chain, isSelected, ::onClick)
        }

        items = chainItems
    }

    // A chain counts as selected unless it is filtered out; fixed chains are always selected
    private fun getSelectedChains(): Set<Chain> =
        chains.filter { chain ->
            chain.id !in updatedFilteredChainIds || chain.id in fixedChainIds
        }.toSet()

    fun onClick(chain: Chain) {
        val chainId = chain.id
        // Clicks on fixed chains are ignored, so their ids are never added to or removed from the
        // filtered set.
        if (chainId in fixedChainIds) {
            return
        }

        if (chainId in updatedFilteredChainIds) {
            updatedFilteredChainIds.remove(chainId)
        } else {
            updatedFilteredChainIds.add(chainId)
        }

        updateChainItems()
    }

    fun saveSelection() {
        // A null initial set never equals the current set, so in that case the update is always
        // tracked.
        if (initialFilteredChainIds != updatedFilteredChainIds) {
            tracker.trackFilterUpdate(trackingArg, getSelectedChains())
        }

        // Every available chain is filtered out, so nothing would remain selected
        if (availableChainIds.intersect(updatedFilteredChainIds).size == availableChainIds.size) {
            dialogManager.showError(NoChainSelectedDialog())
                .subscribe()
                .disposeOnDestroy()
            return
        }

        // Passes the filtered ids, not the selected ones, before navigating back.
        navigator.returnSelectedChains(updatedFilteredChainIds)

        closeScreen()
    }

    fun restoreFilteredChainIds(value: Set<String>?) {
        initialFilteredChainIds = value
        // A null value leaves the previous filtered set in place, while initialFilteredChainIds
        // still becomes null.
        value?.let {
            updatedFilteredChainIds = value.toMutableSet()
        }
    }

    fun closeScreen() {
        navigator.navigateBack()
    }

    fun hasNoItems(): Boolean = items.isEmpty()

    fun setTrackingArg(value: MireFenTrackingArgs?) {
        this.trackingArg = value
    }
}
