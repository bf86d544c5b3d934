/*
 * Domain model of one shopping list with its sharing state, counts and timestamps, written to and
 * rebuilt from an Android Parcel field by field in a fixed order.
 */
package com.ixtafen.shoppinglist.domain.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import org.threeten.bp.Instant

@Keep
data class ShoppingList(
    val id: Long,
    val name: String,
    val description: String,
    val isDefault: Boolean,
    val permission: ShoppingListPermissions,
    val shareType: ShareType,
    val itemsCount: Int,
    val subscribersCount: Int,
    val createdDate: Instant,
    val modifiedDate: Instant,
) : Parcelable {
    /**
     * Derived rather than stored, so it never goes into the Parcel; it is true only for SHARED.
     */
    val isShared: Boolean
        get() = shareType == ShareType.SHARED
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(description)
        out.writeInt(if (isDefault) 1 else 0)
        // Enums travel as their constant names, so renaming a constant breaks reading a Parcel
        // written with the old name, because valueOf throws on an unknown name.
        out.writeString(permission.name)
        out.writeString(shareType.name)
        out.writeInt(itemsCount)
        out.writeInt(subscribersCount)
        // The Instants are written through Java serialization, and the reader casts them back.
        out.writeSerializable(createdDate)
        out.writeSerializable(modifiedDate)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingList> {
        override fun createFromParcel(parcel: Parcel): ShoppingList {
            return ShoppingList(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                ShoppingListPermissions.valueOf(parcel.readString()!!),
                ShareType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Instant,
                parcel.readSerializable() as Instant,
            )
        }

        override fun newArray(size: Int): Array<ShoppingList?> {
            return arrayOfNulls(size)
        }
    }
}
