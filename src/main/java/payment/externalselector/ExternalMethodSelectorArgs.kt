/*
 * Holds the navigation arguments for the external method selector, namely the payment methods it
 * may offer. fromBundle rebuilds them from a Bundle under the key "availableMethods", the same key
 * ToExternalMethodSelectorDirections writes.
 */
package payment.externalselector

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixtafen.payment.data.PaymentMethod

data class ExternalMethodSelectorArgs(
  val availableMethods: Array<PaymentMethod>
) : NavArgs {


  @Suppress("UNCHECKED_CAST")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExternalMethodSelectorArgs {
      // The class loader is set so the PaymentMethod parcelables in the bundle can be
      // unmarshalled.
      bundle.setClassLoader(ExternalMethodSelectorArgs::class.java.classLoader)
      // A missing key and a key holding null are rejected with separate messages.
      if (!bundle.containsKey("availableMethods")) {
        throw IllegalArgumentException("Required argument \"availableMethods\" is missing and does not have an android:defaultValue")
      }
      val methods =
          bundle.getParcelableArray("availableMethods")
              ?: throw IllegalArgumentException("Argument \"availableMethods\" is marked as non-null but was passed a null value.")
      // Each element is cast to PaymentMethod, so any other Parcelable type throws
      // ClassCastException.
      return ExternalMethodSelectorArgs(methods.map { it as PaymentMethod }.toTypedArray())
    }
  }
  override fun toString() = "PaymentExternalMethodSelectorFragmentArgs(" +
      "availableMethods=${availableMethods.contentToString()})"
}
