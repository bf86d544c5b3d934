package chaindetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The store details destination's arguments (the store finder graph's storeDetailsScreen, its one
 * argument storeId), in the form safe-args generates from a destination's arguments.
 */
data class StoreDetailsFragmentArgs(
  val storeId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreDetailsFragmentArgs {
      bundle.setClassLoader(StoreDetailsFragmentArgs::class.java.getClassLoader())
      val __storeId : String?
      if (bundle.containsKey("storeId")) {
        __storeId = bundle.getString("storeId")
        if (__storeId == null) {
          throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      return StoreDetailsFragmentArgs(__storeId)
    }
  }
}
