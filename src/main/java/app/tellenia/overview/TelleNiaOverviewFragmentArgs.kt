/*
 * Carries the required tab navigation argument into and out of a Bundle under the key "tab".
 * toBundle picks putParcelable or putSerializable by checking TelleNiaTab's type at runtime, and
 * fromBundle reads the value back, rejecting a missing or null value.
 */
package app.tellenia.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.tellenia.overview.TelleNiaTab
import java.io.Serializable

public data class TelleNiaOverviewFragmentArgs(
  public val tab: TelleNiaTab,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable,
    // while an enum, being Serializable, takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(TelleNiaTab::class.java)) {
      result.putParcelable("tab", this.tab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TelleNiaTab::class.java)) {
      result.putSerializable("tab", this.tab as Serializable)
    } else {
      // Reached only when TelleNiaTab is neither Parcelable nor Serializable, so the args cannot
      // be bundled at all.
      throw UnsupportedOperationException(TelleNiaTab::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TelleNiaOverviewFragmentArgs {
      // The class loader is set before any read so that a Parcelable value can be rebuilt with
      // this class's classes.
      bundle.setClassLoader(TelleNiaOverviewFragmentArgs::class.java.getClassLoader())
      val __tab : TelleNiaTab?
      if (bundle.containsKey("tab")) {
        if (Parcelable::class.java.isAssignableFrom(TelleNiaTab::class.java) ||
            Serializable::class.java.isAssignableFrom(TelleNiaTab::class.java)) {
          // Bundle.get returns the raw stored value, so the cast throws ClassCastException if
          // something other than a TelleNiaTab was put under "tab".
          __tab = bundle.get("tab") as TelleNiaTab?
        } else {
          throw UnsupportedOperationException(TelleNiaTab::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // tab non-null.
        if (__tab == null) {
          throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
      }
      return TelleNiaOverviewFragmentArgs(__tab)
    }
  }
}
