/*
 * Builds NavDirections for the bonus screens. Most targets carry only an action id. The details
 * screen also passes account, partner and transaction ids as Long arguments, through a private
 * NavDirections type with value equality.
 */
package app.bonus.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BonusDirections {

    companion object Factory {
        fun toBonusOverview(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.bonusOverviewAction)
        }

        /**
         * Each id defaults to -1, so callers pass only the ids they have; for example,
         * toBonusDetails(transactionId = 7) carries -1, -1 and 7.
         */
        fun toBonusDetails(
            accountItemId: Long = -1,
            partnerItemId: Long = -1,
            transactionId: Long = -1,
        ): NavDirections {
            return ToBonusDetailsScreen(accountItemId, partnerItemId, transactionId)
        }

        fun toBonusTransactions(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.bonusTransactionsAction)
        }

        fun toPartnerBonusDetails(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.partnerBonusDetailsAction)
        }

        fun toBonusProgressInfo(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.bonusProgressInfoAction)
        }

    }

    private class ToBonusDetailsScreen(
        private val accountItemId: Long = -1,
        private val partnerItemId: Long = -1,
        private val transactionId: Long = -1,
    ) : NavDirections {
        override fun getActionId() = ViewIds.bonusDetailsAction

        /**
         * Always writes all three keys, with -1 where no id was given, so the destination can read
         * every key.
         */
        override fun getArguments(): Bundle {
            val args = Bundle()
            args.putLong("accountItemId", accountItemId)
            args.putLong("partnerItemId", partnerItemId)
            args.putLong("transactionId", transactionId)
            return args
        }

        /**
         * Compares the three ids by value, so two directions built with the same ids are equal and
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBonusDetailsScreen) return false
            if (accountItemId != other.accountItemId) return false
            if (partnerItemId != other.partnerItemId) return false
            return transactionId == other.transactionId
        }

        /**
         * Combines the ids in the same order as equals, multiplying by 31 between steps.
         */
        override fun hashCode(): Int {
            var result = accountItemId.hashCode()
            result = 31 * result + partnerItemId.hashCode()
            result = 31 * result + transactionId.hashCode()
            return result
        }

        override fun toString(): String =
            "ToBonusDetailsScreen(accountItemId=$accountItemId, partnerItemId=$partnerItemId, transactionId=$transactionId)"
    }
}
