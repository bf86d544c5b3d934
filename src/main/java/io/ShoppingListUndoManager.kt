/*
 * Keeps the set of item ids that are waiting out an undo window. Deselecting an item starts a
 * timer keyed by its id. The id stays in the published set until that timer fires, the item is
 * selected again, or clear() runs. All state lives in one relay holding a map from id to timer
 * handle, and each change copies the map and pushes a new one.
 */
package io

import shoppinglist.data.ShoppingListItemCache
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.shoppinglist.model.ShoppingListItem
import app.shoppinglist.model.delayMillis

internal class ShoppingListUndoManager : ShoppingListItemCache {
    private val undoData = BehaviorRelay.createDefault<Map<Long, Disposable>>(emptyMap())
    /**
     * Only the key set reaches observers, and distinctUntilChanged keeps a new map with the same
     * ids from emitting.
     */
    private val undoKeys: Observable<Set<Long>> = undoData.map { it.keys.toSet() }.distinctUntilChanged()

    override fun observeItemIds(): Observable<Set<Long>> = undoKeys

    override fun select(item: ShoppingListItem) {
        dropUndo(item)
    }

    override fun deselect(item: ShoppingListItem) {
        undoData.value?.let { currentMap ->
            val nextUndos = currentMap.toMutableMap()
            // The undo entry expires by itself after delayMillis.
            val nextTimer = Completable.timer(delayMillis, TimeUnit.MILLISECONDS).subscribe {
                dropUndo(item)
            }

            nextUndos[item.id] = nextTimer
            undoData.accept(nextUndos)
        }
    }

    override fun clear() {
        // Disposing each timer first means no pending callback can run dropUndo after the map has
        // been emptied.
        undoData.value?.let { currentMap ->
            currentMap.forEach { undoEntry ->
                undoEntry.value.dispose()
            }
            undoData.accept(emptyMap())
        }
    }

    private fun dropUndo(item: ShoppingListItem) {
        undoData.value?.let { currentMap ->
            val nextUndos = currentMap.toMutableMap()
            // For an id with no entry this is null, so nothing is disposed and the republished map
            // has the same keys, which distinctUntilChanged then hides.
            val existingTimer = currentMap[item.id]

            existingTimer?.dispose()
            nextUndos.remove(item.id)
            undoData.accept(nextUndos)
        }
    }
}
