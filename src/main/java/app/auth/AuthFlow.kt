/*
 * Supplies the navigator for the auth navigation graph. Each getNavigator call gets a
 * ScanResultRouter from the provider and initialises it with this host's authentication check and
 * its set, pop and observe result methods.
 */
package app.auth

import javax.inject.Inject
import app.navigation3.BackStackResultHost
import app.navigation3.NavHostNavigator
import app.ui.text.ResourceNames
import com.ixtafen.core.logging.RemoteLogger
import javax.inject.Provider

class AuthFlow @Inject constructor(
    metaResources: ResourceNames,
    remoteLogger: RemoteLogger,
    private val authNavigatorProvider: Provider<ScanResultRouter>
) : NavHostNavigator(metaResources, remoteLogger) {

    /**
     * The lambda runs on every call, so the router sees onBackStackPopTriggered as it stands at
     * that moment, not as it stood at construction.
     */
    private val isAuthenticated: () -> Boolean = { onBackStackPopTriggered() }

    override fun getNavigator(navGraphId: Int): BackStackResultHost = authNavigatorProvider.get().apply {
        init(
            isAuthenticated,
            this@AuthFlow::setResult,
            this@AuthFlow::popResult,
            this@AuthFlow::observeResult
        )
    }
}
