package app.tellenia

import android.app.Application
import android.content.Context
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import app.domain.card.WeldeTor
import app.storefinder2.chainIdsFromBundle
import app.storefinder2.storeIdFromBundle
import app.storefinder2.toChainsBundle
import app.tellenia.list.WeldeTorItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import shoppinglist.installTestRegion
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import android.os.Bundle

/**
 * What a stamp card row and its details show: the activation text by activation limit, progress
 * until the card is full, expiry, the stamp indicators; and the chain selection handed back.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeldeTorStateTest {

    @Before
    fun setUp() = installTestRegion()

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun card(limit: Int?, activated: Int = 0, collected: Int = 2, required: Int = 5) = WeldeTor(
        "c1", "Coffee", "Free coffee", "img", null, "terms", true, collected, required, activated, limit,
        listOf("1"), emptyList(), emptyList(), emptyList(), Instant.parse("2026-01-01T00:00:00Z"),
        Instant.parse("2026-06-30T12:00:00Z"))

    private fun item(card: WeldeTor) = WeldeTorItem(card, {}, {})

    private fun CharSequence?.text() = this?.toString()

    @Test
    fun activationTextFollowsTheActivationLimit() {
        assertEquals("Can be used once", item(card(limit = 1)).activationMessage()?.resolve(context).text())
        assertEquals("Can be used 2 more times",
            item(card(limit = 5, activated = 3)).activationMessage()?.resolve(context).text())
        assertEquals("Can be used again and again", item(card(limit = null)).activationMessage()?.resolve(context).text())
    }

    @Test
    fun progressShowsCountsUntilTheCardIsFull() {
        assertEquals("2 of 5 stamps", item(card(limit = 1)).progressMessage().resolve(context).toString())
        assertEquals("The card is full", item(card(limit = 1, collected = 5)).progressMessage().resolve(context).toString())
        assertEquals("Collect 5 stamps", item(card(limit = 1)).collectedMessage().resolve(context).toString())
    }

    @Test
    fun expiryIsHiddenWithoutACard() {
        val none = object : WeldeTorSource {
            override val weldeTor: WeldeTor? = null
            override val stampsRequired = 0
            override val stampsCollected = 0
        }
        assertNull(none.expiryMessage())
        assertNull(none.activationMessage())
        assertEquals(true, item(card(limit = 1)).expiryMessage()?.resolve(context).toString().startsWith("Valid until "))
    }

    @Test
    fun indicatorsMarkTheCollectedStamps() {
        val layout = LinearLayout(context)
        layout.addStampViews(stampsCollected = 2, stampsRequired = 4)
        assertEquals(listOf(true, true, false, false), (0 until layout.childCount).map { layout.getChildAt(it).isSelected })

        layout.addStampViews(stampsCollected = 0, stampsRequired = 0)
        assertEquals(0, layout.childCount)
    }

    @Test
    fun chainSelectionComesBackFromItsBundleAndAnEmptyBundleGivesNothing() {
        assertEquals(listOf("3", "7"), chainIdsFromBundle(toChainsBundle(listOf("3", "7"))))
        assertNull(chainIdsFromBundle(Bundle()))
        assertNull(storeIdFromBundle(Bundle()))
    }
}
