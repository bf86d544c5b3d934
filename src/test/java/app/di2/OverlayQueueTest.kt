package app.di2

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The overlay queue that every dialog of DialogManager goes through: one overlay on screen at a
 * time, the others waiting in request order, a duplicate request dropped.
 */
class OverlayQueueTest {

    private val queue = OverlayQueue()
    private val started = mutableListOf<String>()

    private fun dialog(name: String, result: SingleSubject<Boolean>): Single<Boolean> =
        queue.showSingle(Overlay.create(name), result.doOnSubscribe { started += name })

    @Test
    fun overlaysRunOneAtATimeInRequestOrderAndPassTheSlotOnWhenDone() {
        val first = SingleSubject.create<Boolean>()
        val second = SingleSubject.create<Boolean>()
        val third = SingleSubject.create<Boolean>()

        val firstResult = dialog("first", first).test()
        val secondResult = dialog("second", second).test()
        val thirdResult = dialog("third", third).test()
        assertEquals(listOf("first"), started)

        first.onSuccess(true)
        firstResult.assertValue(true)
        assertEquals(listOf("first", "second"), started)

        // A failing overlay frees the slot too.
        second.onError(IllegalStateException("closed"))
        secondResult.assertError(IllegalStateException::class.java)
        assertEquals(listOf("first", "second", "third"), started)

        third.onSuccess(false)
        thirdResult.assertValue(false)

        // With the queue empty, the next overlay is shown at once.
        val fourth = SingleSubject.create<Boolean>()
        dialog("fourth", fourth).test()
        assertEquals("fourth", started.last())
    }

    @Test
    fun disposingTheShownOverlayShowsTheNextAndDisposingAWaitingOneDropsIt() {
        val shown = dialog("shown", SingleSubject.create()).test()
        val waiting = dialog("waiting", SingleSubject.create()).test()
        dialog("last", SingleSubject.create()).test()

        waiting.dispose()
        assertEquals(listOf("shown"), started)

        shown.dispose()
        assertEquals(listOf("shown", "last"), started)
    }

    @Test
    fun aRequestForTheOverlayAlreadyShownOrQueuedIsDropped() {
        val error = CompletableSubject.create()
        var shownTimes = 0
        val overlay = Overlay.create("Error", "No connection", "OK")
        val show = { queue.showCompletable(overlay, error.doOnSubscribe { shownTimes++ }) }

        val firstRequest = show().test()
        val repeated = show().test()
        assertEquals(1, shownTimes)
        repeated.assertNotComplete()

        // An overlay with other texts is a different one and waits for the slot.
        var otherShown = false
        queue.showCompletable(Overlay.create("Error", "Server down", "OK"),
            Completable.fromAction { otherShown = true }).test()
        assertFalse(otherShown)
        // Dropping the repeated request leaves the slot with the overlay shown.
        repeated.dispose()
        assertFalse(otherShown)

        error.onComplete()
        firstRequest.assertComplete()
        assertTrue(otherShown)
    }
}
