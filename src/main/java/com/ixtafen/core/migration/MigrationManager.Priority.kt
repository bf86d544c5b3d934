/*
 * Pairs four priority levels with integer values, from 0 to 3.
 */
package com.ixtafen.core.migration

enum class Priority(
    val value: Int
) {
    FIRST_CLASS(0),
    PRE_AUTH(1),
    ALL_TIMES(2),
    POST_AUTH(3)
}
