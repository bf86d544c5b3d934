/*
 * Restores a ViewPager2's selected page from the view tree's saved-state registry and registers a
 * provider that saves the current page under the same key. The key is a fixed prefix plus the
 * class name of the lifecycle owner when that owner is a Fragment, so each fragment class gets one
 * saved slot. If the pager has not been laid out yet, the same steps are put off until its next
 * layout change by a one-shot listener.
 */
package app.image

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import logging.AppLogger
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

fun ViewPager2.restorePageState(page: Int) {
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        (findViewTreeSavedStateRegistryOwner()?.savedStateRegistry)?.let { savedStateRegistry ->
            val keyClass = (ViewTreeLifecycleOwner.get(this) as? Fragment)?.javaClass?.name
            val key = "ViewPagerSaveStateHandler#$keyClass"

            // The registry hands back restored state only once, so later calls get null and fall
            // back to the page argument.
            val savedState = savedStateRegistry.consumeRestoredStateForKey(key)
            AppLogger.tag("ViewPagerSaveState").log("Restore state of ViewPager2, key='$key', state=$savedState")

            val selectedPage = savedState?.getInt("KEY_PAGE") ?: page
            setCurrentItem(selectedPage, false)

            // Unregistering first avoids the exception registerSavedStateProvider throws when the
            // key is already registered, for example on a second call.
            savedStateRegistry.unregisterSavedStateProvider(key)
            savedStateRegistry.registerSavedStateProvider(key, SaveStateProvider(this, key))
        }

    } else {

        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener first makes the restore run on the first layout change
                // only.
                v.removeOnLayoutChangeListener(this)

                (this@restorePageState.findViewTreeSavedStateRegistryOwner()?.savedStateRegistry)?.let { savedStateRegistry ->
                    val keyClass = (ViewTreeLifecycleOwner.get(this@restorePageState) as? Fragment)?.javaClass?.name
                    val key = "ViewPagerSaveStateHandler#$keyClass"

                    val savedState = savedStateRegistry.consumeRestoredStateForKey(key)
                    AppLogger.tag("ViewPagerSaveState").log("Restore state of ViewPager2, key='$key', state=$savedState")

                    val selectedPage = savedState?.getInt("KEY_PAGE") ?: page
                    this@restorePageState.setCurrentItem(selectedPage, false)
                    savedStateRegistry.unregisterSavedStateProvider(key)
                    savedStateRegistry.registerSavedStateProvider(key, SaveStateProvider(this@restorePageState, key))
                }
            }
        })
    }
}

private class SaveStateProvider(private val pager: ViewPager2, private val key: String) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // This runs when the registry saves, so it records the page at that moment, not the page
        // chosen at restore.
        val savedState = bundleOf("KEY_PAGE" to pager.currentItem)
        AppLogger.tag("ViewPagerSaveState").log("Save state of ViewPager2, key='$key', state=$savedState")
        return savedState
    }
}
