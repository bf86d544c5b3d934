/*
 * Produces NavDirections for each payment screen, using action ids taken from SlotPosition. Every
 * route except payment options is an argument-free action. The payment options route packs two
 * booleans into a Bundle.
 */
package app.payment2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PaymentNavigation {
    companion object {

        fun toLoading(): NavDirections {
            return ActionOnlyNavDirections(SlotPosition.loading)
        }

        fun toError(): NavDirections {
            return ActionOnlyNavDirections(SlotPosition.error)
        }

        fun toSuccess(): NavDirections {
            return ActionOnlyNavDirections(SlotPosition.success)
        }

        fun toCancel(): NavDirections {
            return ActionOnlyNavDirections(SlotPosition.cancel)
        }

        /**
         * Both flags default to false, so calling toPaymentOptions() with no arguments still
         * yields a Bundle with addCard=false and createPin=false rather than an empty one.
         */
        fun toPaymentOptions(
            addCard: Boolean = false,
            createPin: Boolean = false,
        ): NavDirections {
            return ToPaymentOptionsScreen(addCard, createPin)
        }

        fun toEnterPin(): NavDirections {
            return ActionOnlyNavDirections(SlotPosition.enterPin)
        }

        fun toProcessing(): NavDirections {
            return ActionOnlyNavDirections(SlotPosition.processing)
        }
    }

    /**
     * Private, so it is created only through toPaymentOptions. The Bundle keys in getArguments
     * must match the argument names the destination reads.
     */
    private data class ToPaymentOptionsScreen(
        val addCard: Boolean = false,
        val createPin: Boolean = false,
    ) : NavDirections {
        // NavDirections of navigation 2.3 is a Java interface: its members are overridden as functions.
        override fun getActionId(): Int = SlotPosition.paymentOptions

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("addCard", this.addCard)
            result.putBoolean("createPin", this.createPin)
            return result
        }
    }
}
