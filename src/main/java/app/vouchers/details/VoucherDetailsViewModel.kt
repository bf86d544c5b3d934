/*
 * Drives a voucher details screen. activate() observes the voucher for voucherId, stores each
 * emission, pushes its value text and campaign type to the attached view, and calls notifyChange
 * so the bound getters re-read the voucher. voucherId must be set before activate() runs. The
 * activate and deactivate handlers share the voucher and the isInProgress flag, reset that flag on
 * both success and failure, and report failures through handleNetworkError.
 */
package app.vouchers.details

import javax.inject.Inject
import app.di2.confirmationDialog
import app.di2.DialogManager
import app.databinding.BR
import app.gifts.Colors
import app.gifts.VoucherAnalyticsEvents
import app.gifts.bonusAmountLabel
import app.gifts.bonusValueText
import app.gifts.campaignTypeTitleRes
import app.gifts.expiryText
import app.gifts.minMaxText
import app.gifts.ruleRangeText
import app.gifts.replaceConfirmationText
import app.gifts.valueLabel
import app.gifts.Strings
import app.gifts.showErrorFor
import app.gifts.showError
import app.gifts.showInfoDialog
import timber.log.Timber
import app.menu.model.TrackingManager
import app.vouchers.feature.FeatureCallbacks
import navigation.VouchersNavigator
import app.vouchers.model.Voucher
import app.vouchers.model.chainsOrStoreChains
import app.voucher.usecase.ActivateVoucherUseCase
import app.voucher.usecase.DeactivateVoucherUseCase
import app.voucher.usecase.GetActivatedVoucherUseCase
import app.voucher.usecase.ObserveVoucherUseCase
import app.ui.text.ResourceNames
import app.ui.text.Strings as StringResources
import app.ui.text.TextResource
import app.ui.text.ColorResource
import app.extensions.parseBoldTags
import currency.MoneyFormatProvider
import currency.CurrencyProvider
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import com.ixtafen.stores.domain.Chain
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class VoucherDetailsViewModel @Inject constructor(
    private val activateVoucher: ActivateVoucherUseCase,
    private val currencyProvider: CurrencyProvider,
    private val deactivateVoucher: DeactivateVoucherUseCase,
    private val dialogManager: DialogManager,
    private val featureCallbacks: FeatureCallbacks,
    private val getActivatedVoucher: GetActivatedVoucherUseCase,
    private val moneyFormatProvider: MoneyFormatProvider,
    private val metaResources: ResourceNames,
    private val navigator: VouchersNavigator,
    private val observeVoucher: ObserveVoucherUseCase,
    private val stringResources: StringResources,
    private val tracker: TrackingManager
) : BaseViewModel<VoucherDetailsViewModel.VoucherDetailsView>() {
    /**
     * Backing state for isInProgress, bound to the BR.inProgress binding id.
     */
    private val inProgressState = bindField(false, BR.inProgress)
    var isInProgress by inProgressState
        private set
    /**
     * Read by activate() to start observing and by both button handlers, so it must hold the
     * intended id before activate() is called.
     */
    var voucherId = 0L
    var voucher: Voucher? = null
        private set

    /**
     * Handed out through getAnimationStarterAction(); it only forwards to animationCallback().
     */
    private val animationStarter: () -> Unit = { animationCallback() }
    /**
     * Ignores the throwable and still tries the animation.
     */
    private val errorHandler: (Throwable) -> Unit = { _ -> animationCallback() }

    /**
     * Does nothing until a voucher has been loaded or while no view is attached.
     */
    private fun animationCallback() {
        if (voucher != null) {
            userData?.startAnimation()
        }
    }

    private fun showVoucherDetails(voucher: Voucher) {
        userData?.apply {
            val valueText = voucher.valueLabel(metaResources)
            showDetails(valueText, voucher.campaignTypeTitleRes())
        }
    }

    /**
     * Logs right away, then shows the error dialog in a coroutine. navigateBack is true only when
     * loading the voucher fails.
     */
    private fun handleNetworkError(message: String, throwable: Throwable, navigateBack: Boolean = false) {
        Timber.e(throwable, message)
        launchUntilOnDestroy({
            dialogManager.showErrorFor(throwable)
            if (navigateBack) {
                navigator.navigateBack()
            }
        })
    }

    /**
     * Replaces the active voucher only if the user confirms; a cancel changes nothing. The current
     * voucher is deactivated before the new one is activated. If deactivation throws, activation
     * is skipped and the exception reaches the caller's onError.
     */
    private suspend fun showConfirmationDialog(currentActivatedVoucher: Voucher, voucherToActivate: Voucher) {
        tracker.logEvent(VoucherAnalyticsEvents.doubleActivationPopup)
        val dialog = confirmationDialog {
            primary = TextResource.string(Strings.replace_voucher_dialog_title)
            secondary = TextResource.text(voucherToActivate.replaceConfirmationText(currencyProvider, moneyFormatProvider, stringResources).parseBoldTags())
            tertiary = TextResource.string(Strings.replace_voucher_dialog_confirm)
            quaternary = TextResource.string(Strings.replace_voucher_dialog_cancel)
        }
        if (dialogManager.awaitConfirmation(dialog)) {
            deactivateVoucher.deactivate(currentActivatedVoucher.id)
            activateVoucher.activate(voucherToActivate.id)
        }
    }

    /**
     * Returns null when stores is null or empty. Otherwise returns the info text with a clickable
     * link that opens a dialog listing the stores.
     */
    private fun createInStoresInfo(voucher: Voucher): TextResource? {
        return if (voucher.stores.orEmpty().isNotEmpty()) {
            val info = TextResource.string(Strings.use_in_stores_text)
            val termsAndConditionsCheck = TextResource.string(Strings.use_in_stores_link)
            info.withClickableSpan(
                termsAndConditionsCheck,
                clickableTextColor = ColorResource.ofRes(Colors.link_text)
            ) {
                launchUntilOnDestroy({
                    // Falls back to an empty list so the dialog call always gets a list.
                    dialogManager.showInfoDialog(voucher.stores ?: emptyList())
                })
            }
        } else {
            null
        }
    }

    /**
     * Null until a voucher is loaded.
     */
    fun getTitle(): String? = voucher?.bonusAmountLabel(currencyProvider, moneyFormatProvider, stringResources)

    val description: CharSequence?
        get() = voucher.ruleRangeText(
            currencyProvider,
            moneyFormatProvider,
            stringResources,
            Strings.description_template,
            Strings.description_fallback_template
        )?.parseBoldTags()

    /**
     * Empty until a voucher is loaded, so this getter can run before then.
     */
    val validityText: String
        get() = voucher?.minMaxText(stringResources).orEmpty()

    /**
     * Ignored before a voucher loads. If activation is blocked, an error is shown and the progress
     * flag is left untouched. If another voucher is active, the user must confirm the swap. For
     * example, with voucher 7 shown and voucher 3 active, confirming deactivates 3 and then
     * activates 7. Otherwise 7 is activated directly.
     */
    fun onActivateButtonClicked() {
        if (voucher == null) return
        launchUntilOnDestroy(block = {
            if (featureCallbacks.isActivationBlocked()) {
                dialogManager.showError()
                return@launchUntilOnDestroy
            }
            isInProgress = true
            val currentActivatedVoucher = getActivatedVoucher.getActivatedVoucher()
            if (currentActivatedVoucher != null) {
                // Uses the loaded voucher's id here, while the direct path below uses voucherId.
                showConfirmationDialog(currentActivatedVoucher, voucher!!)
            } else {
                tracker.logEvent(VoucherAnalyticsEvents.activationConfirmed)
                activateVoucher.activate(voucherId)
            }
            isInProgress = false
        }, onError = {
            isInProgress = false
            handleNetworkError(message = "Couldn't activate voucher $voucherId", throwable = it)
        })
    }

    /**
     * Follows the same guards and progress handling as activation, but asks for no confirmation.
     */
    fun onDeactivateButtonClicked() {
        if (voucher == null) return

        launchUntilOnDestroy(block = {
            if (featureCallbacks.isActivationBlocked()) {
                dialogManager.showError()
                return@launchUntilOnDestroy
            }
            isInProgress = true
            tracker.logEvent(VoucherAnalyticsEvents.deactivationConfirmed)
            deactivateVoucher.deactivate(voucherId)
            isInProgress = false
        }, onError = {
            isInProgress = false
            handleNetworkError(message = "Couldn't deactivate voucher $voucherId", throwable = it)
        })
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Sets progress before collection starts, so the spinner shows at once. The flag is cleared on
     * each emission. catch clears it and rethrows, so the error still reaches onError, which shows
     * it and navigates back.
     */
    override fun activate() {
        super.activate()
        isInProgress = true
        observeVoucher.observeVoucher(voucherId)
                .onStart { isInProgress = true }
                .onEach { isInProgress = false }
                .catch { isInProgress = false; throw it }
                .disposeOnInactive(
            onSuccess = {
                val data = it.data
                data?.let(::showVoucherDetails)
                voucher = data
                notifyChange()
            }, onError = {
            handleNetworkError("Could not get voucher $voucherId", it, true)
        }
        )
    }

    fun getChains(): List<Chain>? = voucher?.chainsOrStoreChains()
    fun getErrorHandlerAction() = errorHandler
    fun getAnimationStarterAction() = animationStarter
    fun getInStoresInfo() = voucher?.let(::createInStoresInfo)
    fun getExpiryText() = voucher?.expiryText(stringResources)
    /**
     * These flags read false while no voucher is loaded.
     */
    fun isActivated() = voucher?.isActivated ?: false
    fun hasCode() = voucher?.voucherImageUrl != null
    /**
     * True if either the minimum purchase or the maximum bonus is present.
     */
    fun hasExtraDetails() = voucher?.minPurchaseAmount != null || voucher?.maxBonusAmount != null
    fun hasLink() = voucher?.termsAndConditions != null

    /**
     * Implemented by the attached view. showDetails receives the text built by valueLabel and the
     * resource id returned by campaignTypeTitleRes.
     */
    interface VoucherDetailsView {
        fun startAnimation()
        fun showDetails(valueText: String, campaignTypeIcon: Int)
    }
}
