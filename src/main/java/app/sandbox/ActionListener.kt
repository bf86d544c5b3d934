/*
 * Callback with no arguments and no result, fired for an action.
 */
package app.sandbox

fun interface ActionListener {

    fun onAction()
}
