/*
 * Holds a notification's id, title, body and optional validTo value as a Parcelable, built either
 * from a string map or from a parcel.
 */
package com.ixtafen.core.notifications.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NotificationData(
    val id: String,
    val title: String,
    val body: String,
    val validTo: String? = null
) : Parcelable {

    /**
     * The field order here must match the read order in createFromParcel, because parcels are read
     * by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(title)
            writeString(body)
            writeString(validTo)
        }
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return parcel.run {
                // Reading a null id, title or body throws through the non-null assertions; only
                // validTo may be absent.
                NotificationData(
                    id = readString()!!,
                    title = readString()!!,
                    body = readString()!!,
                    validTo = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<out NotificationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcelable machinery
         * finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = ParcelCreator()
        const val KEY_NOTIFICATION_ID = "notificationId"

        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_VALID_TO = "validTo"

        /**
         * Creates a new instance from the given [data].
         */
        fun fromMap(data: Map<String, String>): NotificationData {
            // Missing keys become empty strings, except validTo, which stays null. For example, a
            // map with only title "Hi" yields id "", body "" and validTo null.
            return NotificationData(
                id = data[KEY_NOTIFICATION_ID].orEmpty(),
                title = data[KEY_TITLE].orEmpty(),
                body = data[KEY_BODY].orEmpty(),
                validTo = data[KEY_VALID_TO]
            )
        }
    }
}
