package app.scanner

import com.ixtafen.scanner.codes.RawScannedData
import z8.a_2

// Maps the raw barcode format value to the symbologies the scanner supports
internal fun a_2.toSymbology(): RawScannedData.Symbology {
    // Formats 1, 32, 64 and 512 all map to EAN, 256 maps to QR, and any other value is reported as
    // unsupported.
    return when (b()) {
        1,
        32,
        64,
        512 -> RawScannedData.Symbology.EAN
        256 -> RawScannedData.Symbology.QR
        else -> RawScannedData.Symbology.UNSUPPORTED
    }
}
