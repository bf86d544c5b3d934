/*
 * Map-backed view-model cache that also acts as its own provider. The map is lateinit, so
 * restoreState must run before any get, put or remove. saveState returns the same map instance,
 * and a later restoreState adopts it, so cached view models survive that round trip.
 */
package viewmodel.binding

import androidx.collection.ArrayMap
import com.ixtafen.core.arch.mvvm.ViewModel

class ViewModelCache : core.mvvm.ViewModelCache, core.mvvm.ViewModelCache.Provider {
    private lateinit var cache: MutableMap<Long, ViewModel?>

    override fun remove(cacheKey: Long) {
        cache.remove(cacheKey)
    }


    override fun getViewModel(cacheKey: Long): ViewModel? {
        return cache.get(cacheKey)
    }


    override fun put(
        cacheKey: Long,
        viewModel: ViewModel?
    ) {
        cache.put(cacheKey, viewModel)
    }


    // Reuses a previously saved map, otherwise starts with an empty cache
    fun restoreState(data: Any?) {
        cache = if (data is MutableMap<*, *>) {
            data as MutableMap<Long, ViewModel?>
        } else {
            ArrayMap()
        }
    }

    fun saveState(): Any {
        return cache
    }


    override val viewModelCache: core.mvvm.ViewModelCache
        get() = this
}
