/*
 * Activity base that builds its navigation graph in code and routes navigation through a router
 * tied to the activity lifecycle. onCreate requires that no graph came from XML, inflates
 * navGraphId2, and replaces its start destination when overrideId is set. It then registers a
 * navigator backed by the router and attaches the router, and only after that sets the graph with
 * startArgs, since setting a graph navigates to its start destination. Back presses go to the
 * router first, and the router is resumed on start, paused on stop and detached on destroy.
 */
package com.ixtafen.core.arch

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import logging.AppLogger
import app.navigation3.HostNavGraphNavigator
import app.navigation3.NavHostNavigator
import com.ixtafen.core.arch.mvvm.ViewModel

abstract class NavigationActivity<VM : ViewModel, B : ViewDataBinding> : BaseMvvmActivity<VM, B>() {

    abstract val navGraphId2: Int

    abstract val router: NavHostNavigator

    abstract val containerId: Int

    /**
     * Looks up R.id.navHostFragment, not containerId, which is only passed to the router.
     */
    protected open val navController: NavController
        get() = getNavController(R.id.navHostFragment)

    open val overrideId: Int? = null

    open val startArgs: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        require(!navController.hasNavGraph()) {
            "Don't set NavGraph via XML, it will lead to crash when start destination requires some arguments"
        }

        val graph = navController.navInflater.inflate(navGraphId2).also {
            overrideId?.let { startId ->
                it.setStartDestination(startId)
            }
        }
        navController.navigatorProvider.addNavigator(
            HostNavGraphNavigator(router, navController.navigatorProvider)
        )

        router.attach(this, navController, containerId)
        navController.setGraph(graph, startArgs)
    }

    override fun onBackPressed() {
        AppLogger.log("Handling back press.")
        // The default back handling runs only when the router reports it did not consume the
        // press.
        if (router.onBackPressed().not()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        router.detach()
    }

    override fun onStart() {
        super.onStart()
        router.onResume()
    }

    override fun onStop() {
        super.onStop()
        router.onPause()
    }
}
