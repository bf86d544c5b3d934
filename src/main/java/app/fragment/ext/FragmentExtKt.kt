/*
 * The same check for framework and androidx fragments reads the activity's configuration-change
 * flag, or false with no activity.
 */
package app.fragment.ext

import android.app.Fragment

fun Fragment.isChangingConfigurations(): Boolean {
    return activity?.isChangingConfigurations ?: false
}

fun androidx.fragment.app.Fragment.isChangingConfigurations(): Boolean {
    return activity?.isChangingConfigurations ?: false
}
