package navigation

import androidx.navigation.Navigator
import app.di.AppScope
import app.gifts.VoucherScreens
import app.navigation3.BackStackResultHost
import app.navigation3.withExtras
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
}
