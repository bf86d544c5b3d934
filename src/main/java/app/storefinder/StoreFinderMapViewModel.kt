/*
 * Drives the store finder map. Camera moves are debounced and turned into requests for nearby
 * stores, loaded stores are cached by id and handed to the attached view, and store clicks open
 * either a confirmation dialog or the store details, depending on finderType. activate subscribes
 * to the camera stream and loads the sorted chains, so availableChainIds must be assigned before
 * activate, hasMultipleChains or any camera event. Excluded chain ids are kept in
 * StoreFinderPreferences and removed from availableChainIds on every request.
 */
package app.storefinder

import app.di.providers.Coordinates
import app.di.providers.FilteredSortedChainsProvider
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.DialogManager
import app.navigation3.Navigator
import app.navigation4.SettingsDestination
import app.storefinder2.StoreSelectionViewModel
import app.ui.text.Strings
import com.ixtafen.storefinder.StoreFinderType
import com.ixtafen.stores.domain.Chain
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import app.databinding.BR
import injection.storefinder.MapConfig
import injection.storefinder.StoreFinderStringIds
import injection.storefinder.isShownOnMap
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import preferences.StoreFinderPreferences
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StoreFinderMapViewModel @Inject constructor(
  private val getChainsByIdUseCase: FilteredSortedChainsProvider,
  private val storesRepository: StoresRepository,
  private val navigator: StoreSelectionViewModel,
  private val externalNavigator: Navigator,
  private val dialogManager: DialogManager,
  private val storeFinderPreferences: StoreFinderPreferences,
  private val stringResources: Strings,
  val mapConfig: MapConfig
) : BaseViewModel<StoreFinderMapViewModel.StoreFinderMapView>() {

    /**
     * Must be assigned before first use; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var availableChainIds: Collection<String>
    var isMapInteractive: Boolean = true
    var finderType: StoreFinderType = StoreFinderType.DETAIL
    /**
     * Insertion-ordered cache of every store received so far, keyed by id; onStoreClicked looks
     * stores up here.
     */
    private val storesById = linkedMapOf<String, Store>()
    fun getStoresById(): Map<String, Store> = storesById
    var isInProgress: Boolean by bindField(false, BR.inProgress)
    var isLocationBannerShown: Boolean by bindField(false, BR.locationBannerShown)
    var isInZoomOut: Boolean by bindField(false, BR.inZoomOut)

    fun hasMultipleChains(): Boolean = availableChainIds.size > 1
    private val mapCameraSubject = PublishSubject.create<Pair<Coordinates, Int>>()

    private fun fetchStores(center: Coordinates, radius: Int) {
        // Beyond clearMapRadius no request is made; the view is asked to refresh and the zoom-out
        // flag is raised instead.
        if (radius > mapConfig.clearMapRadius) {
            userData?.onRefreshStores()
            isInZoomOut = true

        } else {
            isInZoomOut = false

            storesRepository.getStoresNearby(center, radius, getUnexcludedChainIds())
                .map { stores -> stores.filter { it.isShownOnMap() } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The progress flag turns on only while the cache is still empty, so camera
                    // moves after the first load refresh without it.
                    isInProgress = storesById.isEmpty()

                }.doFinally {
                    isInProgress = false

                }
                .subscribe(::handleStoresLoaded, ::handleFailedRequest)
                .disposeOnInactive()
        }
    }

    private fun handleFailedRequest(error: Throwable) {
        AppLogger.logError(error, "Fetching stores failed permanently:")
        // The failed request ends here, but the camera subscription stays active, so the next
        // camera move issues a new request.
        dialogManager.showError(LocationErrorDialog())
            .subscribe()
            .disposeOnDestroy()
    }

    private fun handleStoresLoaded(stores: List<Store>) {
        // With cache {a, b} and batch {b', c}, the cache becomes {a, b', c}, and a stays first.
        storesById += stores.associateBy { it.id }
        // Only the new batch goes to the view, while the cache keeps earlier stores too.
        userData?.onStoresUpdated(stores)
        userData?.onChainsUpdated(getUnexcludedChainIds())
    }

    private fun showStoreSelectionDialog(store: Store) {
        dialogManager.showContentDialog(
            primaryButtonText = stringResources.getString(StoreFinderStringIds.storeConfirmButton),
            secondaryButtonText = stringResources.getString(ro.quarevio.store.R.string.dialog_button_cancel),
            content = StoreInfoDialogView(
                title = stringResources.getString(StoreFinderStringIds.storeInfoTitle),
                store = store
            )
        ).subscribe { confirmed ->
            if (confirmed) {
                // The store is returned before navigating back; cancelling leaves the map open.
                navigator.returnSelectedStore(store)
                navigator.navigateBack()
            }
        }.disposeOnDestroy()
    }

    private fun onStoreDetailClicked(store: Store) {
        AppLogger.log("storeMarkerClickedForDetail: $store")

        navigator.showStoreDetails(store.id)
    }

    private fun getUnexcludedChainIds(): List<String> {
        // The excluded ids are read from preferences again for each id; the order of
        // availableChainIds is kept.
        return availableChainIds.filterNot { it in storeFinderPreferences.getExcludedChainIds() }
    }

    private fun saveChainIds(chainIds: Collection<String>) {
        storeFinderPreferences.setExcludedChainIds(chainIds.toSet())
    }

    fun onStoreClicked(storeId: String) {
        // Ids not in the cache are ignored, as are finder types other than SELECTION and DETAIL.
        storesById[storeId]?.let { store ->
            when (finderType) {
                StoreFinderType.SELECTION -> {
                    showStoreSelectionDialog(store)
                }
                StoreFinderType.DETAIL -> {
                    onStoreDetailClicked(store)
                }
                else -> {}
            }
        }
    }

    fun onCameraChanged(coordinates: Coordinates, radius: Int) {
        // Events sent before activate subscribes are dropped, because a PublishSubject keeps no
        // past values.
        mapCameraSubject.onNext(Pair(coordinates, radius))
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    override fun activate() {
        super.activate()
        // When present, navigator.selectedChains is written as the excluded chain ids before the
        // camera stream is subscribed, so the first request already uses them.
        navigator.selectedChains?.let { saveChainIds(it) }

        // Only the last camera position after a one-second pause triggers a fetch; moves at 0, 0.4
        // and 0.9 s lead to one fetch at about 1.9 s.
        mapCameraSubject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { (center, radius) -> fetchStores(center, radius) }
            .disposeOnInactive()


        // Errors while loading chains are only logged, and the view then gets no onChainsLoaded
        // call.
        getChainsByIdUseCase.getSortedChains(availableChainIds)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userData?.onChainsLoaded(it) },
                { AppLogger.logError(it, "Error while loading chains") },
            ).disposeOnInactive()
    }

    fun openChainSelection() {
        navigator.showMireFen(
            title = stringResources.getString(StoreFinderStringIds.mireFenTitle),
            description = stringResources.getString(StoreFinderStringIds.mireFenDoneLabel),
            availableChainIds = availableChainIds,
            filteredChainIds = storeFinderPreferences.getExcludedChainIds()
        )
    }

    fun openSearch(chainId: String?) {
        externalNavigator.navigateTo(SettingsDestination.AppDetailsSettingsDestination(chainId))
    }

    fun openEmptySearch() {
        externalNavigator.navigateTo(SettingsDestination.AppDetailsSettingsDestination())
    }

    interface StoreFinderMapView {
        fun onStoresUpdated(storeList: List<Store>)
        fun onRefreshStores()
        fun onChainsUpdated(chainIds: List<String>)
        fun onChainsLoaded(chains: List<Chain>)
    }

    fun showLocationBanner() {
        isLocationBannerShown = true
    }

    fun hideLocationBanner() {
        isLocationBannerShown = false
    }

    /**
     * Has the same effect as hideLocationBanner.
     */
    fun onLocationBannerClosed() {
        isLocationBannerShown = false
    }
}
