package app.voucher.unwrap

import binding.bindFields
import dialog.DialogManager
import app.vouchers.model.Voucher
import errors.toDisplayError
import gift.GiftViewModel
import hz.a_2
import navigation.VouchersNavigator
import resources.ColorResources
import app.menu.model.TrackingManager
import app.voucher.usecase.GetVoucherUseCase
import usecase.OpenVoucherUseCase
import app.databinding.BR
import vouchers.GiftColors
import vouchers.Strings
import app.gifts.VoucherAnalyticsEvents

class VoucherUnwrapViewModel(
    private val dialogManager: DialogManager,
    private val colorResources: ColorResources,
    private val getVoucher: GetVoucherUseCase,
    private val openVoucher: OpenVoucherUseCase,
    private val stringResources: text.Strings,
    private val tracker: TrackingManager,
    private val vouchersNavigator: VouchersNavigator
) : GiftViewModel() {

    /**
     * Must be set before onActive runs. The default 0 would load voucher id 0.
     */
    var voucherId: Long = 0

    /**
     * Shared failure path. It clears the progress state, then pops the back stack once the error
     * dialog emits.
     */
    private fun handleNetworkError(e: Throwable) {
        setInProgress(false)
        a_2.a.e(e)
        // The subscription is tied to destruction, so a dialog still open at that point does not
        // leak it.
        disposeOnDestroy(
            dialogManager.showErrorDialog(e.toDisplayError())
                .subscribe { vouchersNavigator.onTriggerBackStackPop() })
    }

    /**
     * Runs after the base handling, then always opens the voucher with isVoucherFromGift set to
     * true.
     */
    override fun onAnimationFinished() {
        super.onAnimationFinished()
        vouchersNavigator.openVoucher(voucherId = voucherId, isVoucherFromGift = true)
    }

    override fun onOpenGiftClicked() {
        super.onOpenGiftClicked()
        // The wiggle finishes only after openVoucher succeeds and the event is logged. A failure
        // skips both and goes to handleNetworkError.
        launchWithErrorHandler({
            openVoucher.openVoucher(voucherId = voucherId)
            tracker.logEvent(VoucherAnalyticsEvents.giftOpened)
            finishWiggle()
        }, ::handleNetworkError)
    }

    /**
     * Progress is turned on here. On failure, handleNetworkError turns it off.
     */
    override fun onActive() {
        super.onActive()
        setInProgress(true)
        launchWithErrorHandler({
            val loaded = getVoucher.getVoucher(voucherId)
            // Assign before beginWiggle so the bound loop animation and title fields are already
            // updated.
            voucher = loaded
            beginWiggle()
        }, ::handleNetworkError)
    }

    override fun getLoopAnimationFileName() = voucher?.receivedFor
    override fun getWiggleAnimationFileName() = stringResources.getString(Strings.wiggle_animation)
    override fun getUnwrapAnimationFileName() = stringResources.getString(Strings.unwrap_animation)
    override fun getEndAnimationFileName() = stringResources.getString(Strings.end_animation)
    override fun getMaxRepeatCount() = colorResources.getColor(GiftColors.unwrap_background)
    override fun getTitle() = voucher?.voucherImageUrl

    // Setting the voucher notifies the bound fields that depend on it.
    private val voucherDelegate = bindFields(null, BR.loopAnimationFileName, BR.title)
    /**
     * Declared after voucherDelegate because the delegate must be initialized first.
     */
    private var voucher: Voucher? by voucherDelegate
}
