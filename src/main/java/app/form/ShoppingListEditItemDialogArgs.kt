/*
 * Carries the item for the edit dialog and rebuilds it from a navigation Bundle. fromBundle needs
 * a non-null "item" entry and throws IllegalArgumentException if the entry is missing or null.
 */
package app.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem
import java.io.Serializable

data class ShoppingListEditItemDialogArgs(
    val item: EditShoppingListItem
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListEditItemDialogArgs {
            // Lets the Bundle load the app's own EditShoppingListItem class when it reads the
            // value.
            bundle.classLoader = ShoppingListEditItemDialogArgs::class.java.classLoader
            val item: EditShoppingListItem?
            if (bundle.containsKey("item")) {
                // Checks a fixed type, so every call gets the same result. A failed check throws
                // before the value is read.
                if (Parcelable::class.java.isAssignableFrom(EditShoppingListItem::class.java) || Serializable::class.java.isAssignableFrom(EditShoppingListItem::class.java)) {
                    // An entry of another type fails this cast with ClassCastException.
                    item = bundle.get("item") as EditShoppingListItem?
                } else {
                    throw UnsupportedOperationException(EditShoppingListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListEditItemDialogArgs(item)
        }
    }
}
