/*
 * Carries one required navigation argument, ticketId, stored under the "ticketId" key in a Bundle.
 * fromBundle throws IllegalArgumentException when the key is missing or holds null, so every
 * instance it returns has a non-null id.
 */
package app.tickets

import android.os.Bundle
import androidx.navigation.NavArgs

data class TicketSelectionFragmentArgs(
  val ticketId: String
  ) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("ticketId", this.ticketId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketSelectionFragmentArgs {
      // The class loader is set before the read.
      bundle.setClassLoader(TicketSelectionFragmentArgs::class.java.classLoader)
      val __ticketId : String?
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getString("ticketId")
        if (__ticketId == null) {
          throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
          }
        // Reached only when the key exists and its value is non-null.
        return TicketSelectionFragmentArgs(__ticketId)
        }
      }
    }
