/*
 * Logo styles keyed by integer attribute value; fromValue returns null for unknown values.
 */
package com.ixtafen.stores.ui

enum class ChainLogoType(val value: Int) {
    LOGO_TYPE_NORMAL(0),
    LOGO_TYPE_WHITE(1),
    LOGO_TYPE_WHITE_WITH_BACKGROUND(2);

    companion object {
        fun fromValue(value: Int) = values().find { it.value == value }
    }
}
