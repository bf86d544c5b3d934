/*
 * Property delegate that gives a fragment one adapter per view lifecycle. It watches the
 * fragment's view lifecycle owners, builds the adapter when a view is created if none is cached,
 * and drops it when that view is destroyed. A new view therefore gets a fresh adapter instead of
 * reusing one built for the previous view.
 */
package com.ixtafen.core.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentAdapterProviderDelegate<T : BaseFragmentAdapter>(
    fragment: BaseFragment<*, *>,
    private val builder: () -> T
) : ReadOnlyProperty<BaseFragment<*, *>, T> {

    private var cachedValue: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onCreate() {
                    if (cachedValue == null) {
                        cachedValue = builder()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    cachedValue = null
                }
            })
        }
    }

    override fun getValue(thisRef: BaseFragment<*, *>, property: KProperty<*>): T {
        // Reading the property while no adapter is cached, for example before the first view
        // exists, builds and caches one on demand; the next view ON_CREATE then keeps that
        // instance.
        return cachedValue ?: builder().also { cachedValue = it }
    }
}
