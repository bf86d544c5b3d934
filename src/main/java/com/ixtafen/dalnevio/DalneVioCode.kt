package com.ixtafen.dalnevio

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.scan.ScannedCode

/**
 * A POS check-in code: the payment location (the till) that a member checks in at, read from the
 * till's QR code or from a check-in link, e.g. https://<domain>/pos-checkin?location=till-7, or in
 * the till QR code's form https://<qr domain>/checkin?l=till-7.
 * It is handed to the check-in screen as a navigation argument, hence Parcelable.
 */
data class DalneVioCode(val paymentLocation: String) : ScannedCode, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentLocation)
    }

    companion object {
        private const val PATH = "pos-checkin"
        private const val LOCATION = "location"
        /** The location parameter of each check-in path: the app's links' and the till QR code's. */
        private val LOCATIONS = mapOf(PATH to LOCATION, "checkin" to "l")

        @JvmField
        val CREATOR: Parcelable.Creator<DalneVioCode> = object : Parcelable.Creator<DalneVioCode> {
            override fun createFromParcel(source: Parcel) = DalneVioCode(source.readString()!!)
            override fun newArray(size: Int): Array<DalneVioCode?> = arrayOfNulls(size)
        }

        /** The check-in link of [paymentLocation] on [domain]. */
        fun buildUrl(domain: String, paymentLocation: String): String =
            Uri.Builder()
                .scheme("https")
                .authority(domain)
                .appendEncodedPath(PATH)
                .appendQueryParameter(LOCATION, paymentLocation)
                .toString()

        /**
         * The code of a check-in link (http or https, path "pos-checkin" with a non-blank location,
         * or "checkin" with a non-blank l), or null for any other address.
         */
        fun fromUri(uri: Uri): DalneVioCode? {
            if (uri.scheme != "https" && uri.scheme != "http") return null
            val location = LOCATIONS[uri.pathSegments.singleOrNull()] ?: return null
            return uri.getQueryParameter(location)?.takeIf { it.isNotBlank() }?.let(::DalneVioCode)
        }
    }
}
