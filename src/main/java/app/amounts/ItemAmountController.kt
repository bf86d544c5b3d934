/*
 * Publishes amount and expansion actions for list items on one relay and schedules delayed
 * follow-ups. updateAmount emits the new amount at once, then after 1500 ms runs
 * createUpdateCompletable and, whether it completes or fails, emits a collapse for that item.
 * toggleExpanded emits the requested state and, after the same delay, its reverse. Consumers read
 * the stream through getStates.
 */
package app.amounts

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import logging.AppLogger

open class ItemAmountController {

    sealed class AmountActionState(open val itemId: Long) {

        data class ExpandActionState(override val itemId: Long, val isExpanded: Boolean) : AmountActionState(itemId)

        data class UpdateAmountActionState(override val itemId: Long, val amount: Int) : AmountActionState(itemId)
    }

    /**
     * Shared by all items, so a new toggle or any amount update cancels the reverse step of the
     * previous toggle.
     */
    private var pendingAction: Disposable? = null
    /**
     * Keyed by item id, so a newer update of an item cancels its older scheduled one, while
     * updates of other items keep running.
     */
    private val pendingUpdates = mutableMapOf<Long, Disposable>()
    private val stateRelay = PublishRelay.create<AmountActionState>()

    // Cancels the pending action and runs the given one after the delay.
    private fun executeDelayedAction(delay: Long = 1500L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, completable: Completable, onComplete: Action, onError: Consumer<Throwable>) {
        pendingAction?.dispose()
        pendingAction = Completable.timer(delay, timeUnit).andThen(completable).subscribe(onComplete, onError)
    }

    private fun onItemUpdated(itemId: Long) {
        emitExpandAction(itemId, false)
        AppLogger.debug("item $itemId  is updated")
    }

    private fun onItemUpdateFailed(itemId: Long, e: Throwable) {
        emitExpandAction(itemId, false)
        AppLogger.error("Error updating item $itemId ")
    }

    fun updateAmount(itemId: Long, amount: Int) {
        emitAmountAction(itemId, amount)

        // The pending collapse of a toggle is cancelled, as the update collapses the item itself.
        pendingAction?.dispose()
        pendingUpdates.remove(itemId)?.dispose()
        // Completable.timer runs on the RxJava computation scheduler by default, so the follow-up
        // emissions come from that thread.
        pendingUpdates[itemId] = Completable.timer(1500L, TimeUnit.MILLISECONDS).andThen(createUpdateCompletable(itemId, amount)).subscribe(Action { onItemUpdated(itemId) }, Consumer { e -> onItemUpdateFailed(itemId, e) })
    }

    fun toggleExpanded(itemId: Long, isExpanded: Boolean) {
        emitExpandAction(itemId, isExpanded)

        // Subscribed only when the timer fires, so the reverse state is emitted after the delay.
        val completable = Completable.create { emitExpandAction(itemId, !isExpanded) }

        executeDelayedAction(completable = completable, onComplete = Action { logSuccess(itemId) }, onError = Consumer { e -> logFailure(itemId, e) })
    }

    private fun emitAmountAction(itemId: Long, amount: Int) {
        stateRelay.accept(AmountActionState.UpdateAmountActionState(itemId, amount))
    }

    private fun emitExpandAction(itemId: Long, isExpanded: Boolean) {
        stateRelay.accept(AmountActionState.ExpandActionState(itemId, isExpanded))
    }

    private fun logSuccess(itemId: Long) {
        AppLogger.debug("item $itemId  is updated")
    }

    private fun logFailure(itemId: Long, e: Throwable) {
        AppLogger.error("Error updating item $itemId ")
    }

    /**
     * Override point for the real update; the default completes at once, so only the collapse
     * follows the delay.
     */
    open fun createUpdateCompletable(itemId: Long, amount: Int): Completable {
        return Completable.complete()
    }

    /**
     * hide() returns a plain Observable, so callers cannot push actions into the relay.
     */
    fun getStates(): Observable<AmountActionState> = stateRelay.hide()
}
