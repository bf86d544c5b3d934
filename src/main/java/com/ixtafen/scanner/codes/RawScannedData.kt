/*
 * Holds the text of a scanned code together with the symbology it was read as.
 */
package com.ixtafen.scanner.codes

import androidx.annotation.Keep

data class RawScannedData(val data: String, val symbology: Symbology) {

    @Keep
    enum class Symbology {
        QR,
        EAN,
        UNSUPPORTED
    }
}
