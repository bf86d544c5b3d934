/*
 * Scales an Int by a ratio and drops the fraction: 7 scaled by 1.5 gives 10.
 */
package app.resources2

fun Int.scaleBy(scaleRatio: Float): Int = (this * scaleRatio).toInt()
