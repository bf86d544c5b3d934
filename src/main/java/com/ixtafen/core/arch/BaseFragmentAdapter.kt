/*
 * ViewPager2 adapter that remembers which of its pages is current and tracks page views.
 * Subclasses build pages in buildFragment, and createFragment attaches a lifecycle observer to
 * each one. A page reaching RESUMED is pushed into a behavior relay as the current page and has
 * its screen tracked. A page pausing clears the tracked flag of whichever page is current at that
 * moment.
 */
package com.ixtafen.core.arch

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixtafen.core.ui.toolbars.TabTitleProvider
import io.reactivex.Observable

abstract class BaseFragmentAdapter(fragment: BaseFragment<*, *>) : FragmentStateAdapter(fragment),
    TabTitleProvider {


    private val currentFragmentRelay: BehaviorRelay<BaseFragment<*, *>> = BehaviorRelay.create()

    abstract fun buildFragment(position: Int): Fragment

    final override fun createFragment(position: Int): Fragment {
        val fragment = buildFragment(position)
        trackFragmentLifecycle(fragment)
        return fragment
    }

    private fun trackFragmentLifecycle(fragment: Fragment) {

        fragment.lifecycle.addObserver(
            TrackingFragmentLifecycleObserver(
                {
                    // The cast requires buildFragment to return BaseFragment instances; any other
                    // fragment throws ClassCastException when it resumes.
                    currentFragmentRelay.accept(fragment as BaseFragment<*, *>)
                    getCurrentFragment()?.let { onCurrentFragmentChanged(it) }
                },
                { getCurrentFragment()?.tracked = false }
            )
        )
    }

    fun observeCurrentFragment(): Observable<BaseFragment<*, *>> {
        // The behavior relay replays the latest current page to each new subscriber.
        return currentFragmentRelay.hide()
    }

    fun getCurrentFragment(): BaseFragment<*, *>? {
        // Null until some page has resumed.
        return currentFragmentRelay.value
    }

    open fun onCurrentFragmentChanged(fragment: BaseFragment<*, *>) {
        fragment.trackScreen()
    }

    final override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
