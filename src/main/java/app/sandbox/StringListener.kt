/*
 * Callback receiving a chosen string, such as a checked radio option's label.
 */
package app.sandbox

fun interface StringListener {
    fun onValueSelected(value: String)
}
