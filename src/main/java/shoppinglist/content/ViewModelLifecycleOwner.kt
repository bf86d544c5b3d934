/*
 * Lets a view model register listeners for its start, stop and destroy.
 */
package shoppinglist.content

interface ViewModelLifecycleOwner {
    fun addLifecycleObserver(viewModelLifecycle: LifecycleListener)
}
