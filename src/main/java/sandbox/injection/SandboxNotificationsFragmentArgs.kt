/*
 * Carries one optional NotificationData argument into and out of a Bundle. toBundle writes it
 * under the "notificationData" key with putParcelable or putSerializable, depending on which
 * interface NotificationData implements at runtime. fromBundle reads the same key back. A missing
 * key gives null, and a present key whose type implements neither interface throws
 * UnsupportedOperationException.
 */
package sandbox.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.core.notifications.data.NotificationData
import java.io.Serializable

data class SandboxNotificationsFragmentArgs(
  val notificationData: NotificationData? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If NotificationData implements neither interface, nothing is written, so fromBundle later
    // finds no key and returns null instead of throwing.
    if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java)) {
      result.putParcelable("notificationData", this.notificationData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NotificationData::class.java)) {
      result.putSerializable("notificationData", this.notificationData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SandboxNotificationsFragmentArgs {
      // The bundle's class loader is set before get is called so that unmarshalling can resolve
      // NotificationData through this module's loader.
      bundle.classLoader = SandboxNotificationsFragmentArgs::class.java.classLoader
      val notificationData: NotificationData?
      if (bundle.containsKey("notificationData")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java)
              || Serializable::class.java.isAssignableFrom(NotificationData::class.java)) {
          notificationData = bundle.get("notificationData") as NotificationData?
        } else {
          throw UnsupportedOperationException(NotificationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        notificationData = null
      }
      return SandboxNotificationsFragmentArgs(notificationData)
    }
  }
}
