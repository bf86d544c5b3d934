/*
 * Carries the settings of an authentication request and makes them Parcelable by hand.
 * writeToParcel writes every field in a fixed order, putting each map or set after its element
 * count. ParcelCreator reads the fields back in exactly that order, and the platform reaches it
 * through CREATOR.
 */
package com.ixtafen.core.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AuthConfig(
    val url: String,
    val headers: Map<String, String>,
    val callbackUrl: String,
    val audiences: Set<String>,
    val scopes: Set<String>,
    val state: String,
    val codeVerifier: String,
    val nonce: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(url)

            // The count tells the reader how many pairs follow, so two headers are written as int
            // 2, key, value, key, value.
            writeInt(headers.size)
            headers.forEach {
                writeString(it.key)
                writeString(it.value)
            }

            writeString(callbackUrl)

            writeInt(audiences.size)
            audiences.forEach {
                writeString(it)
            }

            writeInt(scopes.size)
            scopes.forEach {
                writeString(it)
            }

            writeString(state)
            writeString(codeVerifier)
            writeString(nonce)
        }
    }

    class ParcelCreator : Parcelable.Creator<AuthConfig> {
        override fun createFromParcel(parcel: Parcel): AuthConfig {
            // Reads must mirror the write order. Every field is a string, so a swapped read yields
            // wrong values rather than an error, while a null read fails on !!.
            val url = parcel.readString()!!

            val headersSize = parcel.readInt()
            // mutableMapOf keeps insertion order, and a repeated key would overwrite the earlier
            // value.
            val headers = mutableMapOf<String, String>()

            repeat(headersSize) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                headers[key] = value
            }

            val callbackUrl = parcel.readString()!!

            val audiencesSize = parcel.readInt()
            val audiences = mutableSetOf<String>()
            repeat(audiencesSize) {
                audiences.add(parcel.readString()!!)
            }

            val scopesSize = parcel.readInt()
            val scopes = mutableSetOf<String>()
            repeat(scopesSize) {
                scopes.add(parcel.readString()!!)
            }

            val state = parcel.readString()!!
            val codeVerifier = parcel.readString()!!
            val nonce = parcel.readString()!!

            return AuthConfig(
                url,
                headers,
                callbackUrl,
                audiences,
                scopes,
                state,
                codeVerifier,
                nonce
            )
        }

        override fun newArray(size: Int): Array<AuthConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthConfig> = ParcelCreator()
    }
}
