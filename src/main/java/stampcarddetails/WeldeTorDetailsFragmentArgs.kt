/*
 * Moves the one required argument, a String card id, between a Bundle and a typed value. toBundle
 * writes it under "id", and fromBundle reads it back.
 */
package stampcarddetails

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.String
import kotlin.jvm.JvmStatic

/**
 * The stamp card details destination's arguments (dashboard graph's stamp_card_details_destination),
 * in Safe-Args' form: the card's id under "id", as app.tellenia.WeldeTorDirections puts it.
 */
public data class WeldeTorDetailsFragmentArgs(
  public val id: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WeldeTorDetailsFragmentArgs {
      // The class loader is set before any read, so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(WeldeTorDetailsFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null fails just like a missing key, so a successful
        // result always has a non-null id.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return WeldeTorDetailsFragmentArgs(__id)
    }

  }
}
