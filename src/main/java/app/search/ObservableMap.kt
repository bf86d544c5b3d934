/*
 * Delegates all storage to source and overrides only the mutating calls that report emptiness.
 * Each of these pushes source.isEmpty() into a BehaviorRelay, so a new subscriber of
 * getEmptyStream first gets the current state.
 */
package app.search

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Mutable map that publishes whether it is empty after put, remove, clear and [putIf].
 */
class ObservableMap<K, V>(private val source: MutableMap<K, V> = mutableMapOf()) :
    MutableMap<K, V> by source {

    /**
     * Seeded with the initial emptiness, so a prefilled source starts as false.
     */
    private val emptyRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(source.isEmpty())

    private val emptyChanges: Observable<Boolean> = emptyRelay.hide()

    override fun clear() {
        source.clear()
        emptyRelay.accept(source.isEmpty())
    }

    /**
     * Stores the value when test passes, else drops the key; put or remove feeds the relay, and
     * this method feeds it once more.
     */
    fun putIf(key: K, value: V, test: (V) -> Boolean) {
        if (test(value)) {
            put(key, value)
        } else {
            remove(key)
        }
        emptyRelay.accept(source.isEmpty())
    }

    override fun put(key: K, value: V): V? {
        return source.put(key, value).also {
            emptyRelay.accept(source.isEmpty())
        }
    }

    override fun remove(key: K): V? {
        return source.remove(key).also {
            emptyRelay.accept(source.isEmpty())
        }
    }

    fun getEmptyStream(): Observable<Boolean> {
        return emptyChanges
    }

}
