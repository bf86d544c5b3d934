/*
 * Tests AccountData lookups by AccountType over a list of balances. canPayWith needs an entry that
 * may be spent and whose balance is above zero and at least the amount asked for. getBalance
 * returns the first entry of that type, or null when there is none.
 */
package com.ixtafen.accounts.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which account can pay: a positive balance that may be spent, the first entry of a type winning. */
class AccountDataTest {

    private fun balance(type: AccountType, amount: Float, allowed: Boolean = true) = AccountBalanceData(
        accountType = type, balance = amount, isAllowedToSpend = allowed,
        reservedBalance = 0f, partnerReservedBalance = 0f
    )

    @Test
    fun canPayOnlyWithASpendablePositiveBalanceCoveringTheAmount() {
        // Types are taken by position from the enum without UNDEFINED, so the tests need at least
        // two other values but never rely on their names.
        val types = AccountType.values().filter { it != AccountType.UNDEFINED }
        val spendable = types[0]
        val blocked = types[1]
        val data = AccountData(listOf(balance(spendable, 10f), balance(blocked, 50f, allowed = false)))

        assertTrue(data.canPayWith(spendable))
        // A balance of exactly 10 covers 10, while 10.5 exceeds it.
        assertTrue(data.canPayWith(spendable, 10f))
        assertFalse(data.canPayWith(spendable, 10.5f))
        // 50 would be enough, but spending is not allowed; getBalance still reports the 50.
        assertFalse(data.canPayWith(blocked))
        assertEquals(50f, data.getBalance(blocked))
    }

    @Test
    fun zeroBalanceCannotPayAndAMissingAccountHasNoBalance() {
        val types = AccountType.values().filter { it != AccountType.UNDEFINED }
        // Two entries of the same type: 0 first, 99 second.
        val data = AccountData(listOf(balance(types[0], 0f), balance(types[0], 99f)))

        assertFalse(data.canPayWith(types[0]))
        // Only the first entry of a type counts.
        assertEquals(0f, data.getBalance(types[0]))
        assertNull(data.getBalance(types[1]))
        assertFalse(data.canPayWith(types[1]))
    }
}
