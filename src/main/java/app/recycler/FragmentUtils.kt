/*
 * Helpers for finding the fragment on top of the activity, looking inside a navigation host when
 * there is one, and for reading a theme id from BaseFragment instances.
 */
package app.recycler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.ixtafen.core.arch.BaseFragment

/**
 * Finds the currently active Fragment. Takes into account Navigation Graph Fragments also.
 */
fun FragmentActivity.findActiveFragment(): Fragment? {
    var fragment: Fragment? = supportFragmentManager.fragments.firstOrNull()

    // A NavHostFragment keeps its destinations as child fragments, so the last child is used;
    // otherwise the activity's last fragment is.
    fragment = when (fragment) {
        is NavHostFragment -> fragment.childFragmentManager.findLastFragment()
        else -> supportFragmentManager.findLastFragment()
    }

    // Goes one level deeper into that fragment's children and falls back to the fragment itself
    // when it has none.
    return fragment?.childFragmentManager?.findLastFragment() ?: fragment
}

val Fragment.themeId: Int?
    get() {
        // Null for any fragment that is not a BaseFragment.
        return (this as? BaseFragment<*, *>)?.themeId
    }

fun FragmentManager.findLastFragment(): Fragment? = fragments.lastOrNull()
