package app.nav.transition

import app.bonus.ui.BonusDirections
import app.di.AppScope
import app.navigation3.BackStackResultHost
import javax.inject.Inject

/**
 * The bonus graph's navigator: one for the graph, so the instance that NavGraphHost wires to the
 * back stack is the one the bonus screens' view models navigate with.
 */
@AppScope
class BonusNavigator @Inject constructor() : BackStackResultHost() {

    /**
     * Pops the back stack; false when there was nothing to pop.
     */
    fun navigateBack(): Boolean = isPoppingBackStack

    /**
     * The bonus item id goes into accountItemId for the details screen.
     */
    fun openBonusItemDetail(bonusItemId: Long, transactionId: Long?) {
        // A null transaction id is passed as -1.
        navigate(BonusDirections.toBonusDetails(accountItemId = bonusItemId, transactionId = transactionId ?: -1))
    }

    /**
     * Unlike openBonusItemDetail, the id is sent as partnerItemId, yet the same details screen
     * opens.
     */
    fun openBonusTransaction(bonusItemId: Long, transactionId: Long?) {
        navigate(BonusDirections.toBonusDetails(partnerItemId = bonusItemId, transactionId = transactionId ?: -1))
    }


    fun openBonusOverview(){
        navigate(BonusDirections.toBonusOverview())
    }

    /** The overview's bonus balance: the account bonus history. */
    fun openBonusTransactions() {
        navigate(BonusDirections.toBonusTransactions())
    }

    /** The overview's partner bonus balance: the partner bonus history. */
    fun openPartnerBonusTransactions() {
        navigate(BonusDirections.toPartnerBonusDetails())
    }

    /**
     * The rules, the FAQ and the lists' help/info links all open the bonus progress info screen
     * (com.ixtafen.bonus.help), the only help screen of the bonus feature.
     */
    fun openBonusRules() {
        navigate (BonusDirections.toBonusProgressInfo())
    }

    fun openBonusFaq() {
        navigate (BonusDirections.toBonusProgressInfo())
    }

    fun openBonusHelp() = openBonusFaq()

    fun openBonusInfo() = openBonusRules()

}
