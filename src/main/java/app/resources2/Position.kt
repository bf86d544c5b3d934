/*
 * An immutable pair of float coordinates with data class value equality.
 */
package app.resources2

data class Position(val x: Float, val y: Float)
