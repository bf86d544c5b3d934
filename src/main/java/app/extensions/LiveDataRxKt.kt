/*
 * Bridges LiveData to RxJava. toObservable wraps a LiveData with no default, so a null value
 * becomes an error. ensureMainThread rejects a subscription made off the main thread by sending an
 * empty disposable and then an error.
 */
package app.extensions

import android.os.Looper
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal fun Observer<*>.ensureMainThread(): Boolean {
    val caller = Looper.myLooper()
    return if (caller != Looper.getMainLooper()) {
        onSubscribe(Disposables.empty())
        onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        false
    } else {
        true
    }
}

fun <T> LiveData<T>.toObservable(): Observable<T> = LiveDataObservable(this)
