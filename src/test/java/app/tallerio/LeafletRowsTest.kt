/*
 * Builds LeafletItem rows from LeafletCatalog values whose validity window is placed around the
 * current instant. It checks the badge text resolved through the app's Strings and the click
 * callback. It also checks ChainGroup's two comparisons, which are decided by the chain id and the
 * row list.
 */
package app.tallerio

import android.app.Application
import app.leaflet2.LeafletCatalog
import app.ui.text.Strings
import com.ixtafen.stores.domain.Chain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

/**
 * The leaflet overview's rows: a selected catalog's card shows the valid or the not-valid badge,
 * an unselected one none; a tap hands the catalog on. A chain's group counts as the same content
 * whatever its leaflets, but as the same item only with the same leaflets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeafletRowsTest {

    private val strings = Strings(RuntimeEnvironment.getApplication())
    private val now = Instant.now()

    /**
     * Valid from an hour ago when validNow is true, or from an hour ahead when it is false. Every
     * catalog ends two hours ahead, so validNow alone decides whether the current instant falls
     * inside the window.
     */
    private fun catalog(id: String, validNow: Boolean, selected: Boolean) = LeafletCatalog(
        id = id,
        dealerId = "d1",
        validFrom = if (validNow) now.minusSeconds(3600) else now.plusSeconds(3600),
        validTo = now.plusSeconds(7200),
        imageUrl = "https://example.org/$id.png",
    ).apply { isSelected = selected }

    @Test
    fun badgeAndTap() {
        val tapped = mutableListOf<String>()
        // Each row's callback records the id of the tapped catalog.
        val valid = LeafletItem(catalog("a", validNow = true, selected = true), strings) { tapped += it.id }
        val notYet = LeafletItem(catalog("b", validNow = false, selected = true), strings) { tapped += it.id }
        val unselected = LeafletItem(catalog("c", validNow = true, selected = false), strings) { tapped += it.id }

        assertEquals("Valid now", valid.getBadgeText())
        assertEquals("Not valid now", notYet.getBadgeText())
        // An unselected card gets an empty badge even though its catalog is valid now.
        assertEquals("", unselected.getBadgeText())

        notYet.onClick()
        assertEquals(listOf("b"), tapped)
    }

    @Test
    fun chainGroupSameness() {
        val chain = Chain(id = "c1", name = "Chain", rank = 1)
        val one = LeafletItem(catalog("a", validNow = true, selected = false), strings) {}
        val two = LeafletItem(catalog("b", validNow = true, selected = false), strings) {}
        // before and after share the chain id but differ in the chain's name and in their leaflet
        // rows.
        val before = ChainGroup(chain, listOf(one))
        val after = ChainGroup(chain.copy(name = "Renamed"), listOf(one, two))

        // Same content holds despite the rename and the extra row, because the chain id matches.
        // The last assertion shows that a different chain id breaks it.
        assertTrue(before.hasSameContentAs(after))
        assertFalse(before.isSameItemAs(after))
        // Being the same item needs the same rows; here the very same row instance is reused.
        assertTrue(before.isSameItemAs(ChainGroup(chain, listOf(one))))
        assertFalse(before.hasSameContentAs(ChainGroup(Chain(id = "c2", name = "Chain", rank = 1), listOf(one))))
    }
}
