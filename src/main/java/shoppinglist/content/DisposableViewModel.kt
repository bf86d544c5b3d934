/*
 * Lets view models tie each Rx subscription to either the stop or the destroy of a lifecycle. The
 * extension functions below put a Disposable into one of two composite containers.
 */
package shoppinglist.content

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions in two groups, one cleared by onStop and one by onDestroy, driven by the
 * listener registered in bindToLifecycle.
 */
abstract class DisposableViewModel {

    private var lifecycle: ViewModelLifecycleOwner? = null
    private var stopDisposables = CompositeDisposable()
    private var destroyDisposables = CompositeDisposable()

    fun bindToLifecycle(viewModelLifecycle: ViewModelLifecycleOwner) {
        check(lifecycle == null)
        viewModelLifecycle.addLifecycleObserver(object : LifecycleListener {
            override fun onStart() {
                // A new container is needed because a disposed CompositeDisposable disposes
                // anything added to it afterwards. Without it, disposeOnStop after a restart would
                // cancel at once.
                stopDisposables = CompositeDisposable()
            }

            override fun onStop() {
                stopDisposables.dispose()
            }

            override fun onDestroy() {
                destroyDisposables.dispose()
            }
        })
    }

    protected fun Disposable.disposeOnDestroy(): Disposable {
        // apply returns the same Disposable, so the call can end a subscribe chain.
        return this.apply { destroyDisposables.add(this) }
    }

    protected fun Disposable.disposeOnStop(): Disposable {
        return this.apply { stopDisposables.add(this) }
    }

}
