package app.res.ids

import app.blob.BlobHolder
import app.data.Result
import app.databinding.BR
import app.resources2.SizeListener
import app.resources2.SystemBlob
import app.searchbar.SeekListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.BlobLayout
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import factories.coordinators.DynamicBlobRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import newsfeed.NewsFeedViewModel
import optional.Optional
import viewmodel.BaseFeedViewModel

/**
 * The home screen: the blobs (each blob holder's system blob and the dynamic blobs of the blob
 * repository) laid out in the blob zone, and the news feed in the bottom sheet below it. The blob
 * holders and the news feed are active while the home screen is.
 */
abstract class BaseHomeViewModel(
    private val dynamicBlobRepository: DynamicBlobRepository,
    private val newsFeedViewModel: NewsFeedViewModel,
) : BaseViewModel<Any>() {

    /** The blobs shown: the system blobs held now plus the dynamic blobs. */
    var blobs: List<Blob> by bindField(emptyList(), BR.blobs)
        private set

    /** Whether blobs added now scale in (after the first blobs are shown). */
    var isLayoutBlobs: Boolean by bindField(false, BR.layoutBlobs)
        private set

    var isScrollEnabled: Boolean by bindField(true, BR.scrollEnabled)
        private set

    var selectedZone: Int by bindField(0, BR.selectedZone)
        private set

    var isSheetDraggable: Boolean by bindField(true, BR.sheetDraggable)
        private set

    var sheetState: Int by bindField(BottomSheetBehavior.STATE_COLLAPSED, BR.sheetState)
        private set

    private var systemBlobs: List<Blob> = emptyList()
    private var dynamicBlobs: List<Blob> = emptyList()
    private var feedEmpty = true

    /** The home screen shows its loading state until [isBlobsAndFeedLoading] turns false. */
    val isLoading: Boolean get() = isBlobsAndFeedLoading()

    /** The news feed (the bottom sheet's list). */
    val sectionModel: BaseFeedViewModel get() = newsFeedViewModel

    val onBlobClickListener: BlobLayout.OnBlobClickListener get() = getBlobLayoutConfig()

    /** Once the blob layout has shown a batch, later blobs scale in. */
    val onBlobsFinishedLoading = object : BlobLayout.OnBlobsFinishedLoadingListener {
        override fun onBlobsFinishedLoading() {
            isLayoutBlobs = true
        }
    }

    /** The blob zone the scroll view snapped to. */
    val onBlobsZoneScrolled = object : SizeListener {
        override fun onSizeChanged(size: Int) {
            selectedZone = size
        }
    }

    /** Follows the sheet: the blob zone scrolls only while the news feed sheet is not expanded. */
    val bottomSheetCallback = object : SeekListener {
        override fun onPositionChanged(position: Int) {
            if (position == BottomSheetBehavior.STATE_EXPANDED || position == BottomSheetBehavior.STATE_COLLAPSED) {
                sheetState = position
            }
            isScrollEnabled = position != BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onProgressChanged(progress: Float, position: Int) = Unit
    }

    init {
        newsFeedViewModel.visibilityListener = { empty ->
            feedEmpty = empty
            isSheetDraggable = !empty
            if (empty) sheetState = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    abstract fun getBlobViewModels(): Set<BlobHolder>

    /** The content type of the home's main system blob. */
    abstract fun getSystemBlobType(): Blob.BlobContent

    abstract fun getBlobLayoutConfig(): BlobLayout.OnBlobClickListener

    /** Loading until the home's main system blob (of [getSystemBlobType]) is shown. */
    open fun isBlobsAndFeedLoading(): Boolean =
        systemBlobs.none { it is SystemBlob && it.type == getSystemBlobType() }

    /** The news feed header: opens the feed's sheet, or closes it when open. */
    fun onViewClicked() {
        if (feedEmpty) return
        sheetState = if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun activate() {
        super.activate()
        val holders = getBlobViewModels().toList()
        Observable.combineLatest(holders.map { it.getBlobStream() }) { streams ->
            streams.mapNotNull { (it as Optional<*>).orNull() as Blob? }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ held ->
                systemBlobs = held
                showBlobs()
                notifyPropertyChanged(BR.loading)
            }, { error -> AppLogger.logError(error, message = "Home blobs failed") })
            .disposeOnInactive()
        dynamicBlobRepository.observeBlobs().disposeOnInactive({ result: Result<List<Blob>?> ->
            dynamicBlobs = result.data.orEmpty()
            showBlobs()
        }, { error ->
            AppLogger.logError(error, message = "Dynamic blobs failed")
        })
        holders.forEach { it.activate() }
        newsFeedViewModel.activate()
    }

    override fun deactivate() {
        getBlobViewModels().forEach { it.deactivate() }
        newsFeedViewModel.deactivate()
        super.deactivate()
    }

    override fun onDestroy() {
        getBlobViewModels().forEach { it.onDestroy() }
        newsFeedViewModel.onDestroy()
        super.onDestroy()
    }

    /** Runs [block] while the home screen is shown. */
    protected fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        launchUntilOnInactive(block)
    }

    private fun showBlobs() {
        blobs = systemBlobs + dynamicBlobs
    }
}
