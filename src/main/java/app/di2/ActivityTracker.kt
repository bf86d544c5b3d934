/*
 * Tracks the current BaseActivity by registering one lifecycle listener on the Application and
 * forwards lifecycle events to callbacks added through addCallback. register must run before
 * anything is tracked; until then currentActivity stays null and no callback fires. Created,
 * started and resumed events update currentActivity and are forwarded only for BaseActivity
 * instances. Destroyed clears and forwards only for the current one, while paused, stopped and
 * save-state events reach every callback.
 */
package app.di2

import app.di.AppScope
import javax.inject.Inject

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.extensions.getThemedContext
import app.recycler.findActiveFragment
import com.ixtafen.core.arch.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import logging.AppLogger

@AppScope
class ActivityTracker @Inject constructor() {
    /**
     * Set only by events from register; an activity that is not a BaseActivity leaves the previous
     * value in place.
     */
    var currentActivity : BaseActivity? = null
	private set

    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()


    private fun logNonBaseActivity (activity: Activity) {
	val errorMessage = "Current activity should always be a BaseActivity, but it's a ${activity::class}"

	AppLogger.warn(errorMessage)
    }

    /**
     * Disposing the result removes one occurrence of the callback, so a callback added twice fires
     * twice until it is disposed twice.
     */
    fun addCallback (callback: Application.ActivityLifecycleCallbacks): Disposable {
	callbacks.add(callback)

	return Disposables.fromAction {
	    callbacks -= callback
	}
    }

    fun getCurrentContext (): Context? {
	val activity = currentActivity

	// Prefers the active fragment's themed context and falls back to the activity itself, or null
	// when none is current.
	return activity?.findActiveFragment()?.getThemedContext() ?: currentActivity
    }

    fun register (application: Application) {
	val lifecycleCallbacks = object : LifecycleCallbacks {
	    override fun onActivityCreated (activity: Activity, bundle: Bundle?) {
		    if (activity is BaseActivity) {
			currentActivity = activity

			callbacks.forEach { it.onActivityCreated(activity, bundle) }
		    }

		// Warns only when no BaseActivity is held; a plain Activity arriving while one is current
		// is not logged.
		if (currentActivity == null) {
		    logNonBaseActivity(activity)
		}
	    }

	    override fun onActivityDestroyed (activity: Activity) {
		// If A is destroyed after B became current, nothing is cleared and callbacks hear nothing.
		if (currentActivity == activity) {
		    currentActivity = null

		    callbacks.forEach { it.onActivityDestroyed(activity) }
		}
	    }

	    override fun onActivityPaused (activity: Activity) {
		callbacks.forEach { it.onActivityPaused(activity) }
	    }

	    override fun onActivityResumed (activity: Activity) {
		if (activity is BaseActivity) {
		    currentActivity = activity

		    callbacks.forEach { it.onActivityResumed(activity) }
		}

		if (currentActivity == null) {
		    logNonBaseActivity(activity)
		}
	    }

	    override fun onActivitySaveInstanceState (activity: Activity, outState: Bundle) {
		callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
	    }

	    override fun onActivityStarted (activity: Activity) {
		if (activity is BaseActivity) {
		    currentActivity = activity

		    callbacks.forEach { it.onActivityStarted(activity) }
		}

		if (currentActivity == null) {
		    logNonBaseActivity(activity)
		}
	    }

	    override fun onActivityStopped (activity: Activity) {
		callbacks.forEach { it.onActivityStopped(activity) }
	    }
	}

	application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
