/*
 * Writes and reads a TransitionSettings in a Bundle under one shared key, so both functions must
 * use the same key string.
 */
package app.transition

import android.os.Bundle
import com.ixtafen.core.navigation.transitions.TransitionSettings

fun Bundle.getTransitionSettings(): TransitionSettings? {
    return get("transition.settings") as TransitionSettings?
}

fun Bundle.setTransitionSettings(settings: TransitionSettings?) =
    this.putParcelable("transition.settings", settings)
