/*
 * Gives empty defaults for five callbacks, so implementers need only override onActivityPaused and
 * onActivityResumed.
 */
package app.di2

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated (activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed (activity: Activity) {
    }

    override fun onActivitySaveInstanceState (activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted (activity: Activity) {
    }

    override fun onActivityStopped (activity: Activity) {
    }
}
