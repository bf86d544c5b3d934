package app.scan.resolve

import app.scan.ScannedCode
import com.ixtafen.scanner.codes.RawScannedData

/**
 * The [ScannedCodeResolver] is used to convert scanned data
 * into a [ScannedCode], or returns null if it does not match.
 *
 * The [source data][RawScannedData] is matched against all resolvers.
 * The first matching result is returned.
 */

interface ScannedCodeResolver {

    /**
     * Must return null for data it does not handle so later resolvers are tried.
     */
    fun resolve(scannedData: RawScannedData): ScannedCode?
}
