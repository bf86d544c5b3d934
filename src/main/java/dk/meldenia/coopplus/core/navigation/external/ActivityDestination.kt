package dk.meldenia.coopplus.core.navigation.external

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import navigation.Destination
import navoptions.NavOptions
import kotlin.reflect.KClass

/**
 * Describes an activity launch. Every field but activityClass is optional, and null means that
 * option is not applied.
 */
class ActivityDestination(
    val activityClass: KClass<out Activity>,

    val requestCode: Int? = null,

    /**
     * Use [extras] to pass data to the new activity
     */
    val extras: Bundle? = null,

    val navOptions: NavOptions? = null,

    val flags: ActivityDestination.Flags? = null

    ) : Destination {

    /**
     * Each entry wraps Intent flag bits. Entries that combine two flags OR them into a single Int,
     * so only one entry can be chosen per destination.
     */
    enum class Flags(val flags: Int) {
        /**
         * Clears [activityClass] activity task, brings the activity to top, sets new intent, but does not call
         * target activity.onCreate.
         */
        CLEAR_SINGLE_TOP(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),

        /**
         * Clears the activities above [activityClass] in its task, bringing the [activityClass] activity to the top.
         */
        CLEAR_TOP(Intent.FLAG_ACTIVITY_CLEAR_TOP),

        /**
         * Clears [activityClass] activity task, then leaves only the [activityClass] activity in a new task, which will replace the old.
         */
        CLEAR_TOP_NEW_TASK(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),

        /**
         * Clears all activities from the [activityClass] task and creates a new [activityClass] activity in this task, which will replace the
         * old one.
         */
        CLEAR_TASK(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),

        /**
         * Creates a new [activityClass] activity, which then will be in a new task.
         */
        NEW_TASK(Intent.FLAG_ACTIVITY_NEW_TASK),

        /**
         * Forwards the result of the target [activityClass] activity to the source activity.
         */
        FORWARD_RESULT(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

    }
}
