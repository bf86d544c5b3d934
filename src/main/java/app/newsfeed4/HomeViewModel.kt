/*
 * The home screen's view model: it gives its base class a fixed set of blob holders, a system blob
 * type and a blob click listener. On each activation it either saves a store id that navigation
 * handed back, or checks whether a store is already set. If no store is set, it shows a one-step
 * wizard, and cancelling that wizard loads chain ids and opens the store finder with them. A check
 * that later finds a store after the selector was started shows a success text. Failed network
 * calls are logged and shown in an error dialog whose emission retries on network failures and
 * reports other errors.
 */
package app.newsfeed4

import app.arch.rx.isNetworkFailure
import app.arch.rx.toDisplayError
import app.alrorex.IsAlroRexSetUseCase
import app.alrorex.SetStoreAssociationUseCase
import app.blob.BlobHolder
import app.di.providers.ChainIdsProvider
import app.di2.DialogManager
import app.di2.buildItemState
import app.navigation3.Navigator
import app.res.ids.BaseHomeViewModel
import app.resources2.AbstractBlobLayoutListener
import app.storefinder2.storeIdFromBundle
import app.ui.text.Strings
import app.ui.text.TextResource
import blobs.viewmodels.BonusBlobViewModel
import blobs.viewmodels.GamesBlobViewModel
import blobs.viewmodels.OffersBlobViewModel
import blobs.viewmodels.ReceiptsBlobViewModel
import blobs.viewmodels.RewardsBlobViewModel
import blobs.viewmodels.TelleNiaBlobViewModel
import blobs.viewmodels.VouchersBlobViewModel
import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.BlobLayout
import com.ixtafen.blobs.DynamicBlob
import com.ixtafen.blobs.Slot
import com.ixtafen.core.navigation.transitions.BaseApiTransitionSettings
import com.ixtafen.core.navigation.transitions.RevealTransitionSettings
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import core.mvvm.bindField
import factories.coordinators.DynamicBlobRepository
import factory.AppNavigation
import factory.NavGraphHost
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import newsfeed.NewsFeedViewModel
import ro.quarevio.store.R
import ro.quarevio.store.home.blobs.BlobType
import ui.widgets2.Illustration
import ui.widgets2.WizardResult
import ui.widgets2.WizardStep
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    bonusBlobViewModel: BonusBlobViewModel,
    gamesBlobViewModel: GamesBlobViewModel,
    offersBlobViewModel: OffersBlobViewModel,
    receiptsBlobViewModel: ReceiptsBlobViewModel,
    rewardsBlobViewModel: RewardsBlobViewModel,
    vouchersBlobViewModel: VouchersBlobViewModel,
    telleNiaBlobViewModel: TelleNiaBlobViewModel,
    dynamicBlobRepository: DynamicBlobRepository,
    newsFeedViewModel: NewsFeedViewModel,
    private val appDirectionsProvider: AppNavigation,
    private val appNavigator: NavGraphHost,
    private val dialogManager: DialogManager,
    private val externalNavigator: Navigator,
    private val getChainIdsUseCase: ChainIdsProvider,
    private val hasAlroRexUseCase: IsAlroRexSetUseCase,
    private val homeNavigator: UrlNavigator,
    private val stringResources: Strings,
    private val updateAlroRexByIdUseCase: SetStoreAssociationUseCase,
) : BaseHomeViewModel(dynamicBlobRepository, newsFeedViewModel) {

    /**
     * Both checkAlroRex and loadChainIds set this one flag true when they subscribe and false in
     * doFinally, so it clears on success, error or disposal. If the two overlap, the first to
     * finish clears it. It starts false.
     */
    private var alroRexLoading by bindField(false, 109)
    /**
     * Set true once openStoreSelector has launched the wizard, and cleared only when the success
     * text emits. onHasStoreResult uses it so the success text follows a selector run, not every
     * positive check.
     */
    private var storeSelectorStarted = false
    private val blobType: Blob.BlobContent = BlobType.BONUS
    /**
     * Each press on a non-dynamic blob is passed to every holder in this set; this class never
     * picks a single holder.
     */
    private val blobViewModels: Set<BlobHolder> = setOf(
        bonusBlobViewModel,
        gamesBlobViewModel,
        offersBlobViewModel,
        receiptsBlobViewModel,
        rewardsBlobViewModel,
        telleNiaBlobViewModel,
        vouchersBlobViewModel
    )
    private val blobLayoutListener: BlobLayout.OnBlobClickListener = object : AbstractBlobLayoutListener() {
        override fun onBlobPress(
            blob: Blob,
            slot: Slot,
            centerX: Int,
            centerY: Int,
            radius: Int
        ) {
            // Dynamic blobs open their action URL, and all other blobs start a screen transition.
            if (blob is DynamicBlob) {
                openDynamicBlob(blob)
            } else {
                // A blob with a colour gets a reveal transition from the press centre, using the
                // pressed radius and that colour. A blob without one (null colour) falls back to a
                // slide.
                val transitionSettings: BaseApiTransitionSettings = blob.color?.let { color ->
                    RevealTransitionSettings(centerX, centerY, radius, color)
                } ?: SlideTransitionSettings()

                getBlobViewModels().forEach { blobHolder: BlobHolder ->
                    blobHolder.transitionForBlob(blob, transitionSettings)
                }
            }
        }
    }

    /**
     * doOnSubscribe and doFinally sit before observeOn, so the flag changes happen on the
     * subscribing and emitting threads. Only the result and error callbacks are moved to the main
     * thread.
     */
    private fun checkAlroRex() {
        hasAlroRexUseCase.isAlroRexSet()
            .doOnSubscribe { onAlroRexCheckStarted() }
            .doFinally { onAlroRexCheckFinished() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hasAlroRexId ->
                    onHasStoreResult(hasAlroRexId)
                },
                { error -> onAlroRexCheckError(error) }
            )
            .disposeOnInactive()
    }

    /**
     * Here observeOn comes before doOnSubscribe and doFinally, so the loading-flag callbacks run
     * after the scheduler switch. In checkAlroRex they come before it.
     */
    private fun loadChainIds() {
        getChainIdsUseCase.getChainIds()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onChainIdsLoadStarted() }
            .doFinally { onChainIdsLoadFinished() }
            .subscribe(
                { chainIds -> onChainIdsLoaded(chainIds) },
                { error -> onChainIdsError(error) }
            )
            .disposeOnInactive()
    }

    private fun onStoreSelectionDismissed() {
        storeSelectorStarted = false
    }

    private fun onChainIdsLoadFinished() {
        alroRexLoading = false
    }

    private fun onChainIdsLoadStarted() {
        alroRexLoading = true
    }

    private fun onChainIdsError(error: Throwable) {
        reportChainIdsError(error, "Error while getting chainIds")
    }

    private fun onChainIdsLoaded(chainIds: List<String>) {
        appNavigator.navigate(
            appDirectionsProvider.openStoreFinderByChainIds(chainIds)
        )
    }

    private fun onStoreUpdateError(error: Throwable) {
        reportStoreUpdateError(error, "Error while updating selected store")
    }

    /**
     * A successful save needs no follow-up, and no store check runs in this activation.
     */
    private fun onStoreUpdateSuccess() {
    }

    private fun onAlroRexCheckError(error: Throwable) {
        reportStoreCheckError(error, "Error checking selectedStore")
    }

    private fun onAlroRexCheckFinished() {
        alroRexLoading = false
    }

    private fun onAlroRexCheckStarted() {
        alroRexLoading = true
    }

    private fun openDynamicBlob(dynamicBlob: DynamicBlob) {
        // A null actionUrl makes the press do nothing. When actionWebWrapper is true, the URL
        // opens in the in-app web screen with actionCallback; otherwise the external navigator
        // opens it.
        dynamicBlob.actionUrl?.let { blobUrl ->
            if (dynamicBlob.actionWebWrapper) {
                homeNavigator.openUrl(blobUrl, dynamicBlob.actionCallback)
            } else {
                externalNavigator.openUrl(blobUrl)
            }
        }
    }

    override fun activate() {
        super.activate()
        // A store id returned by navigation takes priority: it is saved, and checkAlroRex is
        // skipped for this activation. Without a store id, the check runs instead.
        getSelectedStoreId()?.let { storeId: String ->
            updateAlroRex(storeId)
        } ?: checkAlroRex()
    }

    private fun updateAlroRex(storeId: String) {
        updateAlroRexByIdUseCase.setStoreAssociation(storeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onStoreUpdateSuccess() },
                { error -> onStoreUpdateError(error) }
            )
            .disposeOnInactive()
    }

    private fun onHasStoreResult(hasAlroRexId: Boolean) {
        // Every negative check opens the selector again, so each activation without a store
        // reopens the wizard.
        if (!hasAlroRexId) {
            openStoreSelector()
        }

        // Example: the first activation finds no store, so the selector opens and the flag becomes
        // true. On a later activation the check returns true, so the success text shows. A user
        // who already had a store (flag false) sees nothing.
        if (hasAlroRexId && storeSelectorStarted) {
            showStoreSelectionSuccess()
        }
    }

    private fun getSelectedStoreId(): String? {
        // This returns null when no result is stored under the key, or when storeIdFromBundle
        // yields null. In both cases activate falls back to checkAlroRex.
        return appNavigator.getResult("selected_store_result")?.let(::storeIdFromBundle)
    }

    override fun getBlobViewModels(): Set<BlobHolder> = blobViewModels

    override fun getSystemBlobType(): Blob.BlobContent = blobType

    override fun getBlobLayoutConfig(): BlobLayout.OnBlobClickListener = blobLayoutListener

    override fun isBlobsAndFeedLoading(): Boolean {
        // The screen also counts as loading while the store check or chain-id load runs, even if
        // blobs and the feed are done.
        return alroRexLoading || super.isBlobsAndFeedLoading()
    }

    /**
     * The error is logged first. The retry decision runs only when the error dialog emits, and
     * that subscription is disposed when the view model goes inactive.
     */
    private fun reportStoreCheckError(error: Throwable, logMessage: String) {
        AppLogger.logError(error, message = logMessage)
        dialogManager.showError(
            error.toDisplayError(),
        ).subscribe { retryStoreCheck(error, logMessage) }
            .disposeOnInactive()
    }

    private fun retryStoreCheck(error: Throwable, logMessage: String) {
        // Only network failures are retried, by running the whole check again. Any other error
        // goes to reportError and is not retried.
        if (error.isNetworkFailure()) {
            checkAlroRex()
        } else {
            AppLogger.reportError(
                throwable = error,
                message = logMessage
            )
        }
    }

    private fun reportChainIdsError(error: Throwable, logMessage: String) {
        AppLogger.logError(error, message = logMessage)
        dialogManager.showError(
            error.toDisplayError(),
        ).subscribe { retryChainIds(error, logMessage) }
            .disposeOnInactive()
    }

    private fun retryChainIds(error: Throwable, logMessage: String) {
        // A network failure reloads the chain ids, which on success navigates to the store finder
        // again.
        if (error.isNetworkFailure()) {
            loadChainIds()
        } else {
            AppLogger.reportError(
                throwable = error,
                message = logMessage
            )
        }
    }

    private fun reportStoreUpdateError(error: Throwable, logMessage: String) {
        AppLogger.logError(error, message = logMessage)
        dialogManager.showError(
            error.toDisplayError(),
        ).subscribe { retryStoreUpdate(error, logMessage) }
            .disposeOnInactive()
    }

    private fun retryStoreUpdate(error: Throwable, logMessage: String) {
        if (error.isNetworkFailure()) {
            // A network failure while saving the store reloads chain ids, leading back to the
            // store finder, rather than repeating setStoreAssociation with the same id.
            loadChainIds()
        } else {
            AppLogger.reportError(
                throwable = error,
                message = logMessage
            )
        }
    }

    private fun openStoreSelector() {
        // The wizard runs inside launchInScope, and its result is read there, after showWizard
        // returns.
        launchInScope {
            val items = buildItemState {
                items = (
                    listOf(
                        WizardStep(
                            illustration = Illustration.DrawableIllustration(
                                resId = R.drawable.img_store_selector
                            ),
                            title = TextResource.string(R.string.store_selector_prompt_title),
                            description = TextResource.string(R.string.store_selector_prompt_body),
                            button = TextResource.string(R.string.store_selector_prompt_primary_button_text)
                        )
                    )
                )
            }

            // Only a Cancelled result moves on to loading chain ids and the store finder. Any
            // other wizard result ends here with no further step.
            if (dialogManager.showWizard(
                    items = items
                ) == WizardResult.Cancelled
            ) {
                loadChainIds()
            }
        }
        // This runs right after the launch call, not after the wizard finishes. The flag is
        // therefore true whatever the wizard result is.
        storeSelectorStarted = true
    }

    /**
     * This subscription is tied to destroy rather than inactivity, unlike the others. The flag is
     * then cleared even if the screen goes inactive before the text emits.
     */
    private fun showStoreSelectionSuccess() {
        dialogManager.showSimpleText(
            stringResources.getString(R.string.store_selector_success_title),
            stringResources.getString(R.string.store_selector_success_body)
        ).subscribe {
            onStoreSelectionDismissed()
        }
            .disposeOnDestroy()
    }
}
