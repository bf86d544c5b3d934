/*
 * One store as parsed by Gson from the stores JSON; toStore maps it to the domain Store,
 * defaulting a null status to ACTIVE and a null type to PUBLIC.
 */
package app.injection.stores

import com.google.gson.annotations.SerializedName
import com.ixtafen.stores.data.web.StatusModel
import com.ixtafen.stores.data.web.TypeModel

data class StoreModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("contactInfo") val contactInfoModel: ContactInfoModel?,
    @SerializedName("location") val locationModel: LocationModel?,
    @SerializedName("chain") val chainModel: ChainModel,
    @SerializedName("status") val status: StatusModel?,
    @SerializedName("type") val type: TypeModel?
)
