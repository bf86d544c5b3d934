/*
 * Tests which scanned data becomes a DalneVioCode and how the server's check-in states decode. A
 * link built by buildUrl parses back through fromUri and through the mapper when scanned as a QR
 * code, and the code survives a Parcel round trip. Links with another path, an empty location,
 * another host or a non-https scheme, data with another symbology, and a plain number all give
 * null. CheckInState is decoded with the kotlinx.serialization Json API.
 */
package com.ixtafen.dalnevio

import android.net.Uri
import android.os.Parcel
import com.ixtafen.scanner.codes.RawScannedData
import dalnevio.DalneVioCodeMapper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pos.checkin.logging.CheckInState

/**
 * POS check-in: which scanned codes and links are a till's check-in code, the code's round trip to
 * the check-in screen, and the check-in state the server reports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PosCheckInCodeTest {

    /**
     * One mapper serves every test; a null from resolve leaves the data to other resolvers.
     */
    private val mapper = DalneVioCodeMapper()

    @Test
    fun aTillsQrCodeOrLinkGivesItsPaymentLocation() {
        // The location holds a space, so the link has to carry it in a form that Uri.parse and
        // fromUri read back as the same string.
        val link = DalneVioCode.buildUrl("profi.example", "till 7")
        assertEquals(DalneVioCode("till 7"), DalneVioCode.fromUri(Uri.parse(link)))
        assertEquals(DalneVioCode("till 7"), mapper.resolve(RawScannedData(link, RawScannedData.Symbology.QR)))

        // The data position must go back to 0 before reading, or CREATOR would read from the end
        // of what was written.
        val parcel = Parcel.obtain()
        DalneVioCode("till 7").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(DalneVioCode("till 7"), DalneVioCode.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun otherCodesAndLinksAreLeftToOtherResolvers() {
        // This is the same kind of link that resolves as QR above, so the mapper goes by symbology
        // as well as content.
        assertNull(mapper.resolve(RawScannedData(DalneVioCode.buildUrl("profi.example", "t"), RawScannedData.Symbology.EAN)))
        assertNull(mapper.resolve(RawScannedData("5701234567890", RawScannedData.Symbology.QR)))
        assertNull(DalneVioCode.fromUri(Uri.parse("https://profi.example/shopping-list/join?location=t")))
        // An empty location parameter gives null rather than a code with an empty location.
        assertNull(DalneVioCode.fromUri(Uri.parse("https://profi.example/pos-checkin?location=")))
        assertNull(DalneVioCode.fromUri(Uri.parse("https://qr.example/checkin?location=t")))
        assertNull(DalneVioCode.fromUri(Uri.parse("ftp://profi.example/pos-checkin?location=t")))
    }

    @Test
    fun checkInStateReadsTheServersStateNames() {
        // ignoreUnknownKeys lets the server send fields that CheckInState does not declare.
        val json = Json { ignoreUnknownKeys = true }
        assertEquals(DalneVioState.WAITING_AMOUNT, json.decodeFromString(CheckInState.serializer(), """{"state":"WaitingAmount"}""").state)
        assertEquals(
            DalneVioState.WAITING_MEMBER_CONFIRMATION,
            json.decodeFromString(CheckInState.serializer(), """{"state":"WaitingMemberConfirmation","paymentInfo":null}""").state
        )
        // With no paymentInfo in the body, the field decodes to null.
        assertNull(json.decodeFromString(CheckInState.serializer(), """{"state":"NotCheckedIn"}""").paymentInfo)
    }
}
