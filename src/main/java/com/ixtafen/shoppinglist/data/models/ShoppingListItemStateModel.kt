package com.ixtafen.shoppinglist.data.models

import com.google.gson.annotations.SerializedName

/**
 * Possible states of a shopping list item: whether it is marked or not.
 */
enum class ShoppingListItemStateModel {
    @SerializedName("Normal")
    NORMAL,

    @SerializedName("Completed")
    COMPLETED,

    /**
     * Has no serialized name, so it binds only by its constant name.
     */
    UNDEFINED,
}
