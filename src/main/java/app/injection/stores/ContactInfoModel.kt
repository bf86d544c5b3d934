/*
 * Phone and email of a store from JSON; either may be null.
 */
package app.injection.stores

import com.google.gson.annotations.SerializedName

data class ContactInfoModel(
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?
)
