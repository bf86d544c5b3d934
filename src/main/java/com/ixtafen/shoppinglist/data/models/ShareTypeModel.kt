/*
 * Share types as Gson serializes them, each constant tied to its capitalized JSON name.
 */
package com.ixtafen.shoppinglist.data.models

import com.google.gson.annotations.SerializedName

enum class ShareTypeModel {
    @SerializedName("Private")
    PRIVATE,

    @SerializedName("Shared")
    SHARED,

    @SerializedName("Undefined")
    UNDEFINED,
}
