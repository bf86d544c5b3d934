package ro.quarevio.store

import android.util.Base64
import app.di.ComponentHolder
import auth.mainTokenAudiences
import auth.mainTokenScopes
import auth2.AuthTokenStore
import core.serialization.CoreModule
import network2.AuthToken
import testsupport.AndroidKeyStoreStandIn

/**
 * ProfiApp started with a member signed in: before the app starts, a token is in its encrypted token
 * store (as a finished sign-in leaves it), so the app's AuthenticationManager publishes the signed-in
 * state and the splash routes to the dashboard.
 */
open class SignedInProfiApp : HostProfiApp() {
    override fun onCreate() {
        // Android makes one application per process; Robolectric makes one per test in the same JVM, so
        // the graph that the previous test's app set into the process-wide holder is dropped first.
        ComponentHolder::class.java.getDeclaredField("sComponent").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        AuthTokenStore(this, CoreModule().createSerializer(emptySet()))
            .saveToken(mainTokenAudiences, mainTokenScopes, token())
        super.onCreate()
    }

    /** The signed-in member's token, as a finished sign-in leaves it in the store. */
    protected open fun token() = AuthToken("access", idToken(), "refresh", 3600)

    private fun idToken(): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val exp = System.currentTimeMillis() / 1000 + 3600
        return part("""{"alg":"none"}""") + "." + part("""{"userId":"member-1","exp":$exp}""") + ".sig"
    }
}
