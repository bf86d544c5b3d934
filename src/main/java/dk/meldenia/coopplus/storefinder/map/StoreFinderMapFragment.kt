/*
 * Shows stores as pins on a map whose fragment is hosted in a child container and which the view
 * model drives through its listener callbacks. Chain pin bitmaps are loaded in the background and
 * cached by chain id, and each store marker is recorded under its store id. That map is searched
 * in reverse to turn a tapped marker back into a store for the view model and for the info window.
 * A location permission check moves the camera to the last known location, or else to the view
 * model's stored map state. One reused info-window view reloads the chain logo only when a
 * different marker is shown.
 */
package dk.meldenia.coopplus.storefinder.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import dk.meldenia.coopplus.core.arch.ArchFragment
import dk.meldenia.coopplus.core.services.LocationProvider
import dk.meldenia.coopplus.core.services.ServiceException
import dk.meldenia.coopplus.core.ui.utils.toBitmap
import dk.meldenia.coopplus.storefinder.StoreFinderType
import dk.meldenia.coopplus.stores.domain.Chain
import fj.BR
import fj.R
import fj.StoreFinderModule
import gd.ImageLoader
import ie.MapProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jj.StoreFinderMapBinding
import jj.StoreInfoWindowBinding
import ke.Module
import lk.ViewModelProvider
import mj.StoreFinderArgs
import mj.StoreFinderViewModel
import rc.DialogManager
import rj.Coordinates
import rj.StoreAddressFormatter
import rj.StoreItem
import we.setUnderlinedText
import wn.Logger
import ye.DateUtils
import ye.FragmentUtils
import za.Injector
import zc.Permission
import zc.PermissionManager
import zc.checkLocationPermission
import ze.getDrawableCompat
import ze.layoutInflater

/**
 * Acts as both the map listener and the view model listener. The map listener is set in
 * onViewCreated and cleared in onDestroyView, so map callbacks only arrive while a view exists.
 */
class StoreFinderMapFragment : ArchFragment<StoreFinderViewModel, StoreFinderMapBinding>(),
    MapProvider.Listener, StoreFinderViewModel.Listener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<StoreFinderViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var mapProvider: MapProvider

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Filled asynchronously by showChains. A store added before its chain's icon arrives keeps the
     * default pin, because existing markers are not redrawn.
     */
    private val chainPinIcons = mutableMapOf<String, Bitmap>()
    /**
     * Keyed by store id. It stops duplicate markers, turns a marker back into a store id through a
     * linear scan, and lists the markers whose visibility is toggled.
     */
    private val markers = mutableMapOf<String, MapProvider.MapMarker>()

    /**
     * Lazy because a context is needed. If there is no context on first access, the cached result
     * stays null, and pins then fall back to whatever the map provider does with a null icon.
     */
    private val defaultPinIcon: Bitmap? by lazy {
        context?.getDrawableCompat(R.drawable.ic_pin)?.toBitmap()?.resizePinIcon()
    }

    private val args: StoreFinderArgs by navArgs()

    override fun getScreenConfig(): Module {
        return StoreFinderModule.create()
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)

        // The factory sets up the view model from the navigation arguments before super.onAttach
        // runs.
        setupViewModel(R.layout.fragment_store_finder_map, BR.viewModel) {
            return@setupViewModel viewModelProvider.get().apply {
                availableChainIds = args.availableChainIds.toSet()
                type = args.finderType
                showTabbar = args.showTabbar
            }
        }

        super.onAttach(context)
    }

    override fun onDestroyView() {
        mapProvider.setListener(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Restarts the location flow on return to the foreground only when the map is ready and
        // permission is already granted. Otherwise the flow waits for onLocationRequested.
        if (mapProvider.isMapReady() && permissionManager.isGranted(ACCESS_FINE_LOCATION)) {
            onLocationEnabled()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager restores an existing map fragment on recreation, so this
        // check stops a second one being added.
        if (childFragmentManager.findFragmentById(R.id.map_container) == null) {
            FragmentUtils.runInTransaction {
                childFragmentManager.beginTransaction().add(
                    R.id.map_container,
                    mapProvider.getMapFragment()
                ).commit()
            }
        }

        val type = args.finderType
        // The my-location layer is shown only for the DETAIL finder type.
        mapProvider.setMyLocationEnabled(type == StoreFinderType.DETAIL)
        mapProvider.setInfoWindowAdapter(StoreMarkerInfoView(requireContext()))
        mapProvider.setListener(this)
    }

    override fun showChains(chains: List<Chain>) {
        Logger.d("generateMarkers: ${chains.map { it.name }}")

        for (chain in chains) {
            // Chains without a pin URL are skipped, so their stores get the default pin.
            val pinUrl = chain.pinIconUrl ?: continue
            val pinUri = Uri.parse(pinUrl)

            imageLoader.loadImage(pinUri)
                .subscribeOn(Schedulers.io())
                .map {
                    // Resizing runs on the io scheduler before the result is handed to the main
                    // thread, where the cache is written.
                    return@map it.resizePinIcon()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    chainPinIcons[chain.id] = it
                }, {
                    // A failed load is only logged, so that chain keeps using the default pin.
                    Logger.e(it, "Error while loading pin for $chain")
                })
                .disposeOnDestroyView()
        }
    }

    override fun showStores(stores: List<StoreItem>) {
        for (store in stores) {
            addStoreMarker(store)
        }
    }

    override fun clearMap() {
        Logger.d("clearMap: ")
        // Both are cleared together. Otherwise the containsKey check in addStoreMarker would skip
        // stores whose map markers had been removed.
        mapProvider.clear()
        markers.clear()
    }

    override fun onAllowedChainIdUpdated(chainIds: List<String>) {
        Logger.d("onAllowedChainIdUpdated: $chainIds")
        for (markerInfo in markers) {
            val storeId = markerInfo.key
            val marker = markerInfo.value
            // If the store is no longer in viewModel.stores, chainId is null and the contains
            // check is false, so the marker is hidden.
            val store = viewModel.stores[storeId]
            val chainId = store?.chain?.id
            val visible = chainIds.contains(chainId)
            mapProvider.setMarkerVisible(marker, visible)
        }
    }

    override fun onMarkerSelected(marker: MapProvider.MapMarker) {
        // Matches by equality. If no key matches, nothing happens, and if several match, only the
        // first is reported.
        val store = markers.filterValues { it == marker }.keys
        store.firstOrNull()?.let { viewModel.onStoreSelected(it) }
    }

    override fun onLocationRequested() {
        checkLocationPermission()
    }

    override fun onMapCameraChanged(lat: Double, lng: Double, zoom: Int) {
        val coordinates = Coordinates(lat, lng)
        viewModel.onCameraChanged(coordinates, zoom)
    }

    private fun addStoreMarker(store: StoreItem) {
        // Stores without a location or without coordinates get no marker.
        val location = store.location ?: return
        val coordinates = location.coordinates ?: return
        if (!markers.containsKey(store.id)) {
            // Closed stores are drawn at half opacity.
            val alpha = if (store.isOpen) 1.0f else 0.5f
            val pin = chainPinIcons[store.chain.id] ?: defaultPinIcon
            val marker = mapProvider
                .addMarker(coordinates.latitude, coordinates.longitude, pin, alpha)
            // A null marker is not recorded, so a later showStores call tries that store again.
            if (marker != null) {
                markers[store.id] = marker
            }
        }
    }

    private fun Bitmap.resizePinIcon(): Bitmap {
        val size = resources.getDimensionPixelSize(R.dimen.pin_icon_size)
        // The width becomes pin_icon_size and the height keeps the aspect ratio. For example, a
        // 60x80 bitmap with size 30 becomes 30x40, since 80 * 30 / 60 = 40 in integer arithmetic.
        return Bitmap.createScaledBitmap(this, size, height * size / width, true)
    }

    private fun onLocationDisabled() {
        moveToDefaultLocation()

        viewModel.onLocationDisabled()
    }

    /**
     * The view model is always notified, but the camera only follows the user once the map has
     * loaded.
     */
    private fun onLocationEnabled() {
        viewModel.onLocationEnabled()

        if (mapProvider.isMapLoaded()) {
            subscribeToLastKnownLocation()
        }
    }

    private fun moveToDefaultLocation() {
        val mapState = viewModel.mapState
        mapProvider.moveCamera(mapState.lat, mapState.lng, mapState.zoom)
    }

    /**
     * A location emission moves the camera to it at ZOOM_LEVEL_LAST_LOCATION. An error or a
     * completion moves the camera to the view model's map state.
     */
    private fun subscribeToLastKnownLocation() {
        locationProvider.lastKnownLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                moveCameraToLocation(it)
            }, {
                onLocationError(it)
            }, {
                onLocationCompleted()
            })
            .disposeOnDestroyView()
    }

    /**
     * Moves the map's camera to the given location.
     */
    private fun moveCameraToLocation(location: Location) {
        mapProvider.moveCamera(location.latitude, location.longitude, ZOOM_LEVEL_LAST_LOCATION)
    }

    private fun onLocationError(it: Throwable) {
        Logger.e(it, "Error while getting user location")
        moveToDefaultLocation()
        // Only a ServiceException opens a dialog. Any other error is logged and the camera falls
        // back to the default position.
        if (it is ServiceException) {
            showErrorDialog(it)
        }
    }

    private fun showErrorDialog(it: ServiceException) {
        dialogManager.showErrorDialog(it.error)
            .subscribe {
                onServiceErrorAction(it)
            }
            .disposeOnDestroyView()
    }

    private fun onServiceErrorAction(it: ServiceException) {
        viewModel.navigateToAppInfoScreen(it.packageName)
    }

    private fun onLocationCompleted() {
        moveToDefaultLocation()
    }

    private fun checkLocationPermission() {
        permissionManager.checkLocationPermission()
            .subscribe({ permission ->
                onPermissionChecked(permission)
            }, {
                onPermissionCheckError(it)
            })
            .disposeOnDestroyView()
    }

    private fun onPermissionChecked(permission: Permission) {
        // A denial resets the camera to the stored map state and tells the view model that
        // location is disabled.
        if (permission.granted) {
            onLocationEnabled()
        } else {
            onLocationDisabled()
        }
    }

    /**
     * A failed check is only logged, and neither the camera nor the view model changes.
     */
    private fun onPermissionCheckError(it: Throwable) {
        Logger.e("Could not check location permissions")
    }

    /**
     * Uses only the first opening-hours entry. An open store shows "open until" that entry's
     * toDate, and a closed one shows "closed until" its fromDate. With no entries the text is
     * empty.
     */
    private fun getOpeningHoursText(store: StoreItem, resources: Resources): String {
        val openingHours = store.openingHours
        if (openingHours.isEmpty()) {
            return ""
        }

        val openUntil = openingHours[0]
        return if (store.isOpen) {
            val openUntilTime = DateUtils.DEFAULT_TIME_FORMATTER.format(openUntil.toDate)
            resources.getString(R.string.stores_open_until, openUntilTime)
        } else {
            val openFromTime = DateUtils.DEFAULT_TIME_FORMATTER.format(openUntil.fromDate)
            resources.getString(R.string.stores_closed_until, openFromTime)
        }
    }

    /**
     * One binding is inflated once and reused for every marker. Each call to getInfoContents
     * rebinds it from scratch, except the logo, which bindMarker clears only when the marker
     * changes.
     */
    inner class StoreMarkerInfoView(private val context: Context) :
        MapProvider.InfoWindowAdapter {

        private val binding: StoreInfoWindowBinding = DataBindingUtil.inflate(
            context.layoutInflater, R.layout.store_info_window, null, false
        )

        /**
         * This allows you to cache the id and image of content, so whenever the content changes
         * we can decide whether to reload the image.
         */
        private var lastMarkerId: String? = null
        /**
         * Becomes true once the logo for lastMarkerId has finished loading, whether it succeeded
         * or failed. refreshInfoWindow calls getInfoContents again, and without this flag that
         * call would start another load and refresh in a loop.
         */
        private var imageLoaded = false

        override fun getInfoContents(marker: MapProvider.MapMarker): View {
            // Runs before the store lookup, so a new marker's logo state is reset even when the
            // store cannot be found. In that case the view keeps the previous store's texts.
            bindMarker(marker)
            val store = markers.filterValues { it == marker }.keys
            val storeId = store.firstOrNull()
            val storeItem = storeId?.let { viewModel.stores[it] } ?: return binding.root
            binding.name.text = storeItem.name
            binding.address.text = storeItem.location?.let {
                StoreAddressFormatter.format(it)
            } ?: ""

            // Apply underline to "Show More" button.
            binding.showMore.setUnderlinedText(getString(R.string.show_more), true)

            bindOpeningHours(storeItem)
            loadStoreLogo(storeItem, marker)

            return binding.root
        }

        private fun bindOpeningHours(storeItem: StoreItem) {
            if (storeItem.openingHours.isNotEmpty()) {
                binding.openingHours.text = getOpeningHoursText(storeItem, context.resources)
                binding.openingHours.isEnabled = storeItem.isOpen
                binding.openingHours.visibility = VISIBLE
            } else {
                binding.openingHours.visibility = GONE
            }
        }

        private fun loadStoreLogo(storeItem: StoreItem, marker: MapProvider.MapMarker) {
            if (!imageLoaded) {

                // Failure also counts as loaded, so the window refreshes once and the logo is not
                // retried for the same marker.
                binding.logo.loadChainLogo(storeItem.chain, {
                    onImageLoaded(marker)
                }, { e ->
                    Logger.w(e, "Store logo loading failed")
                    onImageLoaded(marker)
                })
            }
        }

        private fun bindMarker(marker: MapProvider.MapMarker) {
            if (lastMarkerId != marker.id) {
                imageLoaded = false
                // Resource id 0 clears the previous store's logo until the new one loads.
                binding.logo.setImageResource(0)
                lastMarkerId = marker.id
            }
        }

        private fun onImageLoaded(marker: MapProvider.MapMarker) {
            imageLoaded = true
            marker.refreshInfoWindow()
        }
    }

    companion object {
        /**
         * Zoom used when centring on the user's last known location.
         */
        private const val ZOOM_LEVEL_LAST_LOCATION = 14f
    }
}
