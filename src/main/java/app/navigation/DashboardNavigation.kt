/*
 * Builds navigation actions to the login, auth, sandbox and dashboard destinations. Most routes
 * carry only an action id, but the dashboard route can carry optional notification data and a url,
 * which are written into a bundle when the navigation component asks for arguments. The
 * splash-flow functions only forward to the routes below.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import ro.quarevio.store.R
import com.ixtafen.core.notifications.data.NotificationData
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Contains routes to the auth, dashboard, login and sandbox destinations.
 */
class DashboardNavigation {

    companion object DashboardRoutes {
        /** These routes under the names that the splash flow calls them by. */
        val factory: DashboardRoutes get() = this
        /**
         * The splash flow's first step goes to the login screen.
         */
        fun createSplashDirections(): NavDirections = loginScreen()
        fun createAuthDirections(): NavDirections = authFeature()
        fun createDashboardDirections(): NavDirections = dashboardScreen()
        fun authFeature(): NavDirections = ActionOnlyNavDirections(R.id.toAuthFeature)
        fun loginScreen(): NavDirections = ActionOnlyNavDirections(R.id.toLoginScreen)
        fun sandboxFeature(): NavDirections = ActionOnlyNavDirections(R.id.toSandboxFeature)
        /**
         * With no arguments, the bundle built later holds null under both keys.
         */
        fun dashboardScreen(
            notificationData: NotificationData? = null,
            url: String? = null
        ): NavDirections {
            return ToDashboardScreen(
                notificationData = notificationData,
                url = url
            )
        }
    }

    private data class ToDashboardScreen(
        val notificationData: NotificationData? = null,
        val url: String? = null
    ) : NavDirections {

        private val navigationId: Int = R.id.toDashboardScreen

        override fun getActionId(): Int = navigationId

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // The notification data is stored as whichever of Parcelable or Serializable its type implements.
                if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java)) {
                    putParcelable("notificationData", notificationData)
                } else if (Serializable::class.java.isAssignableFrom(NotificationData::class.java)) {
                    putSerializable("notificationData", notificationData as Serializable?)
                }
                // url is written even when null.
                putString("url", url)
            }
        }
    }
}
