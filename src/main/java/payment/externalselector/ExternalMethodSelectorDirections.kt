/*
 * Provides a navigation action toward the method selector that carries no arguments and takes its
 * action id from SlotPosition.
 */
package payment.externalselector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.payment2.SlotPosition

class ExternalMethodSelectorDirections private constructor() {
  companion object {
    fun toMethodSelectorAction(): NavDirections = ActionOnlyNavDirections(SlotPosition.toMethodSelector)
  }
}
