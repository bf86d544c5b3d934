package app.navigation

import android.os.Bundle
import android.os.Parcelable
import ro.quarevio.store.R
import com.ixtafen.core.notifications.data.NotificationData
import java.io.Serializable
import u0.a_2
import u0.q_2

/**
 * Contains routes to the auth, dashboard, login and sandbox destinations.
 */
class DashboardNavigation {

    companion object DashboardRoutes {
        fun authFeature(): q_2 = a_2(R.id.toAuthFeature)
        fun loginScreen(): q_2 = a_2(R.id.toLoginScreen)
        /**
         * This uses the same R.id.toSandboxFeature action as FeatureRoutes.sandboxFeature.
         */
        fun sandboxFeature(): q_2 = a_2(R.id.toSandboxFeature)
        /**
         * Both arguments are optional, so dashboardScreen() opens the dashboard with no
         * notification and no URL.
         */
        fun dashboardScreen(
            notificationData: NotificationData? = null,
            url: String? = null
        ): q_2 {
            return ToDashboardScreen(
                notificationData = notificationData,
                url = url
            )
        }
    }

    private data class ToDashboardScreen(
        val notificationData: NotificationData? = null,
        val url: String? = null
    ) : q_2 {

        private val navigationId: Int = R.id.toDashboardScreen

        override fun b(): Int = navigationId

        /**
         * The "notificationData" and "url" keys must match the destination's arguments. Absent
         * values are stored as null.
         */
        override fun a(): Bundle {
            return Bundle().apply {
                // The notification data is stored as whichever of Parcelable or Serializable its type implements.
                if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java)) {
                    putParcelable("notificationData", notificationData)
                } else if (Serializable::class.java.isAssignableFrom(NotificationData::class.java)) {
                    putSerializable("notificationData", notificationData as Serializable?)
                }
                putString("url", url)
            }
        }
    }
}
