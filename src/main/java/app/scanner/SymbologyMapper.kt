package app.scanner

import com.ixtafen.scanner.codes.RawScannedData
import com.google.mlkit.vision.barcode.common.Barcode

// Maps the raw barcode format value to the symbologies the scanner supports
internal fun Barcode.toSymbology(): RawScannedData.Symbology {
    // Formats 1, 32, 64 and 512 all map to EAN, 256 maps to QR, and any other value is reported as
    // unsupported.
    return when (format) {
        1,
        32,
        64,
        512 -> RawScannedData.Symbology.EAN
        256 -> RawScannedData.Symbology.QR
        else -> RawScannedData.Symbology.UNSUPPORTED
    }
}
