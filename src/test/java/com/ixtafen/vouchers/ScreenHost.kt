package com.ixtafen.vouchers

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtafen.core.arch.mvvm.ViewModel
import core.mvvm.ViewModelCache
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ro.quarevio.store.R

/**
 * A bare activity in the app's theme that keeps its screens' view models (what the app's
 * activities give a fragment), to show one screen of the app on its own.
 */
class ScreenHost : FragmentActivity(), ViewModelCache.Provider {
    private val models = mutableMapOf<Long, ViewModel>()

    override val viewModelCache: ViewModelCache = object : ViewModelCache {
        override fun getViewModel(cacheKey: Long): ViewModel? = models[cacheKey]
        override fun put(viewModelCacheKey: Long, viewModel: ViewModel?) {
            if (viewModel == null) models.remove(viewModelCacheKey) else models[viewModelCacheKey] = viewModel
        }
        override fun remove(viewModelCacheKey: Long) { models.remove(viewModelCacheKey) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Profi)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** Shows [fragment] in a resumed host and lets the main looper run what it queued. */
        fun <F : Fragment> show(fragment: F): F {
            val activity = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
            return fragment
        }
    }
}
