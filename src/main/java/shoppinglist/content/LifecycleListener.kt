/*
 * Callback contract for start, stop and destroy lifecycle events, with no default behavior.
 */
package shoppinglist.content

interface LifecycleListener {
    fun onStart()

    fun onStop()

    fun onDestroy()
}
