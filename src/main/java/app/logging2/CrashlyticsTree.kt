/*
 * Forwards Timber calls to Crashlytics: a non-empty message becomes a log entry and any throwable
 * is recorded as a non-fatal exception.
 */
package app.logging2

import android.util.Log
import app.core2.AppInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (message.isNotEmpty()) {
            FirebaseCrashlytics.getInstance().log(message)
        }
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * Timber only calls log when this returns true, so only assert-priority calls in release
     * builds reach Crashlytics.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority == Log.ASSERT && AppInfo.instance.isRelease
}
