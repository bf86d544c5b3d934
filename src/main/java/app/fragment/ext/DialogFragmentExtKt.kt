/*
 * Tells whether a framework or androidx dialog fragment's activity is changing configuration, and
 * returns false when detached.
 */
package app.fragment.ext

import android.app.DialogFragment

fun DialogFragment.isChangingConfigurations(): Boolean {
    return activity?.isChangingConfigurations ?: false
}

fun androidx.fragment.app.DialogFragment.isChangingConfigurations(): Boolean {
    return activity?.isChangingConfigurations ?: false
}
