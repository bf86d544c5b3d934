package com.ixtafen.shoppinglist.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
// Parcelable written out as the Parcelize plugin would generate it (the plugin does not load in
// this build): the url is the only field.
data class ShoppingListJoinUrl(val url: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingListJoinUrl> {
            override fun createFromParcel(source: Parcel) = ShoppingListJoinUrl(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ShoppingListJoinUrl>(size)
        }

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
