/*
 * Hosts tab navigation for an activity built on NavigationActivity, and hands the
 * NavHostFragment's controller to the view model in onCreate. Deep-link strings are resolved to
 * directions by the injected handler, and navigateTo checks them against the current graph before
 * routing. As the presenter's NavigationListener, it forwards argument bundles to the host's first
 * child fragment and reads that fragment's readiness. Each hint is shown as a Completable that
 * completes when the overlay is dismissed, and disposing that Completable dismisses the overlay.
 */
package app.ids

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.navigation.fragment.NavHostFragment
import app.core2.AppInfo
import app.databinding3.TabbarContentBinding
import app.deeplink.DeepLinkHandler
import com.ixtafen.core.arch.BundleHandler
import com.ixtafen.core.arch.NavigationActivity
import com.ixtafen.core.arch.Readiness
import com.ixtafen.core.ui.hintview.Hint
import com.ixtafen.core.ui.hintview.HintViewOverlay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import hint.HintBubble
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavDirections as NavigationAction

/**
 * Base activity that hosts tab navigation in a [NavHostFragment] and also handles
 * deep link navigation and hints.
 */
abstract class HintNavigationFragment : NavigationActivity<NavigationPresenter, TabbarContentBinding>(), HasAndroidInjector, NavigationPresenter.NavigationListener {

    /**
     * Looked up on every access; the cast throws if no fragment with this id is attached.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment

    override val navController: NavigationController
        get() = navHostFragment.navController

    abstract val deepLinkParser: Provider<DeepLinkHandler>

    abstract val dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    protected fun navigateTo(directions: NavigationAction) {
        val destination = navController.graph
                .getAction(directions.actionId)

        // getAction returns null for an action that is not in the current graph, so 0 marks an
        // unknown action.
        @IdRes val destinationId = destination?.destinationId ?: 0
        if (destinationId == 0) {
            val e = IllegalStateException("Unknown destination id obtained from args handling: " + resources
                    .getResourceName(directions.actionId))
            // Unknown actions crash in non-staging or debuggable builds; in all other builds the
            // failure is logged and navigation is skipped.
            if (AppInfo.isNotStaging || AppInfo.isDebuggable) {
                throw e
            } else {
                AppLogger.warn(e)
                return
            }
        }
        router.navigate(directions)
    }

    /**
     * A null uri, or one the handler cannot resolve, is ignored without any navigation.
     */
    protected fun navigateToUri(uri: String?) {
        val parser = deepLinkParser.get()
        if (uri != null) {
            val navigation = parser.resolve(Uri.parse(uri))
            if (navigation != null) {
                navigateTo(navigation)
            }
        }
    }

    override fun updateArguments(args: Bundle) {
        val fragments = navHostFragment.childFragmentManager.fragments
        // Only the first child fragment receives the bundle, and only if it implements
        // BundleHandler.
        if (!fragments.isEmpty()) {
            val first = fragments.first()
            (first as? BundleHandler)?.handleBundle(args)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the superclass receives no saved state to restore from.
        super.onCreate(null)
        // The presenter's activate reads this lateinit property, so the property must be set
        // before activate runs.
        viewModel.navController = navController
    }

    override fun showHint(hint: Hint): Completable {
        val hintViewOverlay = binding.hintOverlay
        // Subscribing on the main thread runs presentHintOverlay there, as its MainThread
        // annotation requires.
        return Completable.create { e -> presentHintOverlay(hintViewOverlay, hint, e) }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun handleBackPress(): Boolean {
        val shouldAvoidDefaultNavigation: Boolean

        val fragments = navHostFragment.childFragmentManager.fragments
        if (fragments.isEmpty()) {
            shouldAvoidDefaultNavigation = false
        } else {
            val first = fragments.first()
            // True only when the first child fragment implements Readiness and reports ready; an
            // empty host or any other fragment gives false.
            shouldAvoidDefaultNavigation = (first as? Readiness)?.isReady ?: false
        }

        return shouldAvoidDefaultNavigation
    }

    @MainThread
    private fun presentHintOverlay(hintViewOverlay: HintViewOverlay, hint: Hint, e: CompletableEmitter) {
        // A dismissal completes the emitter, which ends the Completable returned by showHint.
        hintViewOverlay.setOnHintViewDismissedListener { hintBubble -> onHintOverlayDismissed(hintViewOverlay, e, hintBubble) }
        hintViewOverlay.show(hint)
        // Disposing the subscription dismisses every hint on the overlay.
        e.setCancellable { dismissHintOverlay(hintViewOverlay) }
    }

    private fun onHintOverlayDismissed(hintViewOverlay: HintViewOverlay, e: CompletableEmitter, hintBubble: HintBubble) {
        // Clearing the listener stops a later dismissal from completing this emitter again.
        hintViewOverlay.setOnHintViewDismissedListener(null)
        e.onComplete()
    }

    private fun dismissHintOverlay(hintViewOverlay: HintViewOverlay) {
        hintViewOverlay.dismissAll(false)
    }
}
