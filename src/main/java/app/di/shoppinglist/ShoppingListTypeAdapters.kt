/*
 * Supplies Gson enum type adapters for three shopping list enums. Each adapter is constructed with
 * that enum's UNDEFINED constant.
 */
package app.di.shoppinglist

import com.ixtafen.core.ws.gson.EnumTypeAdapter
import com.ixtafen.core.ws.gson.TypeAdapterEntry
import com.ixtafen.shoppinglist.data.models.ShareTypeModel
import com.ixtafen.shoppinglist.data.models.ShoppingListItemStateModel
import com.ixtafen.shoppinglist.data.models.ShoppingListPermissionsModel

class ShoppingListTypeAdapters {

    /**
     * The getter builds a new set of entries on every access.
     */
    val typeAdapters: Set<TypeAdapterEntry>
        get() = setOf(
            TypeAdapterEntry(ShareTypeModel::class.java, EnumTypeAdapter(ShareTypeModel.UNDEFINED)),
            TypeAdapterEntry(
                ShoppingListPermissionsModel::class.java,
                EnumTypeAdapter(ShoppingListPermissionsModel.UNDEFINED)
            ),
            TypeAdapterEntry(
                ShoppingListItemStateModel::class.java,
                EnumTypeAdapter(ShoppingListItemStateModel.UNDEFINED)
            )
        )
}
