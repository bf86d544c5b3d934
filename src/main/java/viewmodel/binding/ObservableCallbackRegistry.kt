/*
 * Attaches no-argument listeners to single property ids of data-binding Observables. The first
 * listener for an observable creates its per-property map and registers one change callback on it.
 * That callback finds the changed property id in the map and runs the matching listener.
 * unregisterCallbacks detaches every registered callback in one pass.
 */
package viewmodel.binding

import androidx.collection.ArrayMap
import androidx.databinding.Observable

class ObservableCallbackRegistry {
    /**
     * Both maps are created lazily on the first addListener, keyed by the observable instance.
     */
    private var listeners: MutableMap<Observable, MutableMap<Int, () -> Unit>>? = null
    private var callbacks: MutableMap<Observable, Observable.OnPropertyChangedCallback>? = null


    private fun registerCallback(observable: Observable) {
        // One callback per observable dispatches to the listener registered for the changed property
        val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val observableState: Map<Int, () -> Unit> = listeners!!.get(observable)!!
                // Ids with no listener are ignored, including 0, which data binding sends when all
                // properties change.
                val propertyListener: Map.Entry<Int, () -> Unit>? = observableState.entries.firstOrNull { it.key == propertyId }
                if (propertyListener != null) {
                    propertyListener.value.invoke()
                }
            }
        }
        if (callbacks == null) {
            callbacks = ArrayMap()
        }
        callbacks!!.put(observable, callback)
        observable.addOnPropertyChangedCallback(callback)
    }


    fun unregisterCallbacks() {
        if (callbacks != null) {
            for (entry: Map.Entry<Observable, Observable.OnPropertyChangedCallback> in callbacks!!.entries) {
                // Only detaches the callbacks; both maps keep their entries.
                entry.key.removeOnPropertyChangedCallback(entry.value)
            }
        }
    }

    fun addListener(observable: Observable, propertyId: Int, listener: () -> Unit) {
        if (listeners == null) {
            listeners = ArrayMap()
        }
        var observableState: MutableMap<Int, () -> Unit>? = listeners!!.get(observable)
        if (observableState == null) {
            observableState = ArrayMap()
            listeners!!.put(observable, observableState)
            this.registerCallback(observable)
        }
        // A second listener for the same observable and property id replaces the first.
        observableState!!.put(propertyId, listener)
    }
}
