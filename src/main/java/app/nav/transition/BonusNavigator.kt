package app.nav.transition

import app.navigation3.BackStackResultHost
import app.navigation3.withStartDestination
import bonus.BonusDirections
import bonus.ViewIds
import bonus2.BonusDetailsFragmentArgs

class BonusNavigator: BackStackResultHost() {

    /**
     * The bonus item id goes into accountItemId for the details screen.
     */
    fun openBonusItemDetail(bonusItemId: Long, transactionId: Long?) {
        // A null transaction id is passed as -1.
        val arguments = BonusDetailsFragmentArgs(
            accountItemId = bonusItemId,
            transactionId = transactionId ?: -1
        ).toBundle()

        navigate(
            withStartDestination(
                destinations = BonusDirections.copy(),
                startDestination = ViewIds.bonusDetailsFragment,
                startDestinationArguments = arguments
            )
        )
    }

    /**
     * Unlike openBonusItemDetail, the id is sent as partnerItemId, yet the same details screen
     * opens.
     */
    fun openBonusTransaction(bonusItemId: Long, transactionId: Long?) {
        val arguments = BonusDetailsFragmentArgs(
            partnerItemId = bonusItemId,
            transactionId = transactionId ?: -1
        ).toBundle()

        navigate(
            withStartDestination(
                destinations = BonusDirections.copy(),
                startDestination = ViewIds.bonusDetailsFragment,
                startDestinationArguments = arguments
            )
        )
    }


    fun openBonusOverview(){
        navigate(BonusDirections.toMyBonusPrograms())
    }

    fun openBonusRules() {
        navigate (BonusDirections.toBonusProgramRules())
    }

    fun openBonusFaq() {
        navigate (BonusDirections.toBonusProgramFaq())
    }

}
