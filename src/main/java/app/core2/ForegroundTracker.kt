/*
 * Exposes whether any activity of the application is visible, both as a stream and as a current
 * value. registerCallbacks hooks the lifecycle callbacks into the Application, and until it is
 * called nothing changes the state, so it stays false. Only the started and stopped callbacks act.
 * They update a shared counter and push edges into a BehaviorSubject, which replays the latest
 * value to each new observer.
 */
package app.core2

import app.di.AppScope
import javax.inject.Inject
import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.AppLogger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The foreground state comes from counting started activities minus stopped ones across the whole
 * application. One tracker for the application: ProfiApp registers its callbacks once, and every user
 * (auth, push) reads that one.
 */
@AppScope
class ForegroundTracker @Inject constructor(private val application: Application) {

    /**
     * Starts as false so each observer gets a value at once. hide() in observeForeground keeps
     * callers from pushing values into the subject.
     */
    private val foregroundSubject = BehaviorSubject.createDefault(false)

    private var activityCount: Int = 0

    fun observeForeground(): Observable<Boolean> = foregroundSubject.hide()

    fun registerCallbacks() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) { /* no-op */ }

        override fun onActivityResumed(activity: Activity) { /* no-op */ }

        override fun onActivityStarted(activity: Activity) {
            // Only the 0 to 1 edge means foreground. Opening B over A runs A started (0 to 1,
            // emits true), B started (1 to 2), A stopped (2 to 1), so switching screens emits
            // nothing.
            if (activityCount == 0) {
                AppLogger.log("Application has transitioned into foreground")
                // The value check prevents a repeated true from being emitted.
                if (foregroundSubject.value == false) {
                    foregroundSubject.onNext(true)
                }
            }
            activityCount++
        }

        override fun onActivityDestroyed(activity: Activity) { /* no-op */ }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* no-op */ }

        override fun onActivityStopped(activity: Activity) {
            // Decrementing first lets the last stop bring the count to 0 and take the background
            // branch; for example, B stopped takes 1 to 0 and emits false.
            activityCount--
            if (activityCount == 0) {
                AppLogger.log("Application has transitioned into background")
                if (foregroundSubject.value == true) {
                    foregroundSubject.onNext(false)
                }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { /* no-op */ }
    }

    /**
     * Reads the subject's latest value, which is false before any activity has started.
     */
    fun isInForeground(): Boolean {
        return foregroundSubject.value == true
    }

}
