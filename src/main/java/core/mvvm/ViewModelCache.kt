/*
 * Declares a store of view models keyed by Long. get and restore are default methods that forward
 * to getViewModel and put, and Provider lets an owner expose one store to others.
 */
package core.mvvm

import androidx.annotation.NonNull
import com.ixtafen.core.arch.mvvm.ViewModel

interface ViewModelCache {
    fun getViewModel(cacheKey: Long): ViewModel?
    operator fun get(cacheKey: Long): ViewModel? {
        return getViewModel(cacheKey)
    }
    fun put(viewModelCacheKey: Long, viewModel: ViewModel?)
    fun restore(viewModelCacheKey: Long, @NonNull viewModel: ViewModel) {
        put(viewModelCacheKey, viewModel)
    }
    fun remove(viewModelCacheKey: Long)

    interface Provider {
        @get:NonNull
        val viewModelCache: ViewModelCache
    }
}
