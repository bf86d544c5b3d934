/*
 * Holds the editable fields of one shopping list item and writes them to, and reads them back
 * from, an Android Parcel.
 */
package com.ixtafen.shoppinglist.content.edit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EditShoppingListItem(
    val id: Long,
    val name: String,
    val categoryId: Long,
    val unitName: String?,
    val quantity: Float?,
    val amount: Int,
    val hasOffer: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeLong(categoryId)
        out.writeString(unitName)
        // A Parcel has no nullable float, so a 0/1 flag comes before the value: a null quantity
        // writes only 0, while 2.5 writes 1 and then 2.5.
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(quantity)
        }
        out.writeInt(amount)
        out.writeInt(if (hasOffer) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EditShoppingListItem> {
        override fun createFromParcel(parcel: Parcel): EditShoppingListItem {
            // Reads the fields in exactly the order writeToParcel wrote them, and reordering
            // either side would shift every later value.
            return EditShoppingListItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<EditShoppingListItem?> {
            return arrayOfNulls(size)
        }
    }
}
