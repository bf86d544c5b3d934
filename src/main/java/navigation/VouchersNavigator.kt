package navigation

import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.gifts.NavIds
import app.di.AppScope
import app.gifts.VoucherScreens
import app.navigation3.BackStackResultHost
import app.navigation3.withExtras
import app.navigation3.withOptions
import javax.inject.Inject

/**
 * Navigation of the voucher screens inside their graph.
 */
@AppScope
class VouchersNavigator @Inject constructor() : BackStackResultHost() {

    /**
     * Pops the back stack; false when there was nothing to pop.
     */
    fun navigateBack(): Boolean = isPoppingBackStack

    /**
     * An assigned voucher is still wrapped: it opens on the unwrap screen, wiggle first.
     */
    fun showAssignedVoucher(voucherId: Long, display: Navigator.Extras?) {
        navigate(VoucherScreens.toVoucherUnwrapScreen(voucherId, skipWiggleAnimation = false).withExtras(display))
    }

    /**
     * The row's offset becomes the details screen's bottom image offset; none gives 0, which the
     * details screen reads as "not given".
     */
    fun openVoucher(voucherId: Long, progress: Float?, display: Navigator.Extras?) {
        navigate(VoucherScreens.toVoucherDetailsScreen(voucherId, progress ?: 0f).withExtras(display))
    }

    /**
     * Opens the details of a voucher; one just unwrapped from a gift replaces the unwrap screen, so
     * back from its details returns to the list rather than to the opened gift.
     */
    fun openVoucher(voucherId: Long, isVoucherFromGift: Boolean) {
        val options = if (isVoucherFromGift) NavOptions.Builder().setPopUpTo(NavIds.voucherUnwrapScreen, true).build() else null
        navigate(VoucherScreens.toVoucherDetailsScreen(voucherId, 0f).withOptions(options))
    }
}
