package member

import com.google.gson.annotations.SerializedName

/**
 * The member's selected (associated) store: what the member service returns for the member (a null
 * id for a member without one) and takes as the body of a store change.
 */
data class SelectedStore(
    @SerializedName("storeId") val id: String?,
)
