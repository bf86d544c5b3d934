/*
 * Reads the navigation arguments for the credit card screen out of a Bundle and wraps them in a
 * NavArgs data class. fromBundle requires an "endpoint" entry, checks that its type can be stored
 * in a Bundle, and rejects a null value, so a built instance always holds an endpoint.
 */
package app.creditcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import java.io.Serializable

data class CreditCardFragmentArgs(
    val endpoint: CreditCardEndpoint
) : NavArgs {
  companion object {
      @JvmStatic
      fun fromBundle(bundle: Bundle): CreditCardFragmentArgs {
          // The class loader is set first so the bundle can unmarshal app-defined Parcelable
          // classes when the value is read.
          bundle.setClassLoader(CreditCardFragmentArgs::class.java.classLoader)
          if (!bundle.containsKey("endpoint")) {
              throw IllegalArgumentException("Required argument \"endpoint\" is missing and does not have an android:defaultValue")
          }
          // Throws unless CreditCardEndpoint is Parcelable or Serializable.
          if (!Parcelable::class.java.isAssignableFrom(CreditCardEndpoint::class.java) &&
              !Serializable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
              throw UnsupportedOperationException(CreditCardEndpoint::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // A value that is missing or does not cast to the type fails here or at the null check
          // below.
          val endpoint = bundle.get("endpoint") as CreditCardEndpoint?
          if (endpoint == null) {
              throw IllegalArgumentException("Argument \"endpoint\" is marked as non-null but was passed a null value.")
          }
          return CreditCardFragmentArgs(endpoint)
      }
  }
}
