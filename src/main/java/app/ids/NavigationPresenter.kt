/*
 * Keeps the tab bar in step with navigation: while active, a destination listener maps each
 * destination's parent graph id to a tab and marks only that tab as selected. It also passes
 * argument bundles from the router on to the hosting view. It exposes the current background image
 * URL and refreshes the binding on each new image. At construction it registers the push token and
 * logs the outcome. navController must be assigned before activate, which registers both
 * listeners; deactivate removes the destination listener, and navigateSafely switches tabs.
 */
package app.ids

import app.databinding.BR
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import app.background.BackgroundImageSource
import app.injection.auth.PushTokenRegistrar
import app.nav.tabs.NavTab
import app.nav.tabs.TabItem
import app.nav.tabs.TabsState
import app.navigation3.NavHostNavigator
import app.navigation3.withExtras
import core.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavDestination as NavigationDestination
import androidx.navigation.NavDirections as NavigationAction
import androidx.navigation.NavOptions as NavigationOptions

abstract class NavigationPresenter(private val backgroundImageProvider: BackgroundImageSource, notificationTokenRegistrationManager: PushTokenRegistrar) : BaseViewModel<NavigationPresenter.NavigationListener>(), TabsState {

    /**
     * Read fresh from the image source's current image on every access, and refreshed through
     * BR.backgroundImageUrl.
     */
    val backgroundImageUrl: String
        get() = backgroundImageProvider.getCurrentImage().toString()

    lateinit var navController: NavigationController

    private var destinationListener: NavigationController.OnDestinationChangedListener? = null

    /**
     * Built once, so each activate hands the router the same function; it does nothing while no
     * view is attached.
     */
    private val argsListener: (Bundle) -> Unit = { args -> userData?.updateArguments(args) }

    abstract val navigationCommandRouter: NavHostNavigator

    abstract fun getNavGraphId(): Int

    abstract fun getDefaultNavGraph(): NavTab

    /**
     * Matches on the tab's own graph id or any of its sibling ids, and the first match in list
     * order wins. For example, id 7 listed as a sibling of the first tab selects that tab. With no
     * match, the default graph is used.
     */
    private fun findNavGraph(items: List<TabItem>, navGraphId: Int): NavTab {
        for (item in items) {
            val tab = item.tab
            if (tab.navGraphId == navGraphId || tab.siblingNavGraphIds.contains(navGraphId)) {
                return tab
            }
        }

        return getDefaultNavGraph()
    }

    /**
     * Subclasses can override this to choose a tab using the destination or args; the default uses
     * only the graph id.
     */
    protected open fun resolveNavGraph(navGraphId: Int, destination: NavigationDestination, args: Bundle?): NavTab {
        return findNavGraph(tabs, navGraphId)
    }

    init {

        // Registration starts as soon as the presenter is constructed, and both callbacks run on
        // the main thread.
        notificationTokenRegistrationManager.registerTokenCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ logRegistrationSuccess() }) { e -> logRegistrationError(e) }
    }

    private fun registerDestinationListener() {
        // Kept in a field so that deactivate can remove this exact instance.
        destinationListener = NavigationController.OnDestinationChangedListener { controller, destination, args -> onDestinationChanged(controller, destination, args) }
        navController.addOnDestinationChangedListener(destinationListener!!)
    }

    private fun onNavGraphChanged(navGraphId: Int, destination: NavigationDestination, args: Bundle?) {
        val selectedNavTab = resolveNavGraph(navGraphId, destination, args)

        val tabs = tabs
        for (item in tabs) {
            // Every tab is reassigned, so a previously selected tab is cleared. Only a tab equal
            // to the resolved one becomes selected.
            val selected = item.tab == selectedNavTab
            item.isSelected = selected
        }

        notifyChange()
    }

    private fun observeBackgroundImage() {
        val disposable = backgroundImageProvider.observeImages()
                .subscribe({ uri -> onBackgroundImageLoaded(uri) }) { e -> logBackgroundImageError(e) }

        // The subscription is handed to the base view model's disposeOnInactive instead of being
        // disposed here.
        disposable.disposeOnInactive()
    }

    protected fun navigateSafely(tabItem: TabItem, @IdRes destinationId: Int, navDirections: NavigationAction) {
        // Pops up to the destination from getNavGraphId without removing it, so tab navigation does
        // not stack copies.
        val options = NavigationOptions.Builder().setPopUpTo(getNavGraphId(), false).build()

        val fullDirections = navDirections.withExtras(options = options)

        val isSelected = tabItem.isSelected

        // Navigation is skipped only when the tab is already selected and the view reports its
        // screen as ready; with no attached view, this is false. For example, tapping the selected
        // tab while its fragment is ready does nothing.
        var mayNavigateSafely: Boolean = isSelected && userData?.handleBackPress() == true

        if (!mayNavigateSafely) {
            // Pops back to the destination when it is on the back stack, otherwise navigates to it.
            if (!navController.popBackStack(destinationId, false)) {
                // Reached only when destinationId is not on the back stack; the options then pop
                // up to the graph from getNavGraphId.
                navigationCommandRouter.navigate(fullDirections)
            }
        }
    }

    override fun activate() {
        super.activate()

        observeBackgroundImage()

        // Register the navigation arguments update listeners.
        registerDestinationListener()

        // Lets the router push argument bundles to the view through argsListener.
        navigationCommandRouter.setDestinationListener(argsListener)
    }

    @CallSuper
    override fun deactivate() {
        super.deactivate()

        // Removes the listener that activate registered, so it is not kept while inactive.
        navController.removeOnDestinationChangedListener(destinationListener!!)
        // Requires a matching activate; without one the listener is null, and the !! above throws.
        destinationListener = null
    }

    private fun onDestinationChanged(controller: NavigationController, destination: NavigationDestination, args: Bundle?) {
        // Every destination must sit inside a graph; a destination with no parent makes !! throw.
        val parent = destination.parent!!
        onNavGraphChanged(parent.id, destination, args)
    }

    private fun logRegistrationSuccess() {
        AppLogger.instance.debug("registerTokenCompletable success")
    }

    private fun logRegistrationError(e: Throwable) {
        AppLogger.instance.error(e, "registerTokenCompletable error")
    }

    private fun onBackgroundImageLoaded(uri: Uri) {
        // Only signals the change; the bound getter rereads the current image from the source.
        notifyPropertyChanged(BR.backgroundImageUrl)
    }

    private fun logBackgroundImageError(e: Throwable) {
        AppLogger.instance.error(e, "Failed to load background image")
    }

    // Callbacks implemented by the view hosting the navigation.
    interface NavigationListener {
        /**
         * Called with bundles coming from the router's destination listener.
         */
        fun updateArguments(args: Bundle)

        /**
         * Returning true makes navigateSafely skip navigation when the tab is already selected.
         */
        fun handleBackPress(): Boolean
    }
}
