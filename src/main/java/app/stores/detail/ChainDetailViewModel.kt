package app.stores.detail

import android.content.Intent
import app.core2.MapController
import app.databinding.BR
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di.providers.formatFullAddress
import app.display.DateFormats
import app.navigation3.Navigator
import app.navigation4.IntentDestination
import app.storefinder2.StoreSelectionViewModel
import app.ui.text.Strings
import com.ixtafen.stores.domain.Chain
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import logging.AppLogger
import ro.quarevio.store.R

/**
 * The store details screen (StoreDetailsFragment, bound by ChainDetailBinding): the store the map's
 * marker named, read from the stores repository when the screen becomes active; its chain's logo,
 * name and address, its opening hours (a title and subtitle row each); a failed read shows the
 * empty state with its retry button; the share button sends the store's address and map link.
 */
class ChainDetailViewModel @Inject constructor(
    private val storesRepository: StoresRepository,
    private val navigator: StoreSelectionViewModel,
    private val externalNavigator: Navigator,
    private val mapController: MapController,
    private val strings: Strings,
) : BaseViewModel<Any>() {

    private lateinit var storeId: String

    private var store: Store? by bindFields(
        null, BR.chain, BR.title, BR.subtitle, BR.selected, BR.showSecondaryActions, BR.lists, BR.shareVisible
    )

    /** The store could not be read: the empty state's message and retry button show. */
    var isEmpty: Boolean by bindField(false, BR.empty)
        private set

    val chain: Chain? get() = store?.chain
    val title: String? get() = store?.name
    val subtitle: String? get() = store?.location?.formatFullAddress()
    /** The store's name shows once the store is read. */
    val isSelected: Boolean get() = store != null
    val emptySubtitle: String get() = strings.getString(R.string.store_details_load_error)
    val lists: List<TitleSubtitleItem>
        get() = store?.openingHours.orEmpty().map {
            TitleSubtitleItem(it.text, "${DateFormats.time.format(it.fromDate)} - ${DateFormats.time.format(it.toDate)}")
        }
    /** The opening hours' heading, dividers and list show only when the store has opening hours. */
    val isShowSecondaryActions: Boolean get() = store?.openingHours.orEmpty().isNotEmpty()
    val isShareVisible: Boolean get() = store?.location != null

    fun setStoreId(storeId: String) {
        this.storeId = storeId
    }

    override fun activate() {
        super.activate()
        if (store == null) loadStore()
    }

    private fun loadStore() {
        isEmpty = false
        storesRepository.getStore(storeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { store = it },
                {
                    AppLogger.logError(it, "Loading store $storeId failed")
                    isEmpty = true
                },
            ).disposeOnInactive()
    }

    /** Retries reading the store (the empty state's button). */
    fun onAddClicked() {
        loadStore()
    }

    /** Shares the store's name, address and, when it has coordinates, its map link as plain text. */
    fun onShareClicked() {
        val store = store ?: return
        val location = store.location ?: return
        val mapLink = location.coordinates?.let { mapController.buildNavigationUri(it.latitude, it.longitude) }
        val text = listOfNotNull(store.name, location.formatFullAddress(), mapLink?.toString()).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        externalNavigator.navigateTo(IntentDestination(intent))
    }

    fun onCloseClicked() {
        navigator.navigateBack()
    }
}
