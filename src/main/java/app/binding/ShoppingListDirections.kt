/*
 * Builds the navigation directions for the shopping list screens. Each companion factory returns
 * either an ActionOnlyNavDirections for actions that take no arguments, or a private data class
 * that packs its arguments into a Bundle when the navigation library asks for them. The string
 * keys used there are the ones a receiving screen must use to read the values back.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixtafen.shoppinglist.content.edit.EditShoppingListItem
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import java.io.Serializable

class ShoppingListDirections {

    /**
     * Holds the content screen's arguments. Its defaults match those of toShoppingListContent, and
     * as a data class it compares by value.
     */
    private data class ToShoppingListContent(

    val addedItemsAmount: Int = 0,

    val showCloseButton: Boolean = true,

    val joinUrl: ShoppingListJoinUrl? = null

    ) : NavDirections {

        override fun getActionId(): Int = ViewIds.actionToShoppingListContent



        /**
         * Packs the arguments into a new Bundle on every call.
         */
        override fun getArguments(): Bundle {

                val result = Bundle()

                result.putInt("addedItemsAmount", this.addedItemsAmount)

                result.putBoolean("showCloseButton", this.showCloseButton)

                // The check is made on the class, not on the value, so a null joinUrl is still
                // stored under its key as null. If the class is neither Parcelable nor
                // Serializable, joinUrl is silently left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(ShoppingListJoinUrl::class.java)) {


                    result.putParcelable("joinUrl", this.joinUrl as Parcelable?)

                } else if (Serializable::class.java.isAssignableFrom(ShoppingListJoinUrl::class.java)) {


                    result.putSerializable("joinUrl", this.joinUrl as Serializable?)

                }

                return result

            }

    }

    private data class ToShoppingListEditItem(

    val item: EditShoppingListItem

    ) : NavDirections {

        override fun getActionId(): Int = ViewIds.actionToShoppingListEditItem



        override fun getArguments(): Bundle {

                val result = Bundle()

                // Unlike joinUrl, item cannot be null, so the casts are non-null. Here a class
                // that is neither Parcelable nor Serializable throws instead of being skipped.
                if (Parcelable::class.java.isAssignableFrom(EditShoppingListItem::class.java)) {

                    result.putParcelable("item", this.item as Parcelable)

                } else if (Serializable::class.java.isAssignableFrom(EditShoppingListItem::class.java)) {

                    result.putSerializable("item", this.item as Serializable)

                } else {

                    throw UnsupportedOperationException(EditShoppingListItem::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")

                }

                return result

            }

    }

    companion object {

        /**
         * Actions without arguments reuse ActionOnlyNavDirections, which supplies an empty
         * argument Bundle.
         */
        public fun toShoppingListList(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToShoppingListList)

        public fun toShoppingListOverview(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToShoppingListOverview)

        /**
         * For example, toShoppingListContent(addedItemsAmount = 3) yields a Bundle with
         * addedItemsAmount 3 and showCloseButton true, plus joinUrl as null if the class passes
         * one of the type checks.
         */
        public fun toShoppingListContent(addedItemsAmount: Int = 0, showCloseButton: Boolean = true, joinUrl: ShoppingListJoinUrl? = null): NavDirections =
                ToShoppingListContent(addedItemsAmount, showCloseButton, joinUrl)

        public fun toShoppingListEditItem(item: EditShoppingListItem): NavDirections =
                ToShoppingListEditItem(item)

        public fun toShoppingListSharing(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToShoppingListSharing)

        public fun toShoppingListHome(): NavDirections = ActionOnlyNavDirections(ViewIds.actionToShoppingListHome)

    }
}
