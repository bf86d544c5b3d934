/*
 * Carries the dashboard activity's two optional navigation arguments and rebuilds them from a
 * Bundle, where each absent key becomes null.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.core.notifications.data.NotificationData
import java.io.Serializable

data class DashboardActivityArgs(
    val notificationData: NotificationData? = null,
    val url: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardActivityArgs {
            // Set first so a parcelled NotificationData is read back with this app's class loader.
            bundle.classLoader = DashboardActivityArgs::class.java.classLoader
            val notificationData: NotificationData?
            if (bundle.containsKey("notificationData")) {
                // Checked only when the key exists; NotificationData must be Parcelable or
                // Serializable to be stored in a Bundle.
                if (!Parcelable::class.java.isAssignableFrom(NotificationData::class.java)
                    && !Serializable::class.java.isAssignableFrom(NotificationData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        NotificationData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A value of another type under this key makes the cast throw ClassCastException.
                notificationData = bundle.get("notificationData") as NotificationData?
            } else {
                notificationData = null
            }

            val url: String? = if (bundle.containsKey("url")) bundle.getString("url") else null
            return DashboardActivityArgs(notificationData, url)
        }
    }
}
