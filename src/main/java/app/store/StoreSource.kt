/*
 * A contract for creating a handle for a Store and for observing an optional string.
 */
package app.store

import app.di.providers.Store
import optional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface StoreSource {

    fun createStoreHandle(store: Store): Completable
    fun observeStore(): Observable<Optional<String>>

}
