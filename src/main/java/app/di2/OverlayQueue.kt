package app.di2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import java.util.LinkedList
import java.util.Queue
import app.di.AppScope
import javax.inject.Inject
import logging.AppLogger

/**
 * Allows one Overlay on screen at a time; later requests wait in FIFO order until the slot frees.
 * One queue serves the whole app (dialogs, hints, permission prompts).
 */
@AppScope
class OverlayQueue @Inject constructor() {
    private var currentOverlay : Overlay? = null

    private val visibleSubject = BehaviorRelay.createDefault(false)
    private val pendingQueue   : Queue<Pair<Overlay, PublishRelay<Boolean>>> = LinkedList()


    /**
     * Hands the slot directly to the next waiter without toggling visibility; visibility turns
     * false only when the queue is empty.
     */
    private fun showNext () {
	synchronized(pendingQueue) {
	    if (pendingQueue.isNotEmpty()) {
		val next = pendingQueue.poll()!!
		val (overlay, relay) = next

		currentOverlay = overlay

		relay.accept(true)
	    } else {
		currentOverlay = null

		visibleSubject.accept(false)
	    }
	}
    }

    private fun dismissOverlay (overlay: Overlay) {
	// Only the Overlay holding the slot passes it on; a waiting one is just dropped from the
	// queue.
	val isDuplicateRequest = currentOverlay == overlay

	if (isDuplicateRequest) {
	    showNext()
	} else {
	    removeFromQueue(overlay)
	}
    }

    private fun removeFromQueue (overlay: Overlay): Boolean {
	synchronized(pendingQueue) {
	    return pendingQueue.removeAll { (o, _) -> o == overlay }
	}
    }

    private fun enqueueOrShow (overlay: Overlay): Completable {
	synchronized(pendingQueue) {
	    // Requesting the current Overlay again, or one already queued, never proceeds: the request
	    // is dropped as a duplicate.
	    val currentOverlayDifferentFromNew = currentOverlay != overlay

	    val completable = when {
		currentOverlayDifferentFromNew -> {
		    val isDuplicateRequest = pendingQueue.any { (o, _) -> o == overlay }

		    when {
			!isDuplicateRequest -> {
			    // Anything but an explicit false counts as visible
			    val anOverlayIsCurrentlyVisible = visibleSubject.value != false

			    when {
				// A free slot is taken immediately and the caller proceeds without queuing.
				!anOverlayIsCurrentlyVisible -> {
				    visibleSubject.accept(true)

				    currentOverlay = overlay

				    Completable.complete()
				}

				else -> {
				    val logMessage = "An overlay is already visible: '%s'. Queuing display of: '%s'"

				    AppLogger.debug(logMessage, currentOverlay?.label, overlay.label)

				    // The caller waits until showNext emits on this relay, then proceeds.
				    val result = PublishRelay.create<Boolean>()

				    pendingQueue += (overlay to result)

				    result.firstOrError().ignoreElement()
				}
			    }
			}

			else -> {
			    AppLogger.debug("Requested overlay is already visible: '%s'", overlay.label)

			    Completable.never()
			}
		    }
		}

		else -> {
		    AppLogger.debug("Requested overlay is already visible: '%s'", overlay.label)

		    Completable.never()
		}
	    }

	    return completable
	}
    }

    /// Subscribes to [event] once [overlay] holds the display slot; while another Overlay is visible it waits in the queue
    fun showCompletable (overlay: Overlay, event: Completable): Completable {
	// The slot is reserved on subscription, not when this is called
	return Completable.defer {
	    // A repeated request for the shown Overlay never holds the slot, so it must not pass it on
	    val (isDuplicateRequest, slot) = synchronized(pendingQueue) { (currentOverlay == overlay) to enqueueOrShow(overlay) }
	    slot.andThen(event).doAfterTerminate {
			      // Dismiss the Overlay and dispatch to the next queued Overlay
			      if (!isDuplicateRequest) dismissOverlay(overlay)
			   }.doOnDispose { if (!isDuplicateRequest) dismissOverlay(overlay) }
	}
    }

    /// Prepares an Overlay for display and, only after it has been dequeued and does actually reach the screen, subscribes to the [event] for its result data
    fun <T> showSingle (overlay: Overlay, event: Single<T>): Single<T> {
	return Single.defer {
	    // A repeated request for the shown Overlay never holds the slot, so it must not pass it on
	    val (isDuplicateRequest, slot) = synchronized(pendingQueue) { (currentOverlay == overlay) to enqueueOrShow(overlay) }
	    slot.andThen(event).doAfterTerminate {
			     // Dismiss the Overlay and dispatch to the next queued Overlay
			     if (!isDuplicateRequest) dismissOverlay(overlay)
			  }.doOnDispose { if (!isDuplicateRequest) dismissOverlay(overlay) }
	}
    }
}
