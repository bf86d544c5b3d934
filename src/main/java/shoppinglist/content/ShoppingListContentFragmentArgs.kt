/*
 * Navigation arguments for the shopping list content screen, written to and read from a Bundle
 * under fixed keys. toBundle stores the added item count, the close button flag and the join URL.
 * fromBundle reads them back and falls back to 0, true and null when a key is absent, matching the
 * constructor defaults. The join URL is stored through whichever of Parcelable or Serializable its
 * class implements.
 */
package shoppinglist.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import java.io.Serializable

data class ShoppingListContentFragmentArgs(
    val addedItemsAmount: Int = 0,
    val showCloseButton: Boolean = true,
    val joinUrl: ShoppingListJoinUrl? = null
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("addedItemsAmount", this@ShoppingListContentFragmentArgs.addedItemsAmount)
            putBoolean("showCloseButton", this@ShoppingListContentFragmentArgs.showCloseButton)
            // Reflection picks the Bundle method from the class's interfaces, and Parcelable is
            // checked first. If the class implements neither, the join URL is not written at all.
            if (Parcelable::class.java.isAssignableFrom(ShoppingListJoinUrl::class.java)) {
                putParcelable("joinUrl", this@ShoppingListContentFragmentArgs.joinUrl)
            } else if (Serializable::class.java.isAssignableFrom(ShoppingListJoinUrl::class.java)) {
                putSerializable("joinUrl", this@ShoppingListContentFragmentArgs.joinUrl as Serializable?)
            }
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListContentFragmentArgs {
            // Sets the class loader so a Parcelable join URL can be unmarshalled from this class's
            // loader.
            bundle.classLoader = ShoppingListContentFragmentArgs::class.java.classLoader

            val addedItemsAmount = if (bundle.containsKey("addedItemsAmount")) {
                bundle.getInt("addedItemsAmount")
            } else {
                0
            }

            val showCloseButton = if (bundle.containsKey("showCloseButton")) {
                bundle.getBoolean("showCloseButton")
            } else {
                true
            }

            return ShoppingListContentFragmentArgs(
                addedItemsAmount,
                showCloseButton,
                joinUrl = if (bundle.containsKey("joinUrl")) {
                    // The same interface check as in toBundle; here a class with neither interface
                    // throws instead of being skipped.
                    if (Parcelable::class.java.isAssignableFrom(ShoppingListJoinUrl::class.java) || Serializable::class.java.isAssignableFrom(ShoppingListJoinUrl::class.java)) {
                        // The cast is nullable, so a key stored with a null value yields null.
                        bundle.get("joinUrl") as ShoppingListJoinUrl?
                    } else {
                        throw UnsupportedOperationException(
                            ShoppingListJoinUrl::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    null
                }
            )
        }

    }

}
