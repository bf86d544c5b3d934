/*
 * Store chain parsed by Gson from JSON; id, name and logoUrl are non-null, while color and the
 * other two URLs are nullable.
 */
package app.injection.stores

import com.google.gson.annotations.SerializedName

data class ChainModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("logoUrl") val logoUrl: String,
    @SerializedName("color") val color: String?,
    @SerializedName("pinIconUrl") val pinIconUrl: String?,
    @SerializedName("logoWhiteUrl") val logoWhiteUrl: String?
)
