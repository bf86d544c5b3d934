/*
 * Picks the first resolver that returns a non-null ScannedCode for a raw scan and logs which one
 * matched. If none match, it logs a warning and returns an UnknownScannedCode holding the raw
 * symbology and data.
 */
package app.scan.resolve

import javax.inject.Inject
import app.scan.ScannedCode
import com.ixtafen.scanner.codes.RawScannedData
import timber.log.Timber

class ScanResultResolver @Inject constructor(
        featureScannedCodeResolvers: @JvmSuppressWildcards Set<ScannedCodeResolver>,
        eanScannedCodeResolver: EanScannedCodeResolver
) {

    private val resolvers: Set<ScannedCodeResolver>

    init {
        val resolvers = featureScannedCodeResolvers.toMutableSet()
        // Added after the injected resolvers, so it is tried after them; if it is already in the
        // set, its position stays unchanged.
        resolvers.add(eanScannedCodeResolver)
        this.resolvers = resolvers
    }

    fun resolve(scannedData: RawScannedData): ScannedCode {
        // The sequence is lazy, so resolvers after the first match are never called.
        val result = resolvers
                .asSequence()
                .map { resolver -> resolver.resolve(scannedData) to resolver::class.simpleName }
                .filter { it.first != null }
                .firstOrNull()
        return if (result != null) {
            Timber.i("Scanned code resolved by %s: %s", result.second, result.first)
            result.first!!

        } else {
            Timber.w("Failed to resolve scanned code: %s", scannedData)
            UnknownScannedCode(scannedData.symbology, scannedData.data)
        }
    }
}
