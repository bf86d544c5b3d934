/*
 * Seek callbacks reporting a position, alone or with a progress value.
 */
package app.searchbar

interface SeekListener {

    fun onPositionChanged(position: Int): Unit

    fun onProgressChanged(progress: Float, position: Int): Unit
}
