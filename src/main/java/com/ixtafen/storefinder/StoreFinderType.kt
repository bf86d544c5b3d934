/*
 * Names the two store finder modes, and @Keep keeps them from shrinking; DETAIL turns on the map's
 * own-location layer.
 */
package com.ixtafen.storefinder

import androidx.annotation.Keep

@Keep
enum class StoreFinderType {
    SELECTION,
    DETAIL
}
