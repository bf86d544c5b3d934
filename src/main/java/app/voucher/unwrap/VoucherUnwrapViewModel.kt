/*
 * Drives the gift unwrap screen. activate loads the voucher for voucherId and stores it, which
 * notifies the bound loop-animation and title fields before onGiftLoaded runs. onOpenGiftClicked
 * opens the voucher, logs the event and then finishes the wiggle, and onAnimationFinished
 * navigates to the opened voucher. Both loads share one error path that clears the progress flag,
 * logs the error, shows an error dialog and navigates back.
 */
package app.voucher.unwrap

import core.mvvm.bindFields
import app.di2.DialogManager
import app.vouchers.model.Voucher
import app.gifts.showErrorFor
import gift.GiftViewModel
import timber.log.Timber
import navigation.VouchersNavigator
import factories.services.ColorResources
import javax.inject.Inject
import app.menu.model.TrackingManager
import app.voucher.usecase.GetVoucherUseCase
import usecase.OpenVoucherUseCase
import app.databinding.BR
import app.gifts.Colors as GiftColors
import app.gifts.Strings
import app.gifts.VoucherAnalyticsEvents

class VoucherUnwrapViewModel @Inject constructor(
    private val dialogManager: DialogManager,
    private val colorResources: ColorResources,
    private val getVoucher: GetVoucherUseCase,
    private val openVoucher: OpenVoucherUseCase,
    private val stringResources: app.ui.text.Strings,
    private val tracker: TrackingManager,
    private val vouchersNavigator: VouchersNavigator
) : GiftViewModel() {

    /**
     * Must be set before activate, because activate, onOpenGiftClicked and onAnimationFinished all
     * read it; the default 0 is passed on unchanged.
     */
    var voucherId: Long = 0

    /**
     * Shared failure handler for both the voucher load and the open call.
     */
    private fun handleNetworkError(e: Throwable) {
        isInProgress = false
        Timber.e(e)
        // Tied to destruction, so a dialog still open at that point does not leak it.
        launchUntilOnDestroy({
            dialogManager.showErrorFor(e)
            vouchersNavigator.navigateBack()
        })
    }

    override fun onAnimationFinished() {
        super.onAnimationFinished()
        // Passes isVoucherFromGift as true, so the voucher screen is told it was reached through
        // this gift flow.
        vouchersNavigator.openVoucher(voucherId = voucherId, isVoucherFromGift = true)
    }

    override fun onOpenGiftClicked() {
        super.onOpenGiftClicked()
        launchUntilOnInactive({
            openVoucher.openVoucher(voucherId = voucherId)
            tracker.logEvent(VoucherAnalyticsEvents.giftOpened)
            // Runs only after openVoucher returns and the event is logged; if either throws, the
            // wiggle is not finished and handleNetworkError runs instead.
            finishWiggle()
        }, ::handleNetworkError)
    }

    override fun activate() {
        super.activate()
        // Set before the load starts; in this class only handleNetworkError sets it back to false.
        isInProgress = true
        launchUntilOnInactive({
            val loaded = getVoucher.getVoucher(voucherId)
            // Assigning through the delegate notifies loopAnimationFileName and title, so bound
            // views see the voucher before onGiftLoaded runs.
            voucher = loaded
            onGiftLoaded()
        }, ::handleNetworkError)
    }

    override fun getLoopAnimationFileName() = voucher?.receivedFor
    override fun getWiggleAnimationFileName() = stringResources.getString(Strings.wiggle_animation)
    override fun getUnwrapAnimationFileName() = stringResources.getString(Strings.unwrap_animation)
    override fun getEndAnimationFileName() = stringResources.getString(Strings.end_animation)
    override fun getMaxRepeatCount() = colorResources.getColor(GiftColors.unwrap_background)
    override fun getTitle() = voucher?.voucherImageUrl

    // Setting the voucher notifies the bound fields that depend on it.
    private val voucherDelegate = bindFields<Voucher?>(null, BR.loopAnimationFileName, BR.title)
    /**
     * Reads null until activate's load succeeds, so getLoopAnimationFileName and getTitle return
     * null until then.
     */
    private var voucher: Voucher? by voucherDelegate
}
