/*
 * Callback through which dialog content reports a boolean result to its host.
 */
package dialog

public interface DismissCallback {
    public fun onResult(result: Boolean)
}
