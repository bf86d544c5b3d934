/*
 * Forwards BaseViewModel's activate, deactivate and onDestroy to registered listeners as onStart,
 * onStop and onDestroy, in registration order, after the base call.
 */
package shoppinglist.content

import core.mvvm.BaseViewModel

abstract class LifecycleViewModel<T> : BaseViewModel<T>(), ViewModelLifecycleOwner {

    private val observers: MutableList<LifecycleListener> = mutableListOf()

    override fun activate() {
        super.activate()
        observers.forEach { it.onStart() }
    }

    override fun deactivate() {
        super.deactivate()
        observers.forEach { it.onStop() }
    }

    override fun onDestroy() {
        super.onDestroy()
        observers.forEach { it.onDestroy() }
        // After destroy no listener is called again, and none is still referenced.
        observers.clear()
    }

    override fun addLifecycleObserver(viewModelLifecycle: LifecycleListener) {
        observers.add(viewModelLifecycle)
    }

}
