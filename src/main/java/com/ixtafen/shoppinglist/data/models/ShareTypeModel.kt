package com.ixtafen.shoppinglist.data.models

import serialization.SerializedName

/**
 * The serialized names are the wire strings; renaming a constant is safe, changing a string is
 * not.
 */
internal enum class ShareTypeModel {
    @SerializedName("Private")
    PRIVATE,

    @SerializedName("Shared")
    SHARED,

    @SerializedName("Undefined")
    UNDEFINED,
}
