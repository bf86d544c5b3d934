/*
 * List permission levels as Gson serializes them, each tied to its JSON name.
 */
package com.ixtafen.shoppinglist.data.models

import com.google.gson.annotations.SerializedName

enum class ShoppingListPermissionsModel {
    @SerializedName("ReadWrite")
    READ_WRITE,

    @SerializedName("Owner")
    OWNER,

    @SerializedName("Undefined")
    UNDEFINED,
}
