/*
 * Shows stores as pins on a map and reacts to map, permission and location events. onAttach
 * injects dependencies and builds the StoreFinderMapViewModel from the navigation arguments.
 * onViewCreated attaches the map fragment if it is absent, sets the info window adapter and
 * registers this fragment as the map listener. Once the map loads, the location permission is
 * checked: when granted, the camera follows the user's location, and when denied or on failure it
 * falls back to the view model's default position. The view model drives the markers through the
 * StoreFinderMapView callbacks, and storeMarkers, which maps store ids to markers, is shared with
 * the info window adapter.
 */
package com.ixtafen.storefinder.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.services.LocationProvider
import com.ixtafen.core.services.ServiceException
import com.ixtafen.core.ui.utils.toBitmap
import com.ixtafen.storefinder.StoreFinderType
import com.ixtafen.stores.domain.Chain
import dagger.android.support.AndroidSupportInjection
import app.stores.binding.ChainCardBaseBinding
import app.stores.binding.ToolbarBaseBinding
import app.di2.DialogManager
import app.extensions.getDrawableCompat
import app.extensions.getLayoutInflater
import app.databinding.BR
import injection.storefinder.LayoutIds
import injection.storefinder.ResourceIdsPrimary
import injection.storefinder.ResourceIdsSecondary
import injection.storefinder.StoreFinderMapScreen
import ids.StringIds
import injection.storefinder.ViewIds
import app.background.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import logging.AppLogger
import app.core2.MapController
import app.permission.Permission
import app.permission.PermissionManager
import app.permission.checkLocationPermissions
import app.permission.hasLocationPermission
import app.storefinder.StoreFinderMapFragmentArgs
import app.storefinder.StoreFinderMapViewModel
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.formatFullAddress
import app.image.setHtmlText
import app.menu.model.TrackingPage
import app.display.DateFormats
import utils.DisplayUtils

class StoreFinderMapFragment : BaseFragment<StoreFinderMapViewModel, ToolbarBaseBinding>(), MapController.MapListener,
    StoreFinderMapViewModel.StoreFinderMapView {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var mapProvider: MapController

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var viewModelProvider: Provider<StoreFinderMapViewModel>

    /**
     * Default pin, built on first use from a drawable resource and scaled like the chain pins; it
     * is null if the fragment had no context at that moment.
     */
    private val defaultPinBitmap: Bitmap? by lazy(MapPinIconProvider())
    /**
     * Maps each store id to the marker drawn for it. Used to skip duplicate markers and to find
     * the store behind a clicked marker; emptied together with the map in onRefreshStores.
     */
    private val storeMarkers = mutableMapOf<String, MapController.MapMarker>()
    /**
     * Maps each chain id to its loaded and scaled pin. Only markers added after a pin arrives use
     * it; existing markers keep the pin they were created with.
     */
    private val chainPinBitmaps = mutableMapOf<String, Bitmap>()
    /**
     * Holds the navigation arguments, parsed on first access; throws if the fragment has no
     * arguments.
     */
    private val mapViewModel: StoreFinderMapFragmentArgs by lazy {
        StoreFinderMapFragmentArgs.fromBundle(StoreFinderArguments(this)())
    }

    override val trackingInfo: TrackingPage = StoreFinderMapScreen.mapScreen

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(
            layoutId = LayoutIds.storeFinderMap,
            variableId = BR.viewModel,
            viewModelCreator = MapViewModelInitializer()
        )
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // On every start, if the own-location layer is on (DETAIL mode only) and permission is
        // already held, the fragment re-centres on the user without asking again.
        if (mapProvider.isMyLocationEnabled && permissionManager.hasLocationPermission()) {
            onPermissionGranted()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The child FragmentManager keeps the map fragment across view recreation, so a new one is
        // added only when the container is empty.
        if (childFragmentManager.findFragmentById(ViewIds.mapContainer) == null) {
            // the map fragment is attached through a posted task
            DisplayUtils.post(MapFragmentAttacher())
        }
        // Only DETAIL mode enables the own-location layer, and onStart checks this flag.
        mapProvider.isMyLocationEnabled = mapViewModel.finderType == StoreFinderType.DETAIL
        mapProvider.setInfoWindowAdapter(StoreMarkerInfoView(requireContext()))
        mapProvider.setListener(this)
    }

    override fun onDestroyView() {
        // Drops the listener and clears both the map and storeMarkers, so the next view starts
        // with no stale marker entries.
        mapProvider.setListener(null)
        onRefreshStores()
        super.onDestroyView()
    }

    override fun onMapLongPress(lat: Double, lng: Double, zoom: Int) {
        // A long press passes the pressed point and zoom to the view model as a camera change.
        viewModel.onCameraChanged(Coordinates(lat, lng), zoom)
    }

    override fun onMapLoaded() {
        // The permission check starts only once the map has loaded, so a granted result finds
        // mapProvider ready and can move the camera.
        requestLocationPermission()
    }

    override fun onMarkerClicked(marker: MapController.MapMarker) {
        // The reverse lookup scans every entry by value; a marker that is not recorded, for
        // example one drawn before a clear, is ignored.
        val storeId = storeMarkers.filterValues { it == marker }.keys.firstOrNull()
        if (storeId != null) {
            viewModel.onStoreClicked(storeId)
        }
    }

    // map view callbacks

    override fun onRefreshStores() {
        AppLogger.debug("clearMap: ")
        mapProvider.clear()
        storeMarkers.clear()
    }

    override fun onChainsUpdated(chainIds: List<String>) {
        AppLogger.debug("onAllowedChainIdUpdated: $chainIds")
        // Selects a marker when its store's chain id is in chainIds. A store missing from
        // getStoresById yields a null chain id, which matches no string, so its marker is
        // deselected.
        for ((storeId, marker) in storeMarkers) {
            val chainId = viewModel.getStoresById()[storeId]?.chain?.id
            mapProvider.setMarkerSelected(marker, selected = chainIds.any { it == chainId })
        }
    }

    override fun onStoresUpdated(stores: List<Store>) {
        // Only adds markers: known store ids are skipped, and markers are removed only through
        // onRefreshStores.
        for (store in stores) {
            addStoreMarker(store)
        }
    }

    override fun onChainsLoaded(chains: List<Chain>) {
        AppLogger.debug("generateMarkers: ${chains.map { it.name }}")
        for (chain in chains) {
            // For each chain with a pin URL, loads the bitmap on the io scheduler, scales it there
            // and caches it on the main thread. Chains without a URL keep the default pin, and
            // failures are only logged.
            chain.pinIconUrl?.let { iconUrl ->
                val disposable = imageLoader.loadBitmap(Uri.parse(iconUrl))
                    .subscribeOn(Schedulers.io())
                    .map(::scalePinIcon)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onPinLoaded(chain, it) },
                        { AppLogger.error(it, "Error while loading pin for $chain") }
                    )
                disposable.addViewDisposable()
            }
        }
    }

    private fun addStoreMarker(store: Store) {
        // Stores without location coordinates get no marker.
        val pinCoordinates = store.location?.coordinates ?: return
        if (!storeMarkers.containsKey(store.id)) {
            val chainPin = chainPinBitmaps[store.chain.id]
            // Falls back to the default pin until the chain's own pin has loaded; if both are
            // null, null is passed to addMarker.
            val pin = chainPin ?: defaultPinBitmap
            val marker = mapProvider.addMarker(pinCoordinates.latitude, pinCoordinates.longitude, pin)
            // A null marker is not recorded, so a later onStoresUpdated will try that store again.
            if (marker != null) {
                storeMarkers[store.id] = marker
            }
        }
    }

    private fun onPinLoaded(chain: Chain, pinIcon: Bitmap) {
        chainPinBitmaps[chain.id] = pinIcon
    }

    private fun scalePinIcon(pinIconBitmap: Bitmap): Bitmap {
        val originalWidth = pinIconBitmap.width
        val originalHeight = pinIconBitmap.height
        val width = resources.getDimensionPixelSize(ResourceIdsPrimary.resourceId)
        // Keeps the aspect ratio at the configured pixel width. Multiplying before dividing keeps
        // precision: a 60x90 icon at width 40 gets 90*40/60 = 60, whereas 90/60*40 would give 40.
        val height = originalHeight * width / originalWidth
        return Bitmap.createScaledBitmap(pinIconBitmap, width, height, true)
    }

    private fun formatStoreSummary(store: Store, res: Resources): String {
        // Only the first opening-hours entry is used: an open store shows its closing time and a
        // closed store its opening time.
        if (store.openingHours.isEmpty()) {
            return ""
        }
        val summary = store.openingHours[0]
        return if (store.isStoreOpen) {
            res.getString(StringIds.storeSummaryOpen, DateFormats.time.format(summary.toDate))
        } else {
            res.getString(StringIds.storeSummaryClosed, DateFormats.time.format(summary.fromDate))
        }
    }

    private fun restoreMapPosition() {
        // Moves the camera to the default position and zoom from the view model's map config.
        val config = viewModel.mapConfig
        mapProvider.moveCamera(config.defaultPositionLat, config.defaultPositionLng, config.defaultZoomLevel)
    }

    private fun onPermissionDenied() {
        // When permission is denied, the camera falls back to the default position and the
        // location banner is shown.
        restoreMapPosition()
        viewModel.showLocationBanner()
    }

    private fun onPermissionGranted() {
        // The banner is always dismissed, but location is requested only when the map is ready;
        // otherwise the camera is left as it is.
        viewModel.onLocationBannerClosed()
        if (mapProvider.isReady) {
            requestLastLocation()
        }
    }

    private fun requestLastLocation() {
        // A null observable falls straight back to the default position. Otherwise each emitted
        // location re-centres the camera, an error goes to onLocationError, and completion runs
        // restoreMapOnNoLocation.
        val disposable = locationProvider.observeLocation()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                ::centerOnLocation,
                ::onLocationError,
                ::restoreMapOnNoLocation
            ) ?: return restoreMapOnNoLocation()
        disposable.addViewDisposable()
    }

    private fun centerOnLocation(location: Location) {
        // The third argument is the zoom level, the same slot restoreMapPosition fills with
        // defaultZoomLevel.
        mapProvider.moveCamera(location.latitude, location.longitude, 14f)
    }

    private fun onLocationError(error: Throwable) {
        // Every error is logged and resets the camera. A ServiceException also shows an error
        // dialog, and once that emits, search opens with the exception's message.
        AppLogger.error(error, "Error while getting user location")
        restoreMapPosition()
        if (error is ServiceException) {
            val disposable =
                dialogManager.showError(error.error).subscribe { viewModel.openSearch(error.errorMessage) }
            disposable.addViewDisposable()
        }
    }

    private fun restoreMapOnNoLocation() {
        restoreMapPosition()
    }

    private fun requestLocationPermission() {
        // A failed check is only logged, and the camera stays where it is.
        val disposable = permissionManager.checkLocationPermissions()
            .subscribe(::onPermissionResult, ::onPermissionCheckFailed)
        disposable.addViewDisposable()
    }

    private fun onPermissionResult(permission: Permission) {
        if (permission.granted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }

    private fun onPermissionCheckFailed(throwable: Throwable) {
        AppLogger.error("Could not check location permissions")
    }

    private inner class MapViewModelInitializer : () -> StoreFinderMapViewModel {
        /**
         * Copies the navigation arguments onto the new view model: the arrays become lists, and
         * showTabbar sets isMapInteractive.
         */
        override fun invoke(): StoreFinderMapViewModel = viewModelProvider.get().apply {
            availableChainIds = mapViewModel.availableChainIds.toList()
            finderType = mapViewModel.finderType
            isMapInteractive = mapViewModel.showTabbar
        }
    }

    private inner class MapPinIconProvider : () -> Bitmap? {
        override fun invoke(): Bitmap? {
            // Returns null when the fragment has no context at first access, and lazy then keeps
            // that null for later reads.
            return context?.getDrawableCompat(ResourceIdsSecondary.resourceId)?.toBitmap()?.let(::scalePinIcon)
        }
    }

    private inner class MapFragmentAttacher : () -> Unit {
        // attach a new map fragment when necessary
        override fun invoke() {
            // Adds the MapController's fragment to the map container; commit is asynchronous, so
            // the fragment appears once pending transactions run.
            childFragmentManager
                .beginTransaction()
                .add(ViewIds.mapContainer, mapProvider.fragment)
                .commit()
        }
    }

    /**
     * Inflates one info window view and reuses it for every marker; getInfoWindow rebinds it to
     * the tapped marker's store on each call.
     */
    inner class StoreMarkerInfoView(private val context: Context) : MapController.InfoWindowAdapter {
        private val binding: ChainCardBaseBinding =
            DataBindingUtil.inflate(context.getLayoutInflater(), LayoutIds.infoWindow, null, false)

        /**
         * currentMarkerId and logoLoaded tie the shown logo to one marker, so the logo is reloaded
         * only when a different marker is opened.
         */
        private var currentMarkerId: String? = null
        private var logoLoaded = false

        override fun getInfoWindow(marker: MapController.MapMarker): View {
            resetLogoIfMarkerChanged(marker)
            val storeId = storeMarkers.filterValues { it == marker }.keys.firstOrNull()
            // For an unknown marker, or a store missing from getStoresById, the view is returned
            // with its previous texts; only the logo is cleared if the marker changed.
            if (storeId != null) {
                viewModel.getStoresById()[storeId]?.also { store ->
                    binding.titleText.text = store.name
                    binding.subtitleText.text = store.location?.formatFullAddress().orEmpty()
                    setHtmlText(binding.linkButton, getString(StringIds.showMore), true)
                    bindStoreDetails(store)
                    loadStoreLogo(store, marker)
                }
            }
            return binding.root
        }

        private fun loadStoreLogo(store: Store, marker: MapController.MapMarker) {
            // A finished load calls showInfoWindow, which asks for this view again; logoLoaded is
            // true by then, so no second load starts.
            if (!logoLoaded) {
                binding.chainImage.loadLogo(
                    chain = store.chain,
                    onSuccess = MarkerLogoLoadedCallback(marker),
                    onError = MarkerLogoErrorCallback(marker)
                )
            }
        }

        private fun bindStoreDetails(store: Store) {
            if (store.openingHours.isNotEmpty()) {
                binding.detailText.text = formatStoreSummary(store, context.resources)
                binding.detailText.isEnabled = store.isStoreOpen
                binding.detailText.visibility = View.VISIBLE
            } else {
                binding.detailText.visibility = View.GONE
            }
        }

        private fun resetLogoIfMarkerChanged(marker: MapController.MapMarker) {
            // Image resource 0 clears the previous marker's logo before the new one loads.
            if (currentMarkerId != marker.id) {
                logoLoaded = false
                binding.chainImage.setImageResource(0)
                currentMarkerId = marker.id
            }
        }

        /**
         * Shows the marker's info window again when the logo load finishes, on success or failure
         * alike, and marks the logo as loaded.
         */
        private fun onImageLoaded(marker: MapController.MapMarker) {
            logoLoaded = true
            marker.showInfoWindow()
        }

        private inner class MarkerLogoLoadedCallback(
            private val marker: MapController.MapMarker
        ) : () -> Unit {
            override fun invoke() {
                onImageLoaded(marker)
            }
        }

        private inner class MarkerLogoErrorCallback(
            private val marker: MapController.MapMarker
        ) : (Exception) -> Unit {
            override fun invoke(exception: Exception) {
                AppLogger.warn(exception, "Store logo loading failed")
                onImageLoaded(marker)
            }
        }
    }

    companion object
}
