/*
 * Gson-mapped unit entry whose JSON key "fullName" fills the name property.
 */
package app.shoppinglist2

import com.google.gson.annotations.SerializedName

data class ShoppingListUnitModel(
    @SerializedName("fullName") val name: String,
    @SerializedName("order") val order: Int,
)
