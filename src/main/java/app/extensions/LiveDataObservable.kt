/*
 * Adapts a LiveData into an RxJava Observable. Each subscription first passes a main-thread check,
 * then gets its own disposable wrapper that is handed to the subscriber and registered with
 * observeForever. Changes are forwarded as onNext, and disposal unregisters the wrapper. A null
 * value emits the default, or an error if there is none.
 */
package app.extensions

import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class LiveDataObservable<T>(
    private val liveData: LiveData<T>,
    private val defaultValue: T? = null,
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        if (!observer.ensureMainThread()) return
        val containerObserver = LiveDataObserver(observer)
        // onSubscribe must come before observeForever, because LiveData can deliver its current
        // value at once, and onNext must not arrive before onSubscribe.
        observer.onSubscribe(containerObserver)
        liveData.observeForever(containerObserver)
    }

    private inner class LiveDataObserver(private val observer: Observer<in T>) :
        MainThreadDisposable(), androidx.lifecycle.Observer<T> {

        override fun onChanged(t: T?) {
            when {
                // Changes delivered after disposal are dropped.
                isDisposed -> Unit
                t == null -> {
                    if (defaultValue != null) {
                        observer.onNext(defaultValue)
                    } else {
                        observer.onError(RuntimeException("convert liveData value t to RxJava onNext(t), t cannot be null"))
                    }
                }
                else -> observer.onNext(t)
            }
        }

        override fun onDispose() {
            liveData.removeObserver(this)
        }
    }
}
