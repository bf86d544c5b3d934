/*
 * Assembles the scan result resolver through its factories, from a set of feature resolvers plus
 * the factory-made default, and checks what comes back. EAN data becomes an EanBarCode whether or
 * not feature resolvers are present. A feature resolver's own codes become its result. Data that
 * no resolver claims comes back as UnknownScannedCode, carrying its symbology and text unchanged.
 */
package app.scan.resolve

import app.scan.ScannedCode
import com.ixtafen.scanner.codes.RawScannedData
import com.ixtafen.scanner.codes.RawScannedData.Symbology
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class ScanResultResolverTest {

    private data class MemberCard(val number: String) : ScannedCode

    /** A feature's resolver: takes QR codes that start with "card:", leaves the rest. */
    private class CardResolver : ScannedCodeResolver {
        override fun resolve(scannedData: RawScannedData): ScannedCode? =
            if (scannedData.symbology == Symbology.QR && scannedData.data.startsWith("card:"))
                /**
                 * For example, QR "card:42" gives MemberCard("42"). An EAN "card:42", or a QR
                 * without the prefix, gives null and is left to the other resolvers.
                 */
                MemberCard(scannedData.data.removePrefix("card:")) else null
    }

    /** Built the way the DI graph builds it: the feature set plus the default EAN resolver. */
    private fun resolver(vararg plugins: ScannedCodeResolver): ScanResultResolver =
        PluginRegistryFactory.create(Provider { plugins.toSet() }, Provider { PluginFactory.create().get() }).get()

    @Test
    fun eanIsResolvedEvenWithoutFeatureResolvers() {
        assertEquals(EanBarCode("5701234567899"), resolver().resolve(RawScannedData("5701234567899", Symbology.EAN)))
    }

    @Test
    fun featureResolverWinsForItsCodesAndEanStillWorks() {
        val r = resolver(CardResolver())
        assertEquals(MemberCard("42"), r.resolve(RawScannedData("card:42", Symbology.QR)))
        // Adding a feature resolver does not push out the default one: EAN "123" still resolves.
        assertEquals(EanBarCode("123"), r.resolve(RawScannedData("123", Symbology.EAN)))
    }

    @Test
    fun unmatchedDataComesBackAsUnknownWithSymbologyAndData() {
        val r = resolver(CardResolver())
        // A QR URL without the prefix and UNSUPPORTED data both pass every resolver unclaimed.
        assertEquals(UnknownScannedCode(Symbology.QR, "https://x"), r.resolve(RawScannedData("https://x", Symbology.QR)))
        assertEquals(UnknownScannedCode(Symbology.UNSUPPORTED, "abc"), r.resolve(RawScannedData("abc", Symbology.UNSUPPORTED)))
    }
}
