/*
 * Coordinates navigation for one activity's NavController. attach installs a listener that
 * publishes the parent graph id of each new destination, and that id selects which
 * BackStackResultHost's directions stream feeds navigate. While paused, navigate and back requests
 * are queued in a replaying relay and replayed by onResume. navigate checks that the action exists
 * on the current destination, skips it when the target is already shown, and otherwise forwards it
 * to the controller. Results pass between back stack entries through SavedStateHandle. A shared
 * history of the latest 20 navigation events goes to the remote logger when an action is missing.
 */
package app.navigation3

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import app.core2.AppInfo
import app.extensions.formatInstant
import app.extensions.toObservable
import app.ui.text.ResourceNames
import backnavigation.BackDirections
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.ixtafen.core.logging.RemoteLogger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayDeque
import logging.AppLogger
import org.threeten.bp.Instant

abstract class NavHostNavigator(
    private val metaResources: ResourceNames,
    private val remoteLogger: RemoteLogger
) {
    /**
     * Set by attach and cleared by detach, so it is null before attach and after detach.
     */
    private var activity: AppCompatActivity? = null
    private var navController: NavController? = null
    private var hostId: Int = 0

    /**
     * Decides whether navigate acts at once or queues into pendingNavigation.
     */
    private var isResumed: Boolean = false
    private var destinationListener: ((Bundle) -> Unit)? = null
    /**
     * A BehaviorRelay, so the subscription made in attach receives the last graph id at once.
     * getCurrentNavGraphId can also read the value synchronously.
     */
    private val activeNavGraphIdRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    /**
     * Null means the queue was handed to onResume; onPause installs a fresh relay, and navigations
     * issued while paused are cached by pendingReplay until onResume subscribes.
     */
    private var pendingNavigation: PublishRelay<NavDirections>? = PublishRelay.create()
    /**
     * autoConnect(0) connects immediately, so everything accepted before onResume subscribes is
     * buffered and replayed to it.
     */
    private var pendingReplay: Observable<NavDirections> = pendingNavigation!!.replay().autoConnect(0)

    /**
     * Cleared on onPause so the replay subscription lasts only while resumed. hostDisposables
     * lives until detach.
     */
    private val pendingDisposables: CompositeDisposable = CompositeDisposable()
    private val hostDisposables: CompositeDisposable = CompositeDisposable()
    private val destinationChangedListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, arguments ->
            AppLogger.debug("Navigation destination changed: " + destination.friendlyName)
            // Every destination reaching this listener must belong to a graph; the parent's id is
            // taken as the active graph id.
            val parent = destination.parent!!.id
            val activeNavGraphId = activeNavGraphIdRelay.value
            // Emits only when the graph changes, so switchMap in attach does not resubscribe on
            // every screen change. For example, moving between two screens of graph 7 emits
            // nothing, while entering graph 9 emits 9.
            if (activeNavGraphId == null || parent != activeNavGraphId) {
                activeNavGraphIdRelay.accept(destination.parent!!.id)
            }
        }

    /**
     * Hands the queue out once: the relay is nulled, so a second onResume without an onPause in
     * between gets an empty stream.
     */
    private fun takePendingNavigation(): Observable<NavDirections> {
        return pendingNavigation?.let {
            val observable = pendingReplay
            pendingNavigation = null
            observable
        } ?: Observable.empty()
    }

    private fun popBackStackOrFinish(): Boolean {
        // When paused, the back request is queued as BackDirections, which navigate later routes
        // to onBackPressed.
        return if (isResumed) {
            val controller = navController
            if (controller != null) {
                // popBackStack returns false when nothing can be popped, so the activity is
                // finished instead. Both cases report true.
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
                true
            } else {
                val ex = IllegalStateException("NavController is null")
                if (AppInfo.isNotStaging || AppInfo.isDebuggable) {
                    throw ex
                } else {
                    AppLogger.error(ex)
                }
                false
            }
        } else {
            pendingNavigation?.accept(BackDirections)
            false
        }
    }

    private fun logNavigation(name: String) {
        AppLogger.debug("logNavigation: " + name)
        // only the 20 most recent entries are kept
        if (logEntries.size >= 20) {
            // push adds at the head, so removeLast drops the oldest entry.
            logEntries.removeLast()
        }
        logEntries.push(
            NavigationEvent(
                name,
                navController?.currentDestination?.friendlyName,
                navController?.currentDestination?.parent?.friendlyName,
                navController?.graph?.toString(),
                hashCode().toString(),
                Instant.now().formatInstant()
            )
        )
    }

    /**
     * Throws until the listener has emitted a graph id. Back handling and getNavigatorBundle
     * therefore need a destination to have been shown after attach.
     */
    private fun getCurrentNavGraphId(): Int {
        return activeNavGraphIdRelay.value!!
    }

    /**
     * Maps a graph id to the host whose directions, back handling and previous results apply while
     * that graph is active.
     */
    abstract fun getNavigator(navGraphId: Int): BackStackResultHost

    protected val Int.friendlyName: String
        get() = metaResources.getResourceName(this)

    private val NavDestination.friendlyName: String
        get() = metaResources.getResourceName(id)

    private val NavDirections.friendlyName: String
        get() = metaResources.getResourceName(actionId)

    /**
     * The relay keeps its last graph id, so a later attach immediately resubscribes to that
     * graph's navigator.
     */
    fun detach() {
        activity = null
        navController?.removeOnDestinationChangedListener(destinationChangedListener)
        navController = null
        hostDisposables.clear()
    }

    /**
     * Each queued item goes back through navigate, which now sees isResumed as true.
     */
    fun onResume() {
        isResumed = true
        takePendingNavigation()
            .subscribe(this::navigateFromPending, this::logPendingNavigationError)
            .addPendingDisposable()
    }

    /**
     * Drops the resumed subscription and starts a fresh queue whose replay buffers navigations
     * until the next onResume.
     */
    fun onPause() {
        isResumed = false
        pendingDisposables.clear()
        val relay = PublishRelay.create<NavDirections>()
        pendingReplay = relay.replay().autoConnect(0)
        pendingNavigation = relay
    }

    fun getNavigatorBundle(key: String): Bundle? =
        getNavigator(getCurrentNavGraphId()).getPreviousResult(key)

    /**
     * Reads a Bundle left on the current entry by setResult and removes it, so each result is
     * returned only once.
     */
    protected fun popResult(key: String): Bundle? {
        val result = navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.get<Bundle>(key)

        return if (result != null) {
            removeResult(key)
            result
        } else {
            null
        }

    }

    /**
     * Each delivered result is removed from the handle. With no controller or entry, the stream is
     * empty.
     */
    protected fun observeResult(key: String): Observable<Bundle> {
        return navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Bundle>(key)
            ?.toObservable<Bundle>()
            ?.doOnNext { onNavigationResultReceived(key, it) }
            ?: Observable.empty()
    }

    /**
     * Returns true when the navigation was done or skipped as already shown, and false when it was
     * queued or the action is missing. BackDirections goes through onBackPressed instead.
     */
    fun navigate(directions: NavDirections): Boolean {
        if (!isResumed) {
            AppLogger.debug("Pending navigate to: " + directions.friendlyName + ", navigator is in background")
            pendingNavigation?.accept(directions)
            return false
        }

        if (directions is BackDirections) {
            return onBackPressed()
        }

        // Resolves the action against the current destination, so an action not defined there
        // yields null.
        val node = navController
            ?.currentDestination
            ?.getAction(directions.actionId)

        if (node == null) {
            val ex = IllegalStateException("Cannot find target action " + directions.friendlyName + ", currentDestination " + navController?.currentDestination
                ?.friendlyName + ", parent " + navController?.currentDestination
                ?.parent?.friendlyName + ", graph " + navController?.graph + ", appNavigatorReference " + hashCode())
            if (AppInfo.isNotStaging || AppInfo.isDebuggable) {
                throw ex
            } else {
                AppLogger.error(ex)
            }
            // Reached only when the exception is not thrown; the history is sent and cleared, so
            // each entry is reported once.
            logEntries.forEach { remoteLogger.logNavigationEvent(it) }
            logEntries.clear()
            remoteLogger.logWrongAction(
                directions.friendlyName,
                navController?.currentDestination?.friendlyName,
                navController?.currentDestination?.parent?.friendlyName,
                navController?.graph
                    ?.toString(), hashCode().toString()
            )
            return false
        }

        logNavigation("Navigate to " + directions.friendlyName)

        val extendedNavDirections = directions as? ExtendedNavDirections

        // An explicit startDestination wins; otherwise startAction is resolved through the current
        // destination. For example, startAction 5 whose action targets destination 12 gives 12.
        val directionsStartDestId = extendedNavDirections?.extendedArgs?.let {
            it.startDestination
                ?: it.startAction?.let { navController?.currentDestination?.getAction(it)?.destinationId }
        }

        val currentDestinationId = navController?.currentDestination?.id
        // The same-screen check is skipped only for launch-on-top directions whose action does not
        // request singleTop.
        if (!directions.launchSameOnTop || node.navOptions?.shouldLaunchSingleTop() == true) {
            /*
            Here we check if the current destination ID is equal to the target destination ID.
            If they are the same, it prevents the navigation action from being executed because the user is already on the same screen.
            This ensures that the navOption of whether there is a need to launch on top of the same fragment ou navigation action is respected.
            */

            val targetDestinationId = node.destinationId

            // Also matches the resolved start destination; when skipping, the destination listener
            // still receives the arguments.
            if (currentDestinationId == targetDestinationId || currentDestinationId == directionsStartDestId) {
                destinationListener?.invoke(directions.arguments)
                AppLogger.debug(
                    "Skipping navigation due to already matching destination: %s",
                    directions.friendlyName
                )
                return true
            }
        }

        AppLogger.debug("Navigating to: " + directions.friendlyName)

        // Extended directions use the id-based overload so their options and extras are applied.
        if (extendedNavDirections != null) {
            navController?.navigateWithExtendedArgs(extendedNavDirections)
        } else {
            navController?.navigate(directions)
        }

        return true
    }

    fun onBackPressed(): Boolean {
        logNavigation("Called onBackPressed")
        // The active graph's host gets the first chance; the stack is popped, or the activity
        // finished, only when isBackPressedHandled is false.
        return getNavigator(getCurrentNavGraphId()).isBackPressedHandled || popBackStackOrFinish()
    }

    /**
     * Bypasses the active host's back handling and pops directly.
     */
    fun onBackStackPopTriggered(): Boolean {
        logNavigation("Called onBackStackPopTriggered")
        return popBackStackOrFinish()
    }

    /**
     * switchMap drops the previous navigator's directions whenever the active graph id changes.
     * Each attach adds one subscription to hostDisposables.
     */
    fun attach(activity: AppCompatActivity, navController: NavController, hostId: Int) {
        this.activity = activity
        this.navController = navController
        this.hostId = hostId
        navController.addOnDestinationChangedListener(destinationChangedListener)
        activeNavGraphIdRelay
            .switchMap(this::switchActiveNavigator)
            .flatMap(this::observeOnMainThread)
            .subscribe(this::navigateToDirections)
            .addHostDisposable()
    }

    private fun logPendingNavigationError(e: Throwable) =
        AppLogger.error(e, "Error while pending navigation")

    private fun navigateFromPending(navigationAction: NavDirections) {
        navigate(navigationAction)
    }

    private fun switchActiveNavigator(navGraphId: Int): ObservableSource<NavDirections> {
        AppLogger.debug("Active navigation graph changed to: " + navGraphId.friendlyName)
        getNavigator(navGraphId).let {
            AppLogger.info("Switching active navigator to: " + it.screenName)
            return it.getDirections()
        }
    }

    /**
     * Directions emitted off the main thread are moved onto it, so navigate always runs there.
     */
    private fun observeOnMainThread(navigationAction: NavDirections): ObservableSource<NavDirections> {
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            AppLogger.warn("Navigation triggered on background thread. Please emit navigation events on main thread.")
            Observable.just(navigationAction)
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.just(navigationAction)
        }
    }


    private fun navigateToDirections(navigationAction: NavDirections) {
        navigate(navigationAction)
    }

    private fun Disposable.addPendingDisposable(): Disposable {
        pendingDisposables.add(this)
        return this
    }

    protected fun Disposable.addHostDisposable(): Disposable {
        hostDisposables.add(this)
        return this
    }

    fun getHostId(): Int = hostId

    /**
     * The bundle is not used; receiving it is enough to remove the stored result.
     */
    private fun onNavigationResultReceived(key: String, bundle: Bundle) = removeResult(key)

    protected fun removeResult(key: String) {
        navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.remove<Bundle>(key)
    }

    fun setDestinationListener(listener: ((Bundle) -> Unit)?) {
        this.destinationListener = listener
    }

    /**
     * Written on the previous entry, so the screen below can read it with popResult or
     * observeResult once it becomes current.
     */
    protected fun setResult(key: String, result: Bundle) {
        navController
            ?.previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, result)
    }

    companion object {
        /**
         * Shared by every instance in the process; each entry records the instance's hashCode so
         * instances can be told apart.
         */
        private val logEntries = ArrayDeque<NavigationEvent>()
    }
}
