/*
 * Loads chain catalogs when activated and turns each into a ChainGroup of clickable LeafletItems
 * for a data-bound list. A click opens the catalog's screen by its id. items and isInProgress also
 * notify the shouldLoad binding, since shouldLoad is derived from both. The remaining flags are
 * only stored and read back for the caller.
 */
package app.tallerio

import app.arch.rx.toDisplayError
import app.di.core.ChainCatalogsUseCase
import app.di2.DialogManager
import app.jalsaria.LeafletResources
import logging.AppLogger
import app.menu2.DiffItem
import app.nav.transitions.CatalogNavViewModel
import app.ui.text.Strings
import app.leaflet2.ChainCatalogs
import app.leaflet2.LeafletCatalog
import core.mvvm.BaseViewModel
import core.mvvm.bindFields
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class TallerioOverviewViewModel @Inject constructor(
    private val dialogManager: DialogManager,
    private val getCatalogsUseCase: ChainCatalogsUseCase,
    private val navigator: CatalogNavViewModel,
    private val stringResources: Strings
) : BaseViewModel<Any>() {

    /**
     * Replacing the list notifies both the items and shouldLoad bindings. The setter is private,
     * so only a load result changes it.
     */
    var items: List<DiffItem> by bindFields(
        value = emptyList(),
        bindableFieldIds = intArrayOf(LeafletResources.items, LeafletResources.shouldLoad)
    )
        private set
    var isInProgress: Boolean by bindFields(
        value = false,
        bindableFieldIds = intArrayOf(LeafletResources.inProgress, LeafletResources.shouldLoad)
    )

    private var isStarted: Boolean = false
    private var isRetry: Boolean = false
    private var isFirstTimeResume: Boolean = false

    private fun loadCatalogs() {
        // isInProgress stays true from subscription until success or error ends the stream, so an
        // activate during a load skips loading. The subscription is disposed when the view model
        // goes inactive.
        getCatalogsUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                { chainsCatalog ->
                    val result = chainsCatalog.map { item ->
                        toChainGroup(item)
                    }
                    // An empty result leaves items empty, so the next activate loads again.
                    items = result
                },
                {
                    AppLogger.error(it, "Error loading leaflet catalogs")
                    // The error dialog's own subscription is also disposed on inactive.
                    dialogManager.showError(it.toDisplayError()).subscribe().disposeOnInactive()
                }
            ).disposeOnInactive()
    }

    private fun toChainGroup(item: ChainCatalogs): ChainGroup {
        return ChainGroup(
            item.chain,
            item.leafletCatalogs.map<LeafletCatalog, LeafletItem> { item2 ->
                LeafletItem(item2, stringResources) { item ->
                    onLeafletCatalogClick(item)
                }
            }
        )
    }

    override fun activate() {
        super.activate()
        if (shouldLoad()) {
            loadCatalogs()
        }
    }

    /**
     * Returns a callback only after setRetryable(true); otherwise returns null.
     */
    fun createRetryAction(): (() -> Unit)? {
        return if (isRetry) {
            { navigator.isPoppingBackStack }
        } else {
            null
        }
    }

    private fun onLeafletCatalogClick(item: LeafletCatalog) {
        navigator.navigateToCatalog(item.id)
    }

    fun isStarted(): Boolean {
        return isStarted
    }

    fun shouldLoad(): Boolean {
        return items.isEmpty() && !isInProgress
    }

    fun setLoaded(value: Boolean) {
        isFirstTimeResume = value
    }

    fun setStarted(value: Boolean) {
        isStarted = value
    }

    fun setRetryable(value: Boolean) {
        isRetry = value
    }

    fun isLoaded(): Boolean {
        return isFirstTimeResume
    }
}
