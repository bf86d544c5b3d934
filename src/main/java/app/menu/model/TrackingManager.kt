/*
 * Builds a parameter map for each tracked event or page, passes it through the TrackingFilter and
 * forwards whatever survives to every TrackingService. The map is assembled from fixed app and OS
 * values, then the caller's map, then the property providers, with later sources overwriting
 * earlier keys. Providers come from the CoreTrackingComponent singleton only after authentication
 * emits, so calls made before that carry no provider properties.
 */
package app.menu.model

import javax.inject.Inject
import android.app.Application
import android.os.Build
import app.core2.AppInfo
import com.ixtafen.core.auth.AuthenticationManager
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TrackingManager @Inject constructor(
    private val trackingFilter: TrackingFilter,
    private val trackingServices: Set<@JvmSuppressWildcards TrackingService>,
    private val authenticationManager: AuthenticationManager,
    application: Application
) {

    private var properties: Set<TrackingProperties> = emptySet()

    init {
        // Runs 100 ms after each authentication emission; the singleton must be set by then, or
        // the !! lookup throws.
        authenticationManager.observeAuthenticated()
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribe {
                // get the property providers lazily, once the authentication state is emitted
                properties = CoreTrackingComponent.getCoreTrackingComponent().propertyProviders
            }

        // Lifecycle callbacks are registered once, when this manager is constructed.
        trackingServices.forEach { service ->
            service.createLifecycleCallbacks(application)?.let { lifecycleCallbacks ->
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            }
        }
    }

    private fun buildParams(params: Map<String, String>?): Map<String, String> {
        val achievedParams = mutableMapOf<String, String>()
        achievedParams.putAll(commonParams())

        params?.let {
            achievedParams.putAll(it)
        }

        // Provider values go in last, so a provider's app_name replaces both the common app_name
        // and a caller-supplied one.
        properties.forEach {
            achievedParams.putAll(it.properties)
        }

        return achievedParams.toMap()
    }

    private fun commonParams(): Map<String, String> {
        return mapOf(
            "app_name" to AppInfo.instance.serviceAppName,
            "app_version" to AppInfo.instance.appVersion,
            "os_version" to Build.VERSION.RELEASE,
            "platform" to "Android"
        )
    }

    fun trackEvent(event: AnalyticsEvent, params: Map<String, String>?) {
        trackingFilter.filterEvent(event, buildParams(params))?.let {
            Timber.d("Tracking event %s: %s", it.first, it.second)
            trackingServices.forEach { service -> service.trackEvent(it.first, it.second) }
        }
    }

    fun logPage(page: TrackingPage) {
        trackPage(page, null)
    }

    fun trackPage(page: TrackingPage, params: Map<String, String>?) {
        trackingFilter.filterPage(page, buildParams(params))?.let {
            Timber.d("Tracking page view for %s: %s", it.first, it.second)
            trackingServices.forEach { service -> service.trackPage(it.first, it.second) }
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        trackEvent(event, emptyMap())
    }
}
