/*
 * Drives a voucher list screen: it observes vouchers, sorts them with assigned ones first, and
 * wraps each in a VoucherItemViewModel whose click, activate and deactivate callbacks come back
 * into this class. Activation checks for an already active voucher and asks the user before
 * swapping; deactivation calls its use case directly; a click records the voucher id and navigates
 * to its detail screen. That recorded id is shared state: the next successful list emission
 * reports it to userData and resets it. Failures are logged and shown in an error dialog, and the
 * screen closes when it has no items to show.
 */
package voucher.overview

import javax.inject.Inject
import app.data.mapData
import app.di2.DialogManager
import app.di2.confirmationDialog
import app.extensions.parseBoldTags
import app.databinding.BR
import app.gifts.VoucherAnalyticsEvents
import app.gifts.bonusAmountLabel
import app.gifts.showError
import app.gifts.showErrorFor
import app.gifts.StringIds as GiftStrings
import app.menu.model.TrackingManager
import app.ui.text.ResourceNames
import app.ui.text.Strings
import app.ui.text.TextResource
import app.vouchers.model.Voucher
import app.voucher.usecase.ActivateVoucherUseCase
import app.voucher.usecase.DeactivateVoucherUseCase
import app.voucher.usecase.GetActivatedVoucherUseCase
import app.voucher.usecase.ObserveVouchersUseCase
import com.ixtafen.vouchers.domain.VoucherStatus
import androidx.navigation.Navigator
import app.vouchers.feature.FeatureCallbacks
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import navigation.VouchersNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import currency.CurrencyProvider
import currency.MoneyFormatProvider
import timber.log.Timber

/**
 * Its type argument is the VoucherSelection that receives per-voucher callbacks through userData,
 * which may be null.
 */
class VouchersListViewModel @Inject constructor(
    private val currencyProvider: CurrencyProvider,
    private val dialogManager: DialogManager,
    private val featureCallbacks: FeatureCallbacks,
    private val activateVoucher: ActivateVoucherUseCase,
    private val deactivateVoucher: DeactivateVoucherUseCase,
    private val getActivatedVoucher: GetActivatedVoucherUseCase,
    private val moneyFormatProvider: MoneyFormatProvider,
    private val metaResources: ResourceNames,
    private val observeVouchers: ObserveVouchersUseCase,
    private val navigator: VouchersNavigator,
    private val stringResources: Strings,
    private val tracker: TrackingManager,
) : BaseViewModel<VouchersListViewModel.VoucherSelection>() {

    var showToolbar: Boolean by bindField(false, BR.showToolbar)
    /**
     * Registered with both the list id and the empty-view visibility id, since whether the empty
     * view shows depends on this list.
     */
    var items: List<VoucherItemViewModel> by bindFields(
        emptyList(),
        BR.emptyViewVisible,
        BR.items,
        onlyDistinct = true
    )
        private set
    /**
     * Also registered with the empty-view id, so visibility can account for a load in progress.
     */
    var isInProgress: Boolean by bindFields(false, BR.inProgress, BR.emptyViewVisible)
        private set

    /**
     * Id of the voucher last opened by a click; 0 means none is pending.
     */
    private var activatedVoucherId: Long = 0

    override fun activate() {
        super.activate()
        // Progress turns on when collection starts and off on each emission; catch turns it off
        // and rethrows so onError still handles the failure. Each successful emission replaces
        // items and clears the recorded voucher.
        observeVouchers()
                .onStart { isInProgress = true }
                .onEach { isInProgress = false }
                .catch { isInProgress = false; throw it }
                .mapData { vouchers -> vouchersToItemViewModels(vouchers) }
                .disposeOnInactive(
            onSuccess = { resource ->
                items = resource.data.orEmpty()
                clearActivatedVoucher()
            },
            onError = { error -> handleNetworkError("Could not get vouchers", error) }
        )
    }

    /**
     * Shows the error dialog first; navigating back happens only when no items were ever loaded or
     * the list is empty, so a screen with data stays open.
     */
    private fun handleNetworkError(message: String, error: Throwable) {
        Timber.e(error, message)
        launchUntilOnDestroy(
            block = {
                dialogManager.showErrorFor(error)
                if (hasNoItems()) navigator.navigateBack()
            }
        )
    }

    /**
     * The callback receives the old id before it is reset to 0.
     */
    private fun clearActivatedVoucher() {
        userData?.onVoucherCleared(activatedVoucherId)
        activatedVoucherId = 0L
    }

    /**
     * A null list yields null, which the success handler turns into an empty list. For example, [A
     * other, B ASSIGNED, C other] becomes [B, A, C].
     */
    private fun vouchersToItemViewModels(vouchers: List<Voucher>?): List<VoucherItemViewModel>? {
        return vouchers?.let { data ->
            data.sortedWith(byStatus)
                .map { voucher ->
                    VoucherItemViewModel(
                        onItemClicked = { onVoucherItemClicked(it) },
                        onActivateClicked = { onVoucherActivation(it) },
                        onDeactivateClicked = { onVoucherDeactivation(it) },
                        voucher = voucher,
                        currencyProvider = currencyProvider,
                        moneyFormatProvider = moneyFormatProvider,
                        stringResources = stringResources,
                        metaResources = metaResources,
                    )
                }
        }
    }

    /**
     * If activation is blocked, an error is shown and the voucher is only marked as selected.
     */
    private fun onVoucherActivation(voucher: Voucher) {
        launchUntilOnDestroy(
            block = {
                if (featureCallbacks.isActivationBlocked()) {
                    dialogManager.showError()
                    userData?.markVoucherSelected(voucher.id)
                } else {
                    isInProgress = true
                    val activatedVoucher = getActivatedVoucher.getActivatedVoucher()
                    // Another voucher is already active, so the swap is left to the confirmation
                    // dialog; progress is turned off only after the dialog and any swap finish.
                    if (activatedVoucher != null) {
                        userData?.markVoucherSelected(voucher.id)
                        showConfirmationDialog(activatedVoucher, voucher)
                        isInProgress = false
                    } else {
                        tracker.logEvent(VoucherAnalyticsEvents.activationConfirmed)
                        activateVoucher.activate(voucher.id)
                        // Waits 300 ms before opening the newly activated voucher as if it had
                        // been clicked.
                        delay(300)
                        onVoucherItemClicked(voucher)
                        isInProgress = false
                    }
                }
            },
            onError = { e ->
                isInProgress = false
                handleNetworkError("Couldn't activate voucher ${voucher.id}", e)
            }
        )
    }

    /**
     * Same blocked check as activation, but with no conflict check and no navigation afterwards.
     */
    private fun onVoucherDeactivation(voucher: Voucher) {
        launchUntilOnDestroy(
            block = {
                if (featureCallbacks.isActivationBlocked()) {
                    dialogManager.showError()
                    userData?.markVoucherSelected(voucher.id)
                } else {
                    isInProgress = true
                    tracker.logEvent(VoucherAnalyticsEvents.deactivationConfirmed)
                    deactivateVoucher.deactivate(voucher.id)
                    isInProgress = false
                }
            },
            onError = { e ->
                isInProgress = false
                handleNetworkError("Couldn't deactivate voucher ${voucher.id}", e)
            }
        )
    }

    /**
     * confirmVoucherAction is awaited before the id is recorded and the progress and display
     * values are read.
     */
    private fun onVoucherItemClicked(voucher: Voucher) {
        launchUntilOnDestroy(
            block = {
                userData?.confirmVoucherAction(voucher.id)
                activatedVoucherId = voucher.id
                val progress = userData?.getVoucherProgress(voucher.id)
                val display = userData?.getVoucherDisplay(voucher.id)
                if (voucher.status == VoucherStatus.ASSIGNED) {
                    // Assigned vouchers open a separate screen that receives no progress value.
                    navigator.showAssignedVoucher(voucher.id, display)
                } else {
                    navigator.openVoucher(voucher.id, progress, display)
                }
            },
            onError = { e -> Timber.e(e, "Could not process voucher click") }
        )
    }

    /**
     * Declining returns without changing anything. Confirming deactivates the current voucher
     * before activating the chosen one; if activation then fails, the exception reaches the
     * caller's onError with the old voucher already deactivated.
     */
    private suspend fun showConfirmationDialog(activatedVoucher: Voucher, voucher: Voucher) {
        tracker.logEvent(VoucherAnalyticsEvents.doubleActivationPopup)
        val confirmed = dialogManager.awaitConfirmation(
            confirmationDialog {
                primary = TextResource.string(GiftStrings.doubleActivationTitle)
                // The body text is the chosen voucher's bonus amount label, with its bold tags
                // converted for display.
                secondary = TextResource.text(
                    voucher.bonusAmountLabel(currencyProvider, moneyFormatProvider, stringResources)
                        .parseBoldTags()
                )
                tertiary = TextResource.string(GiftStrings.doubleActivationConfirm)
                quaternary = TextResource.string(GiftStrings.doubleActivationCancel)
            }
        )
        if (!confirmed) return
        deactivateVoucher.deactivate(activatedVoucher.id)
        activateVoucher.activate(voucher.id)
        delay(300)
        onVoucherItemClicked(voucher)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Checked by handleNetworkError to decide whether to leave the screen.
     */
    fun hasNoItems(): Boolean = items.isEmpty()

    /**
     * Callbacks through which this view model reports selection, clearing and navigation data for
     * a voucher id.
     */
    interface VoucherSelection {
        fun onVoucherCleared(voucherId: Long)

        fun markVoucherSelected(voucherId: Long)

        // Passed unchanged to the navigator for either detail screen.
        fun getVoucherDisplay(voucherId: Long): Navigator.Extras?

        suspend fun confirmVoucherAction(voucherId: Long)

        // Only used when opening a voucher that is not assigned.
        fun getVoucherProgress(voucherId: Long): Float?
    }

    companion object {

        // Assigned vouchers are sorted before all others
        private val byStatus = Comparator<Voucher> { left, right ->
            when {
                // Two assigned vouchers, or two others, compare as equal, so the stable sortedWith
                // keeps their original relative order.
                left?.status == VoucherStatus.ASSIGNED && right?.status == VoucherStatus.ASSIGNED -> 0
                left?.status == VoucherStatus.ASSIGNED -> -1
                right?.status == VoucherStatus.ASSIGNED -> 1
                else -> 0
            }
        }
    }
}
