/*
 * Builds the starting navigation state for the sandbox host. It is either the default screen with
 * no arguments, or the notifications screen with the given NotificationData packed into its
 * fragment arguments bundle.
 */
package app.sandbox

import com.ixtafen.core.notifications.data.NotificationData
import app.navigation3.ExtendedNavDirectionsArgs
import sandbox.injection.SandboxNotificationsFragmentArgs

object ScreenStateFactory {

    fun createDefaultState(): ExtendedNavDirectionsArgs = ExtendedNavDirectionsArgs(
        startDestination = ViewIds.defaultScreenId
    )

    fun createNotificationState(data: NotificationData): ExtendedNavDirectionsArgs =
        ExtendedNavDirectionsArgs(
            startDestination = ViewIds.notificationsScreenId,
            args = SandboxNotificationsFragmentArgs(notificationData = data).toBundle()
        )
}
