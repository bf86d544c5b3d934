/*
 * Turns Crashlytics collection on or off according to whether the build is a release build, and
 * plants CrashlyticsTree only in release builds.
 */
package app.logging2

import app.core2.AppInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

open class LoggingSetup {
    protected fun isLoggingAllowed() = AppInfo.instance.isRelease

    protected fun configure() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isLoggingAllowed())
        if (isLoggingAllowed()) {
            Timber.plant(CrashlyticsTree())
        }
    }

    /**
     * An overriding init skips this configuration unless it calls super.
     */
    open fun init() {
        configure()
    }
}
