/*
 * Maps the JSON strings "Active" and "Closed" to enum constants through Gson.
 */
package com.ixtafen.stores.data.web

import com.google.gson.annotations.SerializedName

enum class StatusModel {
    @SerializedName("Active") ACTIVE,
    @SerializedName("Closed") CLOSED
}
