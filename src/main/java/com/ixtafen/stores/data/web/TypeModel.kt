/*
 * Maps the JSON strings "Public" and "Internal" to enum constants through Gson.
 */
package com.ixtafen.stores.data.web

import com.google.gson.annotations.SerializedName

enum class TypeModel {
    @SerializedName("Public") PUBLIC,
    @SerializedName("Internal") INTERNAL
}
