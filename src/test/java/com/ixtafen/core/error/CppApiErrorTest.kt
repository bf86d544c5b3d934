/*
 * Decodes JSON error bodies into CodedApiError and maps them through CppApiError.FACTORY. The
 * tests then compare the entry picked and its code, titleResId and bodyResId.
 */
package com.ixtafen.core.error

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.Strings

/**
 * The API error code picks the text pair shown to the user, whichever key carries the code.
 */
class CppApiErrorTest {

    /**
     * With ignoreUnknownKeys, a body carrying keys that CodedApiError does not declare still
     * decodes instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun map(body: String) =
        CppApiError.FACTORY.create(json.decodeFromString(CodedApiError.serializer(), body))

    @Test
    fun codeFromAnyKeyPicksItsEntry() {
        assertEquals(CppApiError.INVALID_PIN, map("""{"code":16,"message":"m"}"""))
        assertEquals(CppApiError.POS_LOCKED, map("""{"statusCode":15,"message":"m"}"""))
        assertEquals(CppApiError.ACCOUNT_BLOCKED, map("""{"errorCode":70,"message":"m"}"""))
        // code wins over statusCode and errorCode
        assertEquals(CppApiError.TIMEOUT, map("""{"code":504,"statusCode":16,"errorCode":70,"message":"m"}"""))
    }

    @Test
    fun unknownOrMissingCodeFallsBackToUndefined() {
        // 12345 matches no entry, and a body without any code key has nothing to match, so both
        // give UNDEFINED.
        assertEquals(CppApiError.UNDEFINED, map("""{"code":12345,"message":"m"}"""))
        assertEquals(CppApiError.UNDEFINED, map("""{"message":"m"}"""))
    }

    @Test
    fun sharedTextsKeepTheirOwnCodes() {
        // 911 and 1001 are separate entries that use shared strings. The cast to CppApiError
        // reaches code and the resource ids checked here.
        val notEnough = map("""{"code":911,"message":"m"}""")
        assertEquals(CppApiError.NOT_ENOUGH_MONEY, notEnough)
        assertEquals(911, (notEnough as CppApiError).code)
        assertEquals(Strings.error_card_payment_failed_title, notEnough.titleResId)
        val expired = map("""{"code":1001,"message":"m"}""") as CppApiError
        assertEquals(CppApiError.CARD_EXPIRED, expired)
        assertEquals(Strings.error_failed_payment_body, expired.bodyResId)
    }
}
