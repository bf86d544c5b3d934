/*
 * A callback interface that reports a new integer size to its implementer.
 */
package app.resources2

interface SizeListener {
    fun onSizeChanged(size: Int)
}
