/*
 * Creates navigation directions for sandbox screens. Every factory except notificationAction wraps
 * a fixed ViewIds action in an argument-free ActionOnlyNavDirections. notificationAction instead
 * returns a private NavDirections that carries optional NotificationData in its argument bundle.
 */
package app.sandbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixtafen.core.notifications.data.NotificationData
import java.io.Serializable

class ScreenActions {

    companion object ActionFactory {
        /**
         * Each toScreenN uses the ViewIds entry of the same number and passes no arguments.
         */
        fun toScreen1(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen1)
        fun toScreen2(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen2)
        fun toScreen3(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen3)
        fun toScreen4(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen4)
        fun toScreen5(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen5)
        fun toScreen6(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen6)
        fun toScreen7(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen7)
        fun toScreen8(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen8)
        fun toScreen9(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen9)
        fun toScreen10(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen10)
        fun toScreen11(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen11)
        fun toScreen12(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen12)
        fun toScreen13(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen13)
        fun toScreen14(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen14)
        /**
         * Defaults to no data. When NotificationData is Parcelable or Serializable, the bundle
         * still holds the notificationData key, set to null.
         */
        fun notificationAction(data: NotificationData? = null): NavDirections = ToSandboxNotificationsScreen(
            notificationData = data
        )
        fun toScreen15(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen15)
        fun toScreen16(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen16)
        fun toScreen17(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen17)
        fun toScreen18(): NavDirections = ActionOnlyNavDirections(ViewIds.toScreen18)
    }

    /**
     * Being a data class, two instances with equal data compare equal.
     */
    private data class ToSandboxNotificationsScreen(
        val notificationData: NotificationData? = null
    ) : NavDirections {

        /**
         * The destination is fixed; only the arguments vary.
         */
        override fun getActionId(): Int = ViewIds.toSandboxNotificationsScreen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Picks the bundle method by checking at runtime which interface the
                // NotificationData class implements, trying Parcelable first. If it implements
                // neither, the bundle is returned empty and the data is dropped.
                if (Parcelable::class.java.isAssignableFrom(NotificationData::class.java)) {
                    result.putParcelable("notificationData", notificationData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NotificationData::class.java)) {
                    result.putSerializable("notificationData", notificationData as Serializable?)
                }
                return result
            }
    }
}
