/*
 * Routes navigation targets to the current activity and queues them while no activity is
 * available. navigateTo launches each known destination kind through its own extension function.
 * Without an activity, the target goes into a replay relay instead. On the next resume the relay
 * is handed out once and subscribed, so queued targets replay in order through navigateTo. An
 * activity destroy clears those subscriptions and creates a fresh relay for the next gap.
 */
package com.ixtafen.core.arch

import javax.inject.Inject
import android.app.Activity
import com.ixtafen.core.navigation.external.ActivityDestination
import app.navigation4.EmailDestination
import app.navigation4.IntentDestination
import app.navigation4.NavigationTarget
import app.navigation4.PhoneDestination
import app.navigation4.SettingsDestination
import app.navigation4.UrlDestination
import app.navigation4.VideoDestination
import app.navigation4.composeEmail
import app.navigation4.dialPhone
import app.navigation4.launchActivityDestination
import app.navigation4.launchIntentDestination
import app.navigation4.launchSettings
import app.navigation4.openUrl
import app.navigation4.playVideo
import app.di2.ActivityTracker
import app.di2.LifecycleCallbacks
import app.recycler.findActiveFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import logging.AppLogger
import app.navigation3.Navigator
import com.jakewharton.rxrelay2.ReplayRelay as EventRelay

internal class ActivityNavigator @Inject constructor(
        private val activityEngine: ActivityTracker
) : Navigator, LifecycleCallbacks {

    /**
     * Null once takePendingNavigation has handed it out; recreated on each activity destroy.
     */
    private var pendingNavigation: EventRelay<NavigationTarget>? = EventRelay.create()
    private val disposables = CompositeDisposable()

    init {
        // Registering in init means callbacks arrive from the moment the navigator is constructed.
        activityEngine.addCallback(this)
    }

    // Hands out the queued targets once; later calls get an empty stream until the relay is recreated.
    private fun takePendingNavigation(): Observable<NavigationTarget> {
        val navigation = pendingNavigation?.hide()
        pendingNavigation = null
        return navigation ?: Observable.empty()
    }

    override fun navigateTo(target: NavigationTarget): Boolean {
        val activity = activityEngine.currentActivity

        if (activity == null) {
            AppLogger.info("Pending navigation to $target")
            pendingNavigation?.accept(target)
            // False reports that nothing was launched now; the target may still run later from the
            // queue.
            return false
        }

        // Destination kinds not listed fall to else and return false without being queued.
        return when (target) {
            is ActivityDestination -> target.launchActivityDestination(activity)
            is PhoneDestination -> target.dialPhone(activity)
            is EmailDestination -> target.composeEmail(activity)
            is IntentDestination -> target.launchIntentDestination(activity, activity.findActiveFragment())
            is SettingsDestination -> target.launchSettings(activity)
            is VideoDestination -> target.playVideo(activity)
            is UrlDestination -> target.openUrl(activity)
            else -> false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops subscriptions made on earlier resumes before a new relay replaces the old one.
        disposables.clear()
        pendingNavigation = EventRelay.create()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The replay relay emits every target queued so far, and each one goes back through
        // navigateTo.
        val disposable = takePendingNavigation().subscribe(
                { navigateTo(it) },
                { AppLogger.error(it, "Error while pending navigation") }
        )
        disposables.add(disposable)
    }
}
