/*
 * Holds the parameters of an authentication request and lets them travel inside an Android Parcel.
 * writeToParcel writes each field in declaration order, putting each map or set's size before its
 * entries. The parcel constructor reads them back in exactly that order, so the two sides must
 * always change together.
 */
package dk.meldenia.coopplus.core.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * This class models an authentication flow's configuration parameters.
 *
 * @property audiences Collection of audiences
 * @property scopes Collection of scopes
 * @property state Request state
 * @property codeVerifier Code Verifier
 * @property nonce Nonce
 *
 */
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

    /**
     * The casts turn the nullable collections built from readString results into the declared
     * non-null types.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableMapOf<String?, String?>().apply {
            // Reads the count written by writeToParcel, then that many key/value pairs; for two
            // headers the parcel holds 2 followed by four strings.
            repeat(parcel.readInt()) {
                set(parcel.readString(), parcel.readString())
            }
        } as Map<String, String>,
        parcel.readString()!!,
        mutableSetOf<String?>().apply {
            repeat(parcel.readInt()) { add(parcel.readString()) }
        } as Set<String>,
        mutableSetOf<String?>().apply {
            repeat(parcel.readInt()) { add(parcel.readString()) }
        } as Set<String>,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(headers.size)
        headers.forEach { (key, value) ->
            out.writeString(key)
            out.writeString(value)
        }
        out.writeString(callbackUrl)
        out.writeInt(audiences.size)
        audiences.forEach { key -> out.writeString(key) }
        out.writeInt(scopes.size)
        scopes.forEach { key -> out.writeString(key) }
        out.writeString(state)
        out.writeString(codeVerifier)
        out.writeString(nonce)
    }

    override fun describeContents() = 0

    /**
     * Parcelable requires a static CREATOR field, and naming the companion object CREATOR provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<AuthConfig> {
        override fun createFromParcel(parcel: Parcel) = AuthConfig(parcel)
        override fun newArray(size: Int): Array<AuthConfig?> = arrayOfNulls(size)
    }
}
