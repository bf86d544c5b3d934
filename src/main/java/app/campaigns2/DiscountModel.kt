package app.campaigns2

import q8.c_2

/**
 * value is a Float, and its meaning depends on type.
 */
internal data class DiscountModel(
    @c_2("type")
    val type: String,
    @c_2("value")
    val value: Float
)
