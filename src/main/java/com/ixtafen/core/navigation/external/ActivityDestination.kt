/*
 * Describes an activity to open: its class, an optional request code for a result, extras,
 * transition settings and intent flags. toIntent builds the Intent from the class, extras and
 * flags only; the request code and transition settings stay on the object for whoever launches it.
 */
package com.ixtafen.core.navigation.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixtafen.core.navigation.transitions.TransitionSettings
import kotlin.reflect.KClass
import app.navigation4.NavigationTarget

class ActivityDestination(
    val activityClass: KClass<out Activity>,
    val forResultRequestCode: Int? = null,
    val args: Bundle? = null,
    val transitionSettings: TransitionSettings? = null,
    val flags: Flags? = null
) : NavigationTarget {
    /** The intent that starts [activityClass] with [args] as its extras and [flags] set. */
    fun toIntent(context: Context): Intent = Intent(context, activityClass.java).apply {
        // With null args the intent gets no extras.
        args?.let(::putExtras)
        // The labelled this selects the destination's flags, since inside apply a bare flags would
        // mean the Intent's own flags.
        this@ActivityDestination.flags?.let { addFlags(it.flags) }
    }

    /**
     * Each entry ORs one or two Intent flags together, e.g. CLEAR_TASK adds both
     * FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK.
     */
    enum class Flags(val flags: Int) {
        CLEAR_SINGLE_TOP(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        CLEAR_TOP(Intent.FLAG_ACTIVITY_CLEAR_TOP),
        CLEAR_TOP_NEW_TASK(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
        CLEAR_TASK(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
        NEW_TASK(Intent.FLAG_ACTIVITY_NEW_TASK),
        FORWARD_RESULT(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    }
}
