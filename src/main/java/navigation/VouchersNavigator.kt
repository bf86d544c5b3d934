package navigation

import app.navigation3.BackStackResultHost

/**
 * Navigation of the voucher screens inside their graph.
 */
class VouchersNavigator : BackStackResultHost() {

    /**
     * Pops the back stack; false when there was nothing to pop.
     */
    fun navigateBack(): Boolean = isPoppingBackStack
}
