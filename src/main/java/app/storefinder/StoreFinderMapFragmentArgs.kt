/*
 * Holds the three arguments of the store finder map screen and turns them into an Android Bundle
 * and back under fixed keys. toBundle writes finderType as Parcelable or Serializable, whichever
 * the type implements, followed by the chain id array and the tab bar flag. fromBundle reads the
 * same keys back, so a key renamed in one method must also be renamed in the other. fromBundle
 * treats every argument as required and non-null and throws IllegalArgumentException when one is
 * missing or null.
 */
package app.storefinder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.storefinder.StoreFinderType
import java.io.Serializable

data class StoreFinderMapFragmentArgs(
  val finderType: StoreFinderType,
  val availableChainIds: Array<String>,
  val showTabbar: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first; an enum type is Serializable through java.lang.Enum, so it
    // takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(StoreFinderType::class.java)) {
      result.putParcelable("finderType", this.finderType as Parcelable)
    } else  if (Serializable::class.java.isAssignableFrom(StoreFinderType::class.java)) {
      result.putSerializable("finderType", this.finderType as Serializable)
    } else  {
      throw UnsupportedOperationException(StoreFinderType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.putStringArray("availableChainIds", this.availableChainIds)
    result.putBoolean("showTabbar", this.showTabbar)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreFinderMapFragmentArgs {
      // The class loader must be set before reading, so that a Parcelable finderType can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(StoreFinderMapFragmentArgs::class.java.getClassLoader())
      val __finderType : StoreFinderType?
      if (bundle.containsKey("finderType")) {
        if (Parcelable::class.java.isAssignableFrom(StoreFinderType::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreFinderType::class.java)) {
          // bundle.get returns the stored object whichever way it was written, so one cast covers
          // both storage forms.
          __finderType = bundle.get("finderType") as StoreFinderType?
        } else {
          throw UnsupportedOperationException(StoreFinderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__finderType == null) {
          throw IllegalArgumentException("Argument \"finderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"finderType\" is missing and does not have an android:defaultValue")
      }
      val __availableChainIds : Array<String>?
      if (bundle.containsKey("availableChainIds")) {
        __availableChainIds = bundle.getStringArray("availableChainIds")
        if (__availableChainIds == null) {
          throw IllegalArgumentException("Argument \"availableChainIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"availableChainIds\" is missing and does not have an android:defaultValue")
      }
      val __showTabbar : Boolean
      if (bundle.containsKey("showTabbar")) {
        // containsKey is checked first because getBoolean returns false for a missing key, which
        // would hide an absent argument.
        __showTabbar = bundle.getBoolean("showTabbar")
      } else {
        throw IllegalArgumentException("Required argument \"showTabbar\" is missing and does not have an android:defaultValue")
      }
      return StoreFinderMapFragmentArgs(finderType =__finderType, availableChainIds =
          __availableChainIds, showTabbar =__showTabbar)
    }
  }
}
