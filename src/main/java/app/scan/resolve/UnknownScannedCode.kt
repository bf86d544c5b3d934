/*
 * Fallback result carrying the raw symbology and data of an unresolved scan.
 */
package app.scan.resolve

import app.scan.ScannedCode
import com.ixtafen.scanner.codes.RawScannedData

data class UnknownScannedCode(
        val symbology: RawScannedData.Symbology,
        val data: String) : ScannedCode
