/*
 * Declares one suspending onDestroy hook for implementers to clean up.
 */
package app.store.contract

interface Cleanable {
    suspend fun onDestroy()
}
