/*
 * Turns raw scans with EAN symbology into an EanBarCode carrying the unchanged data; any other
 * symbology yields null so other resolvers can match.
 */
package app.scan.resolve

import javax.inject.Inject
import app.scan.ScannedCode
import com.ixtafen.scanner.codes.RawScannedData

class EanScannedCodeResolver @Inject constructor() : ScannedCodeResolver {

    override fun resolve(scannedData: RawScannedData): ScannedCode? {
        return when (scannedData.symbology) {
            RawScannedData.Symbology.EAN -> EanBarCode(scannedData.data)
            else -> null
        }
    }
}
