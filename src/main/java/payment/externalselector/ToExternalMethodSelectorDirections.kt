/*
 * Builds the NavDirections that open the external method selector. The action id comes from
 * SlotPosition, and the Bundle carries the methods under "availableMethods", which is the key
 * ExternalMethodSelectorArgs.fromBundle reads back.
 */
package payment.externalselector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.payment2.SlotPosition
import com.ixtafen.payment.data.PaymentMethod

class ToExternalMethodSelectorDirections private constructor() {
  private data class ToExternalMethodSelectorScreen(
    private val availableMethods: Array<PaymentMethod>
  ) : NavDirections {
    override fun getActionId(): Int = SlotPosition.toExternalMethodSelectorScreen

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The unchecked cast relies on PaymentMethod being Parcelable, and the array itself is put
        // in the Bundle without being copied.
        result.putParcelableArray("availableMethods", this.availableMethods as
            Array<Parcelable>)
        return result
      }
  }

  companion object {
    /**
     * The constructor is private, so this factory is the only way to create these directions.
     */
    fun toExternalMethods(availableMethods: Array<PaymentMethod>): NavDirections = ToExternalMethodSelectorScreen(availableMethods)
  }
}
