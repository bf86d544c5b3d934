/*
 * Checks three rules with no app running: what is left to the bonus limit, how a category row
 * formats and compares itself, and which title the progress card picks for an amount.
 */
package com.ixtafen.bonus.overview

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.TextView
import app.bonus2.BonusItem
import bonus.BonusByType
import bonus.BonusProgress
import com.ixtafen.bonus.view.BonusProgressMemberView
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.BonusProgressAmounts
import ro.quarevio.store.R

/** The rules the bonus overview's rows and progress card rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusOverviewRulesTest {

    /**
     * Every case is measured against the same 500 DKK limit, so only the amount changes between
     * checks.
     */
    private fun progress(amount: Float) = BonusProgress(Amount("DKK", amount), Amount("DKK", 500f))

    @Test
    fun missingAmountIsTheRestToTheLimitAndNeverBelowNothing() {
        assertEquals(150f, BonusProgressAmounts.missingAmount(progress(350f)))
        // 500 - 350 gives 150, while 650 would give -150 and is clamped to 0.
        assertEquals(0f, BonusProgressAmounts.missingAmount(progress(650f)))
    }

    @Test
    fun categoryShowsItsShareRoundedAndIsANewItemWhenTheShareChanges() {
        val item = BonusItem(0, BonusByType("food", "Groceries", 12.6f, Amount("DKK", 30f)))
        // A 12.6 share is shown rounded, as 13%.
        assertEquals("13%", item.amountText)
        val changed = BonusItem(0, BonusByType("food", "Groceries", 20f, Amount("DKK", 40f)))
        assertFalse(item.isSameItemAs(changed))
        assertTrue(item.hasSameContentAs(changed))
    }

    @Test
    fun progressCardTitleFollowsTheProgress() {
        // The card is inflated from its layout, which needs the app's theme on the context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Profi)
        val card = BonusProgressMemberView(context)
        val title = card.findViewById<TextView>(R.id.bonusProgressTitle)!!
        fun titleFor(amount: Float): String { card.setBonusProgress(progress(amount)); return title.text.toString() }

        assertEquals(context.getString(R.string.bonus_progress_start), titleFor(0f))
        // 500 - 100 leaves 400, shown with the short remaining text; at 450 the 50 left uses the
        // long text instead.
        assertEquals(context.getString(R.string.bonus_progress_remaining_short, "400"), titleFor(100f))
        assertEquals(context.getString(R.string.bonus_progress_remaining_long, "50"), titleFor(450f))
        assertEquals(context.getString(R.string.bonus_progress_complete), titleFor(500f))
        // The empty state overrides the title set by the last progress.
        card.showEmptyState()
        assertEquals(context.getString(R.string.bonus_progress_no_bonus), title.text.toString())
    }
}
