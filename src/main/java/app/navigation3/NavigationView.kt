/*
 * Wraps the transition pairs collected from this view into fragment navigator extras for shared
 * elements.
 */
package app.navigation3

import android.view.View
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.extensions.collectTransitionPairs

fun View.findNavigator(): Navigator.Extras =
    FragmentNavigatorExtras(*collectTransitionPairs().toTypedArray())
