/*
 * Builds and posts system notifications from NotificationData. The icon and color come from the
 * app theme once, at construction. show makes a PendingIntent carrying the data, makes sure the
 * channel exists, builds the notification with HTML-parsed text and tags it with the shared group
 * key. It then posts it under a random id. On Android N and later it also posts a group summary
 * under the fixed id 0, so the summary is replaced on each call and never duplicated.
 */
package app.notifications2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import app.core2.AppInfo
import com.ixtafen.core.ui.utils.resolveColor
import app.extensions.resolveThemeAttribute
import app.extensions.withTheme
import app.push.AttrIds
import app.push.StringIds
import app.ui.text.Strings
import com.ixtafen.core.notifications.data.NotificationData
import javax.inject.Inject
import kotlin.random.Random

class NotificationCreator @Inject constructor(
    private val context: Context,
    private val stringResources: Strings
) {
    /**
     * The theme attributes are resolved once against the application theme and reused for every
     * notification and summary.
     */
    private val attributes = context.withTheme(context.applicationInfo.theme).let {
        NotificationAttributes(
            iconResId = it.resolveThemeAttribute(AttrIds.notificationIcon),
            iconColorInt = it.resolveColor(AttrIds.notificationIconColor)
        )
    }

    fun show(data: NotificationData) {
        val pendingIntent = createPendingIntent(data)
        // The channel must exist before the builder uses its id on Android O and later.
        val notificationChannelId = createChannelId()

        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(attributes.iconResId)
            .setColor(attributes.iconColorInt)
            .setContentTitle(HtmlCompat.fromHtml(data.title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
            .setContentText(HtmlCompat.fromHtml(data.body, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(HtmlCompat.fromHtml(data.body, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
            )
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setGroup(channelId)
            .build()

        showNotification(notificationBuilder, pendingIntent)
    }

    private fun createPendingIntent(data: NotificationData): PendingIntent {
        // The intent is matched by its action, and the whole NotificationData travels as the
        // notificationData extra.
        val openIntent = Intent("com.ixtafen.notification.OPEN").apply {
            putExtra("notificationData", data)
        }

        // A random request code gives every call its own PendingIntent, so each entry keeps its
        // own data.
        return PendingIntent.getActivity(
            context,
            Random.nextInt(),
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Below Android O channels do not exist, so an empty id is returned and the builder ignores
     * it.
     */
    private fun createChannelId(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = stringResources.getString(StringIds.notificationChannelId)
            // The channel is created only the first time. Later calls find it and reuse the same
            // id.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        stringResources.getString(StringIds.notificationChannelName),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            channelId
        } else {
            ""
        }

    /**
     * Group summary sharing the group key. It opens the PendingIntent of the latest notification.
     */
    private fun buildNotification(context: Context, pendingIntent: PendingIntent): Notification =
        NotificationCompat.Builder(context, createChannelId())
            .setSmallIcon(attributes.iconResId)
            .setColor(attributes.iconColorInt)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setGroup(channelId)
            .setGroupAlertBehavior(2)
            .setGroupSummary(true)
            .build()

    private fun showNotification(notification: Notification, pendingIntent: PendingIntent) {
        // A random id across almost the whole int range lets each notification appear separately
        // rather than replacing the one before it.
        notificationManager.notify(Random.nextInt(Int.MIN_VALUE, Int.MAX_VALUE), notification)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The constant id 0 makes each new summary replace the previous one.
            notificationManager.notify(0, buildNotification(context, pendingIntent))
        }
    }

    /**
     * The service is looked up again on each access.
     */
    private val notificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private data class NotificationAttributes(
        @DrawableRes val iconResId: Int,
        @ColorInt val iconColorInt: Int
    )

    companion object {
        /**
         * Built once from the app id plus .general and used as the group key for all
         * notifications.
         */
        private val channelId: String = "${AppInfo.instance.appId}.general"
    }
}
