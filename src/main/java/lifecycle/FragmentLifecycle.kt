package lifecycle

import androidx.fragment.app.Fragment

/**
 * True when the fragment goes away for good: it (or a parent) is being removed, or its activity
 * is finishing or gone. A configuration change (e.g. a rotation) is not finishing.
 */
fun Fragment.isFinishing(): Boolean {
    val host = activity ?: return true
    if (host.isChangingConfigurations) return false
    if (host.isFinishing) return true
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment.isRemoving) return true
        fragment = fragment.parentFragment
    }
    return false
}
