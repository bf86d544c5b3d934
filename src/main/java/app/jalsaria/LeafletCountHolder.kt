/*
 * Keeps a process-wide leaflet count that starts as null and can be assigned only within this
 * module.
 */
package app.jalsaria

object LeafletCountHolder {
    var count: Int? = null
        internal set
}
