/*
 * Holds the navigation arguments for the payment options screen as two optional flags. fromBundle
 * reads each flag and falls back to false when its key is absent, matching the constructor
 * defaults. For example, an empty Bundle yields addCard=false and createPin=false.
 */
package payment.externalselector

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentOptionsArgs(
  val addCard: Boolean = false,
  val createPin: Boolean = false
) : NavArgs {


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentOptionsArgs {
      bundle.setClassLoader(PaymentOptionsArgs::class.java.classLoader)
      val addCard : Boolean
      // The containsKey check keeps an absent key distinct from a key that is present and set to
      // false.
      if (bundle.containsKey("addCard")) {
        addCard = bundle.getBoolean("addCard")
      } else {
        addCard = false
      }
      val createPin : Boolean
      if (bundle.containsKey("createPin")) {
        createPin = bundle.getBoolean("createPin")
      } else {
        createPin = false
      }
      return PaymentOptionsArgs(addCard, createPin)
    }
  }
  override fun toString() = "PaymentOptionsFragmentArgs(" +
      "addCard=$addCard, " +
      "createPin=$createPin)"
}
