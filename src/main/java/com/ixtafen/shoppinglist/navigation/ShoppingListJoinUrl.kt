package com.ixtafen.shoppinglist.navigation

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShoppingListJoinUrl(val url: String) : Parcelable {

    companion object {
        private const val PATH_SHOPPING_LIST = "shopping-list"
        private const val PATH_JOIN = "join"

        // Wraps join and share links to a shopping list; any other uri gives null.
        fun fromUri(uri: Uri): ShoppingListJoinUrl? {
            // A uri must hold both segments, in any order and at any position, or contain a
            // share-list segment anywhere in its path.
            if (uri.pathSegments.containsAll(listOf(PATH_SHOPPING_LIST, PATH_JOIN)) || uri.pathSegments.contains(
                    "share-list"
                )
            ) {
                // The whole uri, query included, is kept as text so the wrapper stays parcelable.
                return ShoppingListJoinUrl(uri.toString())
            }

            return null
        }
    }
}
