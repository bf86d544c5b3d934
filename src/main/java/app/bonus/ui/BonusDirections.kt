package app.bonus.ui

import android.os.Bundle
import app.navigation5.ActionWithId
import app.navigation5.NavigationAction

class BonusDirections {

    companion object Factory {
        fun toBonusOverview(): NavigationAction {
            // Argument-free actions need only their id.
            return ActionWithId(ViewIds.bonusOverviewAction)
        }

        /**
         * Omitted ids default to -1 and are still written to the bundle.
         */
        fun toBonusDetails(
            accountItemId: Long = -1,
            partnerItemId: Long = -1,
            transactionId: Long = -1,
        ): NavigationAction {
            return ToBonusDetailsScreen(accountItemId, partnerItemId, transactionId)
        }

        fun toBonusTransactions(): NavigationAction {
            return ActionWithId(ViewIds.bonusTransactionsAction)
        }

        fun toPartnerBonusDetails(): NavigationAction {
            return ActionWithId(ViewIds.partnerBonusDetailsAction)
        }

    }

    private class ToBonusDetailsScreen(
        private val accountItemId: Long = -1,
        private val partnerItemId: Long = -1,
        private val transactionId: Long = -1,
    ) : NavigationAction {
        /**
         * Every details action shares this id. Only the bundle arguments distinguish them.
         */
        override val actionId = ViewIds.bonusDetailsAction

        override fun toBundle(): Bundle {
            // All three keys are always present. Readers must use these exact names.
            val args = Bundle()
            args.putLong("accountItemId", accountItemId)
            args.putLong("partnerItemId", partnerItemId)
            args.putLong("transactionId", transactionId)
            return args
        }

        /**
         * Value equality, so two actions with the same three ids compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBonusDetailsScreen) return false
            if (accountItemId != other.accountItemId) return false
            if (partnerItemId != other.partnerItemId) return false
            return transactionId == other.transactionId
        }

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
