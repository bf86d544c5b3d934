/*
 * Receives filtered events and page views; services needing activity lifecycle callbacks override
 * the default, which supplies none.
 */
package app.menu.model

import android.app.Application

interface TrackingService {

    fun trackEvent(event: AnalyticsEvent?, params: Map<String, String>)

    fun trackPage(page: TrackingPage?, params: Map<String, String>)

    fun createLifecycleCallbacks(app: Application): Application.ActivityLifecycleCallbacks? {
        return null
    }
}
