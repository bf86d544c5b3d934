package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class BackStackResultHost {

    /**
     * These four are set only by init. Calling anything that reads them before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backStackPopTrigger: () -> Boolean

    private lateinit var resultForPreviousDestination: (key: String, result: Bundle) -> Unit

    private lateinit var resultFromPreviousDestination: (key: String) -> Bundle?

    private lateinit var consumeResultObservable: (key: String) -> Observable<Bundle>

    private var backPressedListener: (() -> Boolean)? = null

    private var backPressedDisposable: Disposable? = null

    private var graphStartId: Int? = null

    /**
     * A PublishRelay does not replay, so directions sent while nothing subscribes are lost.
     */
    private val directionsRelay = PublishRelay.create<NavDirections>()

    open val screenName: String get() = this::class.java.simpleName

    open fun init(
        backStackPopTrigger: () -> Boolean,
        setResultForPreviousDestination: (key: String, result: Bundle) -> Unit,
        consumeResult: (key: String) -> Bundle?,
        consumeResultObservable: (key: String) -> Observable<Bundle>
    ) {
        this.backStackPopTrigger = backStackPopTrigger
        this.resultForPreviousDestination = setResultForPreviousDestination
        this.resultFromPreviousDestination = consumeResult
        this.consumeResultObservable = consumeResultObservable
    }

    fun getPreviousResult(key: String) = resultFromPreviousDestination(key)

    /**
     * Intercept the situation when we have back pressed from closed back stack
     *
     * @return _true_ if backpressed and use-case is listened the event, _false_ otherwise
     */
    open val isBackPressedHandled get() = backPressedListener?.invoke() ?: false

    /**
     * The trigger runs again on every read, not once.
     */
    open val isPoppingBackStack: Boolean get() = backStackPopTrigger()

    /**
     * Provide ability to change the navigation graph start destination
     */
    open fun applyStartDestination(navGraph: NavGraph, argument: Bundle?) {
        // The graph's own start id is captured only on the first call. Later calls with no
        // argument, or a null lookup, restore it even after setStartDestination changed it.
        if (graphStartId == null) graphStartId = navGraph.startDestination
        val actualStartDestination =
            argument?.getStartDestination() ?: graphStartId!!
        navGraph.setStartDestination(actualStartDestination)
    }

    /**
     * Provide possibility to catch the event of back pressed from screen with back stack navigation
     * just call this method with a listener inside which need to return true if the listener handled this event
     * end return false otherwise
     *
     * @return _Disposable_ that can be used to clear the register .e., dispose method
     */
    fun registerBackPressedListener(listener: () -> Boolean): Disposable {
        // This must run before the new listener is stored. Disposing the old registration clears
        // it through the identity check, which passes only while the old listener is still
        // current.
        backPressedDisposable?.dispose()
        backPressedListener = listener
        // The returned Disposable is also kept so the next registration can dispose it.
        return Disposables.fromRunnable { clearBackPressedListener(listener) }
            .also { backPressedDisposable = it }
    }

    private fun clearBackPressedListener(listener: () -> Boolean) {
        // This throws if the stored listener is no longer the one this Disposable was created for.
        if (backPressedListener != listener) throw IllegalStateException("Different back pressed listener registered")
        backPressedListener = null
    }

    fun navigate(directions: NavDirections) = directionsRelay.accept(directions)

    open fun getDirections(): Observable<NavDirections> = directionsRelay

    fun setResultForPreviousDestination(key: String, result: Bundle) =
        resultForPreviousDestination.invoke(key, result)
}
