/*
 * Describes a store chain as Gson maps it from the JSON keys in each annotation; id, name and rank
 * are declared non-null, while colour and logo URLs may be absent.
 */
package dk.meldenia.coopplus.stores.data.dao

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ChainEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String? = null,
    @SerializedName("logoUrl") val logoUrl: String? = null,
    @SerializedName("logoWhiteUrl") val logoWhiteUrl: String? = null,
    @SerializedName("pinIconUrl") val pinIconUrl: String? = null,
    @SerializedName("rank") val rank: Int
)
