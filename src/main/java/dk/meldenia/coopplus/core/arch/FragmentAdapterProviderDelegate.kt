package dk.meldenia.coopplus.core.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property provider delegate that should only be used when classes are bound to the fragment view lifecycle.
 *
 * The value is cleared when the view lifecycle is destroyed.
 *
 * The property requires a builder that constructs the property should it have been destroyed, and will
 * otherwise be lazy loaded when first accessed.
 */
internal class FragmentAdapterProviderDelegate<T : ArchAdapter>(
    fragment: ArchFragment<*, *>,
    private val builder: () -> T
) : ReadOnlyProperty<ArchFragment<*, *>, T> {

    /**
     * Null whenever no view exists; getValue then builds a fresh value anyway, so an access
     * outside the view lifecycle still returns a value.
     */
    private var cachedValue: T? = null

    /**
     * Registered with the fragment itself as owner, so a new view lifecycle observer is attached
     * each time the fragment recreates its view.
     */
    init {
        /* Always add the observer */
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            observeViewLifecycle(this, it)
        }
    }

    private fun observeViewLifecycle(
        delegate: FragmentAdapterProviderDelegate<T>,
        owner: LifecycleOwner
    ) {
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // Skips the build if getValue already ran before ON_CREATE reached this observer.
                if (delegate.cachedValue == null) {
                    delegate.cachedValue = delegate.builder.invoke()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Drops the value with the view so it is not held past the view's destruction.
                delegate.cachedValue = null
            }
        })
    }

    override fun getValue(thisRef: ArchFragment<*, *>, property: KProperty<*>): T {
        return cachedValue ?: builder.invoke().also { cachedValue = it }
    }
}
