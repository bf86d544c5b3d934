/*
 * Holds a chain record that Gson maps from JSON keys matching its field names; id, name and rank
 * are required, and the colour and the three image URLs default to null.
 */
package com.ixtafen.stores.data.dao

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChainEntity(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("logoUrl")
        val logoUrl: String? = null,
        @SerializedName("logoWhiteUrl")
        val logoWhiteUrl: String? = null,
        @SerializedName("pinIconUrl")
        val pinIconUrl: String? = null,
        @SerializedName("rank")
        val rank: Int) {

}
